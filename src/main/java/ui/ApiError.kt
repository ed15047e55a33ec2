/*
 * An exception carrying a numeric code next to its message, and the message may be null.
 */
package ui

class ApiError(val code: Int, override val message: String?) : Exception(message)
