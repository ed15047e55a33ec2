/*
 * Carries one screen state plus whichever of code, message, content or progress that state uses;
 * the companion factories set the matching status.
 */
package com.brivarix.common

/**
 * State of a screen operation. status: 0 loading, 2 error (code, message), 3 content, 4 progress.
 */
class UIResult<T>(
    val status: Int = 0,
    val code: Int = 0,
    val message: String? = null,
    val content: T? = null,
    val progress: Int = 0
) {
    /**
     * A result built with no arguments has status 0 and so counts as loading.
     */
    fun isLoading() = status == 0

    fun isContent() = status == 3

    companion object {
        fun <T> error(code: Int, msg: String? = null) = UIResult<T>(status = 2, code = code, message = msg)

        /**
         * success infers T from content; the other factories need T named explicitly.
         */
        fun <T> success(content: T) = UIResult(status = 3, content = content)

        fun <T> progress(progress: Int) = UIResult<T>(status = 4, progress = progress)
    }
}
