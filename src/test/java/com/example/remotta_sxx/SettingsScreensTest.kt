package com.example.remotta_sxx

import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.RelayDevice

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val device = RelayDevice(0)
    private val address = mapOf("baglanti_ip" to "127.0.0.1", "baglanti_port" to device.port().toString())

    @After
    fun stop() = device.stop()

    @Test
    fun connectionSettingsAreSavedAndRestored() {
        // Starts with no stored address, since this screen only saves what its own fields hold.
        val app = AppHarness().open(R.id.nav_baglanti)
            .type(R.id.ipEditText, "10.0.0.7").type(R.id.portEditText, "8080")
        app.view<Spinner>(R.id.modelselected).setSelection(2)
        app.click(R.id.btnSaveSettings)
        app.waitForToast(app.context.getString(R.string.baglanti6))
        assertEquals("10.0.0.7", app.prefs().getString("baglanti_ip", null))
        // The model spinner's position is stored as a string, "2" for position 2.
        assertEquals("2", app.prefs().getString("model", null))

        // Going home and back rebuilds the screen, so its fields must come from the stored
        // preferences.
        app.open(R.id.nav_home).open(R.id.nav_baglanti)
        assertEquals("8080", app.view<EditText>(R.id.portEditText).text.toString())
        assertEquals(2, app.view<Spinner>(R.id.modelselected).selectedItemPosition)
    }

    @Test
    fun wifiFetchFillsTheFieldsFromTheDevice() {
        // The fetch runs on another thread, and the ok_1 toast marks the fields as filled.
        val app = AppHarness(address).open(R.id.nav_wifi).click(R.id.btnFetchWiFiSettings)
        app.waitForToast(app.context.getString(R.string.ok_1))
        assertEquals("RelayNet", app.view<EditText>(R.id.txtSSID).text.toString())
        assertEquals("7", app.view<EditText>(R.id.txtModel).text.toString())
    }

    @Test
    fun wifiSendStoresTheConfigOnlyWhenConfirmed() {
        val app = AppHarness(address).open(R.id.nav_wifi).click(R.id.btnFetchWiFiSettings)
        app.waitForToast(app.context.getString(R.string.ok_1))
        // The SSID contains quotes, to check that they reach the device unchanged.
        app.type(R.id.txtSSID, "Home \"5G\"").click(R.id.chkPowerOutage).click(R.id.btnSendWiFiSettings)
        // Declining the confirmation sends nothing, so the device keeps the SSID it had before.
        app.clickDialog(android.R.id.button2)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        assertEquals("RelayNet", device.config["ssid_adı"])

        app.click(R.id.btnSendWiFiSettings).clickDialog(android.R.id.button1)
        app.waitForToast(app.context.getString(R.string.toast_settings_saved))
        assertEquals("Home \"5G\"", device.config["ssid_adı"])
        assertEquals("1", device.config["power_outage"])
        // After a confirmed send, the screen finishes the activity.
        assertTrue(app.activity.isFinishing)
    }

    @Test
    fun wifiRequestsReportFailures() {
        val app = AppHarness(address).open(R.id.nav_wifi)
        device.stop()
        app.click(R.id.btnFetchWiFiSettings)
        // With the device stopped, the toast carries the connection error message, which contains
        // "refused".
        app.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.contains("refused") == true }

        // A device that answers with an error status
        val failing = AppHarness.fixedServer(500, "")
        try {
            val other = AppHarness(mapOf("baglanti_ip" to "127.0.0.1", "baglanti_port" to failing.address.port.toString())).open(R.id.nav_wifi)
            // A 500 reply with an empty body fails the fetch with error_2 and the confirmed send
            // with error_1.
            other.click(R.id.btnFetchWiFiSettings)
            other.waitForToast(other.context.getString(R.string.error_2))
            other.click(R.id.btnSendWiFiSettings).clickDialog(android.R.id.button1)
            other.waitForToast(other.context.getString(R.string.error_1))
        } finally {
            failing.stop(0)
        }
    }

    @Test
    fun cloudSettingsAreSavedAndSentToTheDevice() {
        val app = AppHarness(address).open(R.id.nav_bulut)
        // The checkbox is stored as bulut_enable int 1, and the three text boxes as strings.
        app.view<CheckBox>(R.id.checkBox1).isChecked = true
        app.type(R.id.textBox1, "https://localhost:8443/").type(R.id.textBox2, "ali").type(R.id.textBox3, "secret")
        app.click(R.id.button2)
        assertEquals(1, app.prefs().getInt("bulut_enable", 0))
        assertEquals("https://localhost:8443/", app.prefs().getString("bulut_adres", null))
        assertEquals("secret", app.prefs().getString("bulut_kullanici_sifresi", null))

        // The device records each sent value as a string, including "1" for the flag.
        app.click(R.id.btnSendWiFiSettings)
        app.waitForToast(app.context.getString(R.string.feedback_success))
        assertEquals(mapOf("bulut_enable" to "1", "bulut_adres" to "https://localhost:8443/",
            "bulut_kullanici_adi" to "ali", "bulut_kullanici_sifresi" to "secret"), device.cloud)

        // The same send with no device listening ends in feedback_failed.
        device.stop()
        app.click(R.id.btnSendWiFiSettings)
        app.waitForToast(app.context.getString(R.string.feedback_failed))
    }
}
