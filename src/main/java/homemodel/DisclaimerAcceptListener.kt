package homemodel

import android.content.DialogInterface
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/** Accepting the disclaimer stores disclaimerAccepted = true, so the dialog is not shown again. */
class DisclaimerAcceptListener(
    private val prefs: SharedPreferences,
    private val fragment: Fragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        prefs.edit().putBoolean("disclaimerAccepted", true).apply()
        dialog.dismiss()
    }
}
