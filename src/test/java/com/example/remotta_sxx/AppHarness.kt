/*
 * Builds one MainActivity under Robolectric after writing the disclaimer flag and remote settings
 * into shared preferences, then drives it through small helpers that act on a view and drain the
 * main looper. Most helpers return the harness, so a test can write open(...).type(...).click(...)
 * as one chain. Screens reach servers on other threads, so waitUntil mixes real sleeps with looper
 * time until a condition holds. fixedServer gives tests a loopback HTTP server with one fixed
 * reply.
 */
package com.example.remotta_sxx

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Runs MainActivity as the app does, with the settings the settings screens would have stored. */
class AppHarness(remote: Map<String, Any> = emptyMap(), disclaimerAccepted: Boolean = true) {
    val context: Context = RuntimeEnvironment.getApplication()
    val activity: MainActivity

    init {
        // commit rather than apply, so the flag is stored before setup() below lets MainActivity
        // read it.
        context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putBoolean("disclaimerAccepted", disclaimerAccepted).commit()
        val editor = context.getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE).edit()
        // Int values go in with putInt and everything else as its string. For example, "model" to
        // "7" stays a string while "bulut_enable" to 1 is stored as an int.
        remote.forEach { (key, value) -> if (value is Int) editor.putInt(key, value) else editor.putString(key, value.toString()) }
        editor.commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    val navController get() = activity.findNavController(R.id.nav_host_fragment_content_main)

    fun open(destination: Int) = apply { navController.navigate(destination); idle() }

    /**
     * Unchecked cast. With T as View?, an id not in the current layout yields null, which tests
     * use to check that a screen is gone.
     */
    fun <T : View?> view(id: Int): T = activity.findViewById<View>(id) as T

    fun type(id: Int, text: String) = apply { view<TextView>(id).text = text }

    fun click(id: Int) = apply { view<View>(id).performClick(); idle() }

    fun menu(id: Int) = apply { shadowOf(activity).clickMenuItem(id); idle() }

    fun clickDialog(button: Int) = apply { ShadowDialog.getLatestDialog().findViewById<View>(button).performClick(); idle() }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run, as time passes, until the condition holds (the screens talk to servers on threads). */
    fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
        // Real time bounds the wait, so with the default of 10 seconds the loop ends even if the
        // condition never holds.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Each pass also advances the looper clock by 20 ms, so delayed main-thread posts and
            // results handed over from worker threads both get run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Checks once more, so a timeout fails the test with "timed out".
        assertTrue("timed out", condition())
    }

    /**
     * showedToast matches any toast shown so far, not only the latest one.
     */
    fun waitForToast(text: String) = waitUntil { ShadowToast.showedToast(text) }

    fun prefs(name: String = "RemoteSettings") = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        /** A server on loopback that gives every request the same status and body. */
        fun fixedServer(status: Int, body: String): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val bytes = body.toByteArray()
                // A length of -1 tells the server there is no body, so an empty body sends the
                // status alone.
                ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                ex.responseBody.write(bytes)
                ex.close()
            }
            start()
        }
    }
}
