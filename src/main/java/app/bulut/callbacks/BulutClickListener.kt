/*
 * Collects the fragment's checkbox and three text fields, then either stores them in shared
 * preferences or posts them to the device over HTTP. The checkbox becomes 1 or 0, so both paths
 * carry the same four keys with an integer enable flag. The network path runs on a new thread and
 * reports back through a toast posted to the UI thread.
 */
package app.bulut.callbacks

import android.content.Context
import android.view.View
import android.widget.Toast
import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.bulut.BulutFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Kind 0 saves the cloud settings into "RemoteSettings", where MainActivity and the control
 * screens read them; kind 1 sends them to the device as JSON on /setcloud.
 */
class BulutClickListener(private val fragment: BulutFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val enable = if (fragment.checkBox.isChecked) 1 else 0
        val address = fragment.textBox1.text.toString()
        val user = fragment.textBox2.text.toString()
        val password = fragment.textBox3.text.toString()
        // Any kind other than 0, not only 1, takes the network branch.
        when (kind) {
            0 -> {
                fragment.requireActivity().getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE).edit()
                    .putInt("bulut_enable", enable)
                    .putString("bulut_adres", address)
                    .putString("bulut_kullanici_adi", user)
                    .putString("bulut_kullanici_sifresi", password)
                    .apply()
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // readers in the same process see the new values right away.
                Toast.makeText(fragment.requireContext(), R.string.baglanti6, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val body = JSONObject()
                    .put("bulut_enable", enable)
                    .put("bulut_adres", address)
                    .put("bulut_kullanici_adi", user)
                    .put("bulut_kullanici_sifresi", password)
                    .toString()
                // The activity and the URL are resolved here on the UI thread, so the worker
                // thread reads no fragment state.
                val activity = fragment.requireActivity()
                val url = "http://${fragment.ipAddress}:${fragment.port}/setcloud"
                Thread {
                    val sent = try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.requestMethod = "POST"
                        connection.setRequestProperty("Content-Type", "application/json")
                        connection.doOutput = true
                        connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                        // Only status 200 counts as sent; any other status, and any exception
                        // while connecting or writing, gives false.
                        connection.responseCode == HttpURLConnection.HTTP_OK
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    activity.runOnUiThread {
                        Toast.makeText(activity, if (sent) R.string.feedback_success else R.string.feedback_failed, Toast.LENGTH_SHORT).show()
                    }
                }.start()
            }
        }
    }
}
