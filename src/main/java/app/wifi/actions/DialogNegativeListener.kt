/*
 * Dismisses the dialog on any button press, whatever the which value.
 */
package app.wifi.actions

import android.content.DialogInterface

class DialogNegativeListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
