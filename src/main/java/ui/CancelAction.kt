/*
 * Closes the dialog that delivered the click, whichever button it was.
 */
package ui

import android.app.Activity
import android.content.DialogInterface

/**
 * "cancel" button of the 401 login dialog: only dismisses it.
 */
class CancelAction(val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
