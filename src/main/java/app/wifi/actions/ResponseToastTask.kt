/*
 * Reports an HTTP exchange as three long toasts (code, message and body) queued one after another.
 * SetConfigTask posts it to the UI thread after reading a response.
 */
package app.wifi.actions

import android.widget.Toast
import com.example.remotta_sxx.ui.wifi.WifiFragment

class ResponseToastTask(private val fragment: WifiFragment, private val responseCode: Int, private val responseMessage: String?, private val responseBody: String) : Runnable {
    override fun run() {
        Toast.makeText(fragment.requireContext(), "Response Code: $responseCode", Toast.LENGTH_LONG).show()
        Toast.makeText(fragment.requireContext(), "Response Message: $responseMessage", Toast.LENGTH_LONG).show()
        Toast.makeText(fragment.requireContext(), "Response Body: $responseBody", Toast.LENGTH_LONG).show()
    }
}
