/*
 * Drives the cloud control screen against a CloudService from stubs, whose schedule array the
 * tests seed and read directly. Each test builds a harness with cloud settings and opens the
 * screen. Loading runs on other threads, so assertions wait for views or toasts to change. A slot
 * is six ints at day × 180 + slot × 6, in the same layout the save sends back.
 */
package com.example.remotta_sxx

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.time.Duration
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.CloudService

/** The cloud control screen against the cloud stand-in on https://localhost/ (see README). */
@RunWith(RobolectricTestRunner::class)
class CloudScreenTest {
    /**
     * A new server on port 443 is made for each test and stopped after it.
     */
    private val cloud = CloudService(443, "ali", "pw1")
    /**
     * Monday to Saturday give 1 to 6, and Sunday gives 7 % 7 = 0. This index serves both as the
     * schedule offset and as the days_of_week label.
     */
    private val today = LocalDateTime.now().dayOfWeek.value % 7

    @After
    fun stop() = cloud.stop()

    /**
     * The defaults describe a working account, and each argument changes one thing for the failure
     * tests.
     */
    private fun open(address: String = "https://localhost/", password: String = "pw1", enabled: Int = 1) =
        AppHarness(mapOf("model" to "7", "bulut_enable" to enabled, "bulut_adres" to address,
            "bulut_kullanici_adi" to "ali", "bulut_kullanici_sifresi" to password)).open(R.id.nav_control_bulut)

    /**
     * Looks up output<n> by name. An output counts as on only when its background is a
     * ColorDrawable of my_menu_ust, so any other background reads as off.
     */
    private fun AppHarness.outputOn(n: Int) = (view<TextView>(activity.resources.getIdentifier("output$n", "id", activity.packageName))
        .background as? ColorDrawable)?.color == ContextCompat.getColor(context, R.color.my_menu_ust)

    @Test
    fun loadsTheScheduleRelaysAndTimeAndRefreshesEveryMinute() {
        // Today's slot 1 is enabled, runs 00:00 to 23:59 on exit position 7, and is expected to
        // show output 8 as on.
        System.arraycopy(intArrayOf(1, 0, 0, 23, 59, 7), 0, cloud.schedule, today * 180, 6)
        val app = open()
        app.waitUntil { app.view<CheckBox>(R.id.checkBox1).isChecked && app.outputOn(8) }
        assertEquals("23", app.view<Spinner>(R.id.hourSpinnerEnd1).selectedItem)
        assertEquals(7, app.view<Spinner>(R.id.exitSpinner1).selectedItemPosition)
        assertTrue(!app.outputOn(1))
        val days = app.context.resources.getStringArray(R.array.days_of_week)
        assertTrue(app.view<TextView>(R.id.deviceTime).text.endsWith(" - " + days[today]))

        // Slot 2, with exit 0, is added only on the server. It reaches the screen through the
        // timed refresh below, which lights output 1.
        System.arraycopy(intArrayOf(1, 0, 0, 23, 59, 0), 0, cloud.schedule, today * 180 + 6, 6)
        // Moves the looper clock a full minute so the screen's periodic reload runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        app.waitUntil { app.outputOn(1) }
    }

    @Test
    fun saveValidatesThenPostsTheSchedule() {
        val app = open()
        // A checked slot left at its default times fails validation, so nothing is posted.
        app.view<CheckBox>(R.id.checkBox2).isChecked = true
        app.menu(R.id.kaydet)
        assertEquals(app.context.getString(R.string.error_message_time) + " (No: 2)", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Sets 06:00 to 06:30 on exit position 3, which lands in today's slot 2 at offsets +6 to
        // +12.
        app.view<Spinner>(R.id.hourSpinnerStart2).setSelection(6)
        app.view<Spinner>(R.id.minuteSpinnerEnd2).setSelection(30)
        app.view<Spinner>(R.id.hourSpinnerEnd2).setSelection(6)
        app.view<Spinner>(R.id.exitSpinner2).setSelection(3)
        app.menu(R.id.kaydet)
        app.waitForToast(app.context.getString(R.string.feedback_success))
        assertArrayEquals(intArrayOf(1, 6, 0, 6, 30, 3), cloud.schedule.copyOfRange(today * 180 + 6, today * 180 + 12))
    }

    @Test
    fun aRefusedAccountAShortReplyOrNoServerEndInAToast() {
        // The server refuses this password, so loading ends in the veri_alinamadi toast.
        val failed = open(password = "wrong")
        failed.waitForToast(failed.context.getString(R.string.veri_alinamadi))

        // A 200 reply with too few fields ends in the same toast as a refused account.
        val short = AppHarness.fixedServer(200, "1|0|1")
        try {
            val app = open(address = "http://127.0.0.1:${short.address.port}/")
            app.waitForToast(app.context.getString(R.string.veri_alinamadi))
        } finally {
            short.stop(0)
        }

        // Nothing listens on port 1. Unchecking slot 1 keeps validation from stopping the save
        // before the request fails.
        val gone = open(address = "https://localhost:1/")
        gone.view<CheckBox>(R.id.checkBox1).isChecked = false
        gone.menu(R.id.kaydet)
        gone.waitForToast(gone.context.getString(R.string.feedback_failed))
    }

    @Test
    fun withTheCloudOffTheDialogSendsTheUserBack() {
        // With the cloud off, this screen shows a dialog whose positive button leads home.
        val app = open(enabled = 0)
        app.clickDialog(android.R.id.button1)
        assertEquals(null, app.view<View?>(R.id.deviceTime))
        assertEquals(R.id.nav_home, app.navController.currentDestination?.id)
        assertEquals(app.context.getString(R.string.menu0), app.activity.supportActionBar?.title.toString())
    }
}
