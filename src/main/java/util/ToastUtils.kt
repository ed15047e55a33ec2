/*
 * The JvmName lets Java call this as ToastUtils.showToast. Java callers must pass the duration,
 * since no overloads are generated for the default.
 */
@file:JvmName("ToastUtils")

package util

import android.content.Context
import android.widget.Toast

fun Context.showToast(msg: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}
