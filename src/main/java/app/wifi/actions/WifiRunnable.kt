/*
 * Runs one of four actions picked by kind. Kinds 0 and 1 and the default show toasts on the UI
 * thread. Kind 2 fetches the device's /status and hands the reply to SetConfigTask.
 */
package app.wifi.actions

import android.widget.Toast
import com.example.remotta_sxx.ui.wifi.WifiFragment
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import app.resids.ResourceIds

class WifiRunnable(private val fragment: WifiFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                Toast.makeText(fragment.requireContext(), fragment.getString(ResourceIds.toast_settings_saved), Toast.LENGTH_LONG).show()
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                fragment.requireActivity().finishAffinity()
            }
            1 -> {
                Toast.makeText(fragment.requireContext(), fragment.getString(ResourceIds.error_1), Toast.LENGTH_LONG).show()
            }
            2 -> {
                try {
                    val url = URL("http://${fragment.ipAddress}:${fragment.port}/status")
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    val responseCode = connection.responseCode
                    // Any code other than 200 posts kind 3, which falls to the default error_2
                    // toast.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        val reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8))
                        // Passing the reply first selects SetConfigTask's parsing constructor,
                        // which sets views and so must run on the UI thread.
                        val response = reader.use { it.readText() }
                        // "/status" isteğinden alınan cevabı kullanarak belirli bir işlemi gerçekleştir
                        fragment.requireActivity().runOnUiThread(SetConfigTask(response, fragment))
                    } else {
                        fragment.requireActivity().runOnUiThread(WifiRunnable(fragment,3))
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    fragment.requireActivity().runOnUiThread(ErrorToastTask(fragment, e,1))
                }
            }
            else -> {
                Toast.makeText(fragment.requireContext(), fragment.getString(ResourceIds.error_2), Toast.LENGTH_LONG).show()
            }
        }
    }
}
