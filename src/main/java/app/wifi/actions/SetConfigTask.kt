/*
 * Does one of two jobs with a settings string, chosen by which constructor built it. The
 * fragment-first form posts the string as a JSON body to the device's /setconfig endpoint and
 * reports the outcome through toasts. The setting-first form reads the string as key=value pairs
 * from a /status reply and fills the fragment's inputs. WifiRunnable posts that second form to the
 * UI thread.
 */
package app.wifi.actions

import android.widget.Toast
import com.example.remotta_sxx.ui.wifi.WifiFragment
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import app.resids.ResourceIds

class SetConfigTask : Runnable {
    private val fragment: WifiFragment
    val kind: Int
    val setting: String

    /**
     * Putting the fragment first selects kind 0, the POST branch.
     */
    constructor(fragment: WifiFragment, setting: String) {
        this.kind = 0
        this.setting = setting
        this.fragment = fragment
    }

    /**
     * Putting the setting first selects kind 1, the parsing branch.
     */
    constructor(setting: String, fragment: WifiFragment) {
        this.kind = 1
        this.setting = setting
        this.fragment = fragment
    }

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // Host and port are read from the fragment on every run.
                    val url = URL("http://${fragment.ipAddress}:${fragment.port}/setconfig")

                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.doOutput = true

                    connection.setRequestProperty("Content-Type", "application/json")

                    // Ayarlarınızı sunucuya göndermek için veri gövdesini oluşturun
                    val postData = setting.toByteArray(Charsets.UTF_8)

                    // Bağlantıya veri gövdesini ekleyin
                    connection.outputStream.use { outputStream ->
                        outputStream.write(postData)
                        outputStream.flush()
                    }

                    val responseCode = connection.responseCode
                    val responseMessage = connection.responseMessage

                    // Codes below 400 are read from inputStream, and 400 or above from errorStream
                    // (for example, 404). A null errorStream is replaced by an empty stream, so
                    // the body becomes "".
                    val stream = if (responseCode < HttpURLConnection.HTTP_BAD_REQUEST) connection.inputStream else connection.errorStream
                    val reader = BufferedReader(InputStreamReader(stream ?: "".byteInputStream(), Charsets.UTF_8))
                    val response = reader.use { it.readText() }

                    // Toast mesajlarını gösterin
                    fragment.requireActivity().runOnUiThread(ResponseToastTask(fragment, responseCode, responseMessage, response))

                    // Only exactly 200 leads to WifiRunnable kind 0. Any other code, such as 201
                    // or 500, leads to the kind 1 error toast, queued after the response toasts.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        fragment.requireActivity().runOnUiThread(WifiRunnable(fragment,0))
                    } else {
                        fragment.requireActivity().runOnUiThread(WifiRunnable(fragment,1))
                    }

                        connection.disconnect()
                } catch (e: Exception) {
                    // Any exception from connecting, writing or reading ends in a kind 0 error
                    // toast.
                    fragment.requireActivity().runOnUiThread(ErrorToastTask(fragment, e,0))
                }
            }
            else -> {
                // Pairs are split on "&" and each pair on its first "=" only, so "port=80=1" gives
                // the value "80=1". Pairs without "=" and unknown keys are skipped, and values are
                // not URL-decoded.
                val keyValuePairs = setting.split("&")
                for (pair in keyValuePairs) {
                    val keyValue = pair.split("=", limit = 2)
                    if (keyValue.size == 2) {
                        val key = keyValue[0]
                        val value = keyValue[1]

                        // Checkboxes are checked only when the value is exactly "1"; any other
                        // value, such as "true", unchecks them. binding!! throws if the binding is
                        // null.
                        when (key) {
                            "subnet" -> fragment.binding!!.subnetInput.setText(value)
                            "gateway" -> fragment.binding!!.gatewayInput.setText(value)
                            "ip_adresi" -> fragment.binding!!.ipAddressInput.setText(value)
                            "model" -> fragment.binding!!.modelInput.setText(value)
                            "port" -> fragment.binding!!.portInput.setText(value)
                            "ssid_şifresi" -> fragment.binding!!.ssidPasswordInput.setText(value)
                            "ssid_adı" -> fragment.binding!!.ssidInput.setText(value)
                            "power_outage" ->
                                fragment.binding!!.powerOutageCheckBox.isChecked = value == "1"

                            "connection_mode_bit" ->
                                fragment.binding!!.connectionModeCheckBox.isChecked = value == "1"

                        }
                    }
                }
                // This toast shows after the loop even when no pair matched a field.
                Toast.makeText(fragment.requireContext(), fragment.getString(ResourceIds.ok_1), Toast.LENGTH_LONG).show()
            }
        }
    }
}
