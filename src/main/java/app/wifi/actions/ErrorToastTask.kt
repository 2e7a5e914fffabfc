/*
 * Shows an exception's message as a long toast. The network tasks post it to the UI thread when
 * their request throws.
 */
package app.wifi.actions

import android.widget.Toast
import com.example.remotta_sxx.ui.wifi.WifiFragment

class ErrorToastTask(private val fragment: WifiFragment, private val error: Exception, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Both kinds build the same text: the message prefixed with a space, or " null" when
            // the message is null.
            0 -> {
                val errorMessage = " ${error.message}"
                Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
            else -> {
                val errorMessage = " ${error.message}"
                Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
