/*
 * Launches the app once under Robolectric from -Dapp.* system properties, with no assertions.
 * Settings are written to the preference files the app reads, then MainActivity is built and
 * rebuilt if it asked to restart, and the chosen destination is opened. Between steps, the main
 * looper and real time advance together for the given seconds so network threads can finish. The
 * shown toasts and the path of a PNG of the final window are printed to standard output.
 */
package com.example.remotta_sxx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.navigation.findNavController
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The app's start in its host, Robolectric (run by the README's start command, not by the tests):
 * stores the settings given as -Dapp.* properties as the settings screens do, launches
 * MainActivity, opens -Dapp.destination, runs the main looper for -Dapp.seconds while the screen
 * talks to the device and cloud stand-ins, then does -Dapp.actions (type:id=text, select:id=position, click:id,
 * menu:id, dialog:positive|negative, each followed by -Dapp.seconds more), prints the toasts and saves
 * target/app-<destination>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    /**
     * Yields null for both an unset and an empty property, so -Dapp.x= falls back to its default.
     */
    private fun prop(name: String) = System.getProperty("app.$name")?.takeIf { it.isNotEmpty() }

    @Test
    fun start() {
        val destination = prop("destination") ?: "nav_home"
        // A non-numeric value fails here with NumberFormatException.
        val seconds = prop("seconds")?.toInt() ?: 3
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val remote = context.getSharedPreferences("RemoteSettings", Context.MODE_PRIVATE).edit()
        // String keys only. bulut_enable is written separately as an int, matching how AppHarness
        // stores it.
        for (key in listOf("baglanti_ip", "baglanti_port", "model", "bulut_adres", "bulut_kullanici_adi", "bulut_kullanici_sifresi")) {
            prop(key)?.let { remote.putString(key, it) }
        }
        prop("bulut_enable")?.let { remote.putInt("bulut_enable", it.toInt()) }
        remote.commit()

        prop("selected_language")?.let {
            context.getSharedPreferences("LanguageSettings", Context.MODE_PRIVATE).edit().putString("selected_language", it).commit()
        }

        // The preferences are committed before this line, so MainActivity sees them on its first
        // start.
        var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity restarts itself once to apply a stored language
        shadowOf(controller.get()).nextStartedActivity?.let { controller = Robolectric.buildActivity(MainActivity::class.java, it).setup() }
        // Resolves an id name such as "nav_control" in the app package; an unknown name gives 0.
        val id = { name: String -> controller.get().resources.getIdentifier(name, "id", controller.get().packageName) }
        // nav_home is the start destination, so it needs no navigation.
        if (destination != "nav_home") controller.get().findNavController(R.id.nav_host_fragment_content_main).navigate(id(destination))
        val run = {
            repeat(seconds * 10) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        run()
        // Actions are separated by ";" and each one is kind:argument, e.g.
        // "select:daySpinner=6;menu:kaydet". A kind not listed below does nothing but is still
        // followed by run().
        for (action in prop("actions")?.split(";").orEmpty()) {
            // Each action must contain ":", since it is destructured into exactly two parts.
            val (kind, arg) = action.split(":", limit = 2)
            when (kind) {
                "type" -> arg.split("=", limit = 2).let { (view, text) -> controller.get().findViewById<TextView>(id(view)).text = text }
                "select" -> arg.split("=", limit = 2).let { (view, position) -> controller.get().findViewById<AdapterView<*>>(id(view)).setSelection(position.toInt()) }
                "click" -> controller.get().findViewById<View>(id(arg)).performClick()
                "menu" -> shadowOf(controller.get()).clickMenuItem(id(arg))
                "dialog" -> ShadowDialog.getLatestDialog().findViewById<View>(
                    if (arg == "positive") android.R.id.button1 else android.R.id.button2).performClick()
            }
            run()
        }
        // Reads each toast's text from the private field of its shadow by reflection.
        val toastText = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
        shadowOf(context).shownToasts.forEach { println("toast: " + toastText.get(Shadow.extract(it))) }

        val root = controller.get().window.decorView
        // The window size comes from the w411dp-h891dp qualifier, and native graphics mode makes
        // draw() produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the destination name keeps images of
        // different screens apart.
        val png = File("target/app-$destination.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + png.absolutePath)
    }
}
