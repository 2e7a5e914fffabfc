/*
 * Handles a dialog button click in the same way whatever button index is passed. Modes 0 and 1
 * dismiss the dialog and navigate back, and mode 2 shows a toast and finishes the activity. Other
 * modes read the WiFi form, build a JSON configuration string and send it through SetConfigTask on
 * a new thread. The listener holds no state beyond its fragment and mode.
 */
package app.control.callbacks

import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.remotta_sxx.ui.control.ControlFragment
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment
import com.example.remotta_sxx.ui.home.HomeFragment
import com.example.remotta_sxx.ui.wifi.WifiFragment
import app.wifi.actions.SetConfigTask
import org.json.JSONObject

/**
 * The fragment must match the mode: 0 needs ControlFragment, 1 ZalraVanFragment, 2
 * HomeFragment, and any other mode WifiFragment. A mismatch throws ClassCastException.
 */
class DialogClickListener(
    private val fragment: Fragment,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (mode) {
            0 -> {
                val controlFragment = fragment as ControlFragment
                // Dismisses first, then pops the fragment's navigation back stack to return to the
                // previous destination.
                di.dismiss()
                controlFragment.findNavController().popBackStack()
            }

            1 -> {
                val zalraVanFragment = fragment as ZalraVanFragment
                di.dismiss()
                zalraVanFragment.findNavController().popBackStack()
            }

            2 -> {
                val homeFragment = fragment as HomeFragment
                // The toast stays visible after finish, because toasts are shown by the system and
                // not by the activity.
                Toast.makeText(
                    homeFragment.requireContext(),
                    "Şartları kabul etmeden uygulama kullanılamaz.",
                    Toast.LENGTH_SHORT
                ).show()

                // Finishing the activity closes the screen, so the user cannot continue without
                // accepting.
                homeFragment.requireActivity().finish()
            }

            else -> {
                val wifiFragment = fragment as WifiFragment
                // The form values are captured at click time on the UI thread, so the
                // configuration that is sent matches what was on screen when the button was
                // pressed.
                val b = wifiFragment.binding
                val ssid = b.ssidInput.text.toString()
                val ssidPassword = b.ssidPasswordInput.text.toString()
                val ipAddress = b.ipAddressInput.text.toString()
                val gateway = b.gatewayInput.text.toString()
                val subnet = b.subnetInput.text.toString()
                val port = b.portInput.text.toString()
                val webDashboard = b.webDashboardInput.text.toString()

                // Each check box is encoded as the string "1" when checked and "0" when not.
                val connectionModeBit = if (b.connectionModeCheckBox.isChecked) "1" else "0"
                val powerOutage = if (b.powerOutageCheckBox.isChecked) "1" else "0"

                // Every value, including port and the two bits, is written as a JSON string. Typed
                // field values are quoted and escaped by JSONObject.quote.
                val data = """
                    {
                        "username": "username",
                        "password": "password",
                        "ssid_adı": ${JSONObject.quote(ssid)},
                        "ssid_şifresi": ${JSONObject.quote(ssidPassword)},
                        "ip_adresi": ${JSONObject.quote(ipAddress)},
                        "gateway": ${JSONObject.quote(gateway)},
                        "subnet": ${JSONObject.quote(subnet)},
                        "port": ${JSONObject.quote(port)},
                        "connection_mode_bit": "$connectionModeBit",
                        "power_outage": "$powerOutage"
                    }
                """.trimIndent()

                // The network call runs on a new thread, and the dialog closes at once without
                // waiting for SetConfigTask to finish.
                Thread(SetConfigTask(wifiFragment, data)).start()
                di.dismiss()
            }
        }
    }
}
