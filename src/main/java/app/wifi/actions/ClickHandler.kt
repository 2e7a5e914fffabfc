/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 fetches the device status on a new
 * thread through WifiRunnable. Any other kind asks for confirmation in a dialog whose two buttons
 * are handed to listener classes.
 */
package app.wifi.actions

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.control.callbacks.DialogClickListener
import com.example.remotta_sxx.ui.wifi.WifiFragment
import app.resids.ResourceIds

class ClickHandler(private val fragment: WifiFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Each click starts a separate thread. WifiRunnable kind 2 does the blocking GET there
            // and posts its own results back to the UI thread.
            0 -> {
                // Arka planda "/status" istemini gerçekleştir
                val backgroundThread = Thread(WifiRunnable(fragment,2))
                backgroundThread.start()
            }
            else -> {
                val alertDialogBuilder = AlertDialog.Builder(fragment.requireContext())
                alertDialogBuilder.setTitle(fragment.getString(ResourceIds.dialog_title))
                alertDialogBuilder.setMessage(fragment.getString(ResourceIds.dialog_message))
                alertDialogBuilder.setPositiveButton(fragment.getString(ResourceIds.dialog_positive_button), DialogClickListener(fragment,3))
                alertDialogBuilder.setNegativeButton(fragment.getString(ResourceIds.dialog_negative_button), DialogNegativeListener())
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        }
    }
}
