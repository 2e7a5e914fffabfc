package com.example.remotta_sxx

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.File
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.RelayDevice

@RunWith(RobolectricTestRunner::class)
class ControlScreensTest {
    /**
     * Port 0 lets the device take a free port, read through port(); the device is stopped after
     * each test.
     */
    private val device = RelayDevice(0)
    /**
     * Uses the device's own day index, so seeded slots land on the day the screen opens on.
     */
    private val today = device.day()
    /**
     * The model is stored as a string and bulut_enable as an int. cloud = 0 keeps the control
     * screen from sending the user away.
     */
    private fun settings(model: String = "7", cloud: Int = 0) = mapOf("baglanti_ip" to "127.0.0.1",
        "baglanti_port" to device.port().toString(), "model" to model, "bulut_enable" to cloud)

    @After
    fun stop() = device.stop()

    private fun openControl(model: String = "7"): AppHarness {
        val app = AppHarness(settings(model)).open(R.id.nav_control)
        // The clock line fills in only after the device has answered, which marks the load as
        // done.
        app.waitUntil { app.view<TextView>(R.id.deviceTime).text.isNotEmpty() }
        return app
    }

    /**
     * The times are spinner positions for start hour, start minute, end hour and end minute of one
     * row on the current page. The exit spinner is left alone.
     */
    private fun setSlot(app: AppHarness, row: Int, enabled: Boolean, vararg times: Int) {
        app.view<CheckBox>(app.activity.resources.getIdentifier("checkBox$row", "id", app.activity.packageName)).isChecked = enabled
        listOf("hourSpinnerStart", "minuteSpinnerStart", "hourSpinnerEnd", "minuteSpinnerEnd").forEachIndexed { i, name ->
            app.view<Spinner>(app.activity.resources.getIdentifier("$name$row", "id", app.activity.packageName)).setSelection(times[i])
        }
    }

    @Test
    fun controlShowsTheProgramRelaysAndClock() {
        // Seeds two slots for today: 00:00 to 23:59 on exit 2, and 08:30 to 09:45 on exit 0.
        System.arraycopy(intArrayOf(1, 0, 0, 23, 59, 2, 1, 8, 30, 9, 45, 0), 0, device.program, today * 180, 12)
        device.setClock(LocalDateTime.now().withHour(12), today)
        // With model 3, outputs 1 to 4 are expected to show and output 5 is hidden.
        val app = openControl(model = "3")
        app.waitUntil { app.view<CheckBox>(R.id.checkBox2).isChecked }
        assertEquals("08", app.view<Spinner>(R.id.hourSpinnerStart2).selectedItem)
        assertEquals("45", app.view<Spinner>(R.id.minuteSpinnerEnd2).selectedItem)
        assertEquals(2, app.view<Spinner>(R.id.exitSpinner1).selectedItemPosition)
        val on = ContextCompat.getColor(app.context, R.color.my_menu_ust)
        // Exit position 2 of the active first slot lights output3, because the device clock
        // (12:00) falls inside 00:00 to 23:59.
        app.waitUntil { (app.view<TextView>(R.id.output3).background as? ColorDrawable)?.color == on }
        assertEquals(View.VISIBLE, app.view<TextView>(R.id.output4).visibility)
        assertEquals(View.INVISIBLE, app.view<TextView>(R.id.output5).visibility)
        val days = app.context.resources.getStringArray(R.array.days_of_week)
        val shown = app.view<TextView>(R.id.deviceTime).text.toString()
        assertTrue(shown, Regex("12:\\d\\d:\\d\\d - " + days[today]).matches(shown))

        // The page spinner relabels the checkboxes: page 3 starts at label 10
        app.view<Spinner>(R.id.pageSpinner).setSelection(2)
        app.idle()
        assertEquals(app.context.getString(R.string.checkBox_text_10), app.view<CheckBox>(R.id.checkBox1).text)
    }

    @Test
    fun saveSendsTheProgramAndRejectsASlotThatDoesNotEndAfterItStarts() {
        val app = openControl()
        // The start equals the end, so this slot does not end after it starts.
        setSlot(app, 1, true, 7, 15, 7, 15)
        app.menu(R.id.kaydet)
        assertEquals(app.context.getString(R.string.error_message_time) + " (No: 1)", ShadowToast.getTextOfLatestToast())
        // Validation stops the save before any request, so today's first entry is still 0.
        assertEquals(0, device.program[today * 180])

        // Ending one minute later passes validation, and exit position 4 is saved with it.
        setSlot(app, 1, true, 7, 15, 7, 16)
        app.view<Spinner>(R.id.exitSpinner1).setSelection(4)
        app.menu(R.id.kaydet)
        app.waitForToast(app.context.getString(R.string.feedback_success))
        assertArrayEquals(intArrayOf(1, 7, 15, 7, 16, 4), device.program.copyOfRange(today * 180, today * 180 + 6))
    }

    @Test
    fun theLastPageOfSaturdayIsTheProgramsEnd() {
        val app = openControl()
        // Day position 6, page position 5 and row 5 give offset 6 × 180 + (5 × 5 + 4) × 6 = 1254,
        // the last six ints of the program.
        app.view<Spinner>(R.id.daySpinner).setSelection(6)
        app.view<Spinner>(R.id.pageSpinner).setSelection(5)
        app.idle()
        setSlot(app, 5, true, 22, 0, 23, 30)
        app.menu(R.id.kaydet)
        app.waitForToast(app.context.getString(R.string.feedback_success))
        assertArrayEquals(intArrayOf(1, 22, 0, 23, 30, 0), device.program.copyOfRange(1254, 1260))
    }

    @Test
    fun programValuesAbove59OrNotNumbersReadAsZero() {
        // Serves 1260 values: the first slot reads 1, 75, abc, 20, -3 and the rest are 0.
        val server = AppHarness.fixedServer(200, (listOf("1", "75", "abc", "20", "-3") + List(1255) { "0" }).joinToString(","))
        try {
            val app = AppHarness(mapOf("baglanti_ip" to "127.0.0.1", "baglanti_port" to server.address.port.toString(), "model" to "7"))
            app.open(R.id.nav_control)
            // The day and page are chosen explicitly, so row 1 shows the first six values whatever
            // today is.
            app.view<Spinner>(R.id.daySpinner).setSelection(0)
            app.view<Spinner>(R.id.pageSpinner).setSelection(0)
            app.waitUntil { app.view<CheckBox>(R.id.checkBox1).isChecked }
            // 75 is above 59 and abc is not a number, so both start fields show 00, while 20 is
            // kept.
            assertEquals("00", app.view<Spinner>(R.id.hourSpinnerStart1).selectedItem)
            assertEquals("00", app.view<Spinner>(R.id.minuteSpinnerStart1).selectedItem)
            assertEquals("20", app.view<Spinner>(R.id.hourSpinnerEnd1).selectedItem)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun withTheCloudOnTheDialogSendsTheUserBack() {
        // With the cloud set to 1, the local control screen offers to leave, and the positive
        // button returns home.
        val app = AppHarness(settings(cloud = 1)).open(R.id.nav_control)
        app.clickDialog(android.R.id.button1)
        assertEquals(null, app.view<View?>(R.id.deviceTime))
        assertTrue(app.view<View?>(R.id.text_home) != null)
        assertEquals(R.id.nav_home, app.navController.currentDestination?.id)
        assertEquals(app.context.getString(R.string.menu0), app.activity.supportActionBar?.title.toString())
    }

    @Test
    fun aSlotOnTheLastOutputReadsBackAndSavesUnchanged() {
        System.arraycopy(intArrayOf(1, 0, 0, 23, 59, 7), 0, device.program, today * 180, 6)
        val app = openControl()
        app.waitUntil { app.view<CheckBox>(R.id.checkBox1).isChecked }
        assertEquals(7, app.view<Spinner>(R.id.exitSpinner1).selectedItemPosition)
        // Clears the device's copy, so the assert below holds only if the save writes the screen's
        // values, including exit 7, back.
        device.program[today * 180] = 0
        app.menu(R.id.kaydet)
        app.waitForToast(app.context.getString(R.string.feedback_success))
        assertArrayEquals(intArrayOf(1, 0, 0, 23, 59, 7), device.program.copyOfRange(today * 180, today * 180 + 6))
    }

    @Test
    fun outputNamesAreKeptAndListedTrimmedToTheModel() {
        val app = openControl(model = "3")
        app.menu(R.id.out_names)
        assertEquals(R.id.nav_output, app.navController.currentDestination?.id)
        "ABCDEFGH".forEachIndexed { i, c ->
            app.type(app.activity.resources.getIdentifier("txtRelay${i + 1}", "id", app.activity.packageName), "$c$c")
        }
        // The comma inside "A,A" is saved as a space, since nameplate.dat separates the eight
        // names with commas.
        app.type(R.id.txtRelay1, "A,A").click(R.id.btnSave)
        assertEquals("A A,BB,CC,DD,EE,FF,GG,HH", File(app.activity.filesDir, "nameplate.dat").readText())
        app.click(R.id.btnBackToControl)
        assertEquals(R.id.nav_home, app.navController.currentDestination?.id)

        app.open(R.id.nav_output)
        assertEquals("GG", app.view<TextView>(R.id.txtRelay7).text.toString())
        // Model 3 lists only the first four names as exits, each numbered from 1.
        app.open(R.id.nav_control)
        val exits = app.view<Spinner>(R.id.exitSpinner1).adapter
        assertEquals(listOf("1. A A", "2. BB", "3. CC", "4. DD"), List(exits.count) { exits.getItem(it) })
    }

    @Test
    fun deviceTimeIsShownAndSet() {
        // Day index 4 is passed separately from the date.
        device.setClock(LocalDateTime.of(2026, 3, 5, 9, 7, 3), 4)
        val app = AppHarness(settings()).open(R.id.nav_adjusttime)
        val days = app.context.resources.getStringArray(R.array.days_of_week)
        // The date shows as day-month-year without leading zeros.
        app.waitUntil { app.view<TextView>(R.id.Textbox21).text.toString() == "5-3-2026" }
        // Only the tens digit of the seconds is fixed, since the clock may tick before the check.
        assertTrue(app.view<TextView>(R.id.Textbox1).text.startsWith("09:07:0"))
        assertTrue(app.view<TextView>(R.id.Textbox1).text.endsWith(days[4]))

        // Sets hour 14, minute 45 and day index 2, plus positions 19, 10 and 3 for day of month,
        // month and year. The device is expected to receive these as 20, 11 and 2028.
        listOf(R.id.comboBox1 to 14, R.id.comboBox2 to 45, R.id.comboBox3 to 2, R.id.comboBox6 to 19, R.id.comboBox4 to 10, R.id.comboBox5 to 3)
            .forEach { (id, position) -> app.view<Spinner>(id).setSelection(position) }
        app.click(R.id.buttonSetTime)
        app.waitUntil { app.view<TextView>(R.id.Textbox21).text.toString() == "20-11-2028" }
        assertEquals(LocalDateTime.of(2028, 11, 20, 14, 45), device.now().withSecond(0))
        assertEquals(2, device.day())

        app.click(R.id.buttonSendPhoneTime)
        // Only the year and month are compared, because the seconds and minutes may have moved on
        // by the time of the check.
        app.waitUntil { device.now().year == LocalDateTime.now().year && device.now().monthValue == LocalDateTime.now().monthValue }

        // With the device stopped, the fetch ends in the screen's fixed failure text.
        device.stop()
        app.click(R.id.buttonGetTime)
        app.waitUntil { app.view<TextView>(R.id.Textbox1).text.toString() == "Zaman bilgisi alınamadı." }
    }
}
