/*
 * Covers drawer navigation, the start-up disclaimer, the language choice and the language list
 * adapter, mostly through AppHarness. Choosing a language changes the JVM default Locale, so the
 * starting locale is kept in a field and restored after each test. The language tests rebuild
 * MainActivity by hand and follow the one restart it may request.
 */
package com.example.remotta_sxx

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.R as NavUiR
import app.resids.DrawableRes
import com.example.remotta_sxx.ui.lang.Language
import com.example.remotta_sxx.ui.lang.LanguageAdapter
import com.google.android.material.navigation.NavigationView
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun drawerItemsOpenTheirScreensAndUpOpensTheDrawerOrGoesBack() {
        val app = AppHarness()
        val menu = app.view<NavigationView>(R.id.nav_view).menu
        // Opens each item through the drawer menu, and each must become the current destination.
        // nav_home comes last, leaving a top-level screen for the toolbar checks.
        for (id in listOf(R.id.nav_baglanti, R.id.nav_wifi, R.id.nav_bulut, R.id.nav_control, R.id.nav_control_bulut,
                R.id.nav_adjusttime, R.id.nav_lang, R.id.nav_home)) {
            menu.performIdentifierAction(id, 0)
            app.idle()
            assertEquals(id, app.navController.currentDestination?.id)
        }
        // Top-level screens show the drawer icon, the others Up
        val toolbar = app.view<Toolbar>(R.id.toolbar)
        // On a top-level screen the navigation button opens the drawer, so it carries the
        // open-drawer description.
        assertEquals(app.activity.getString(NavUiR.string.nav_app_bar_open_drawer_description), toolbar.navigationContentDescription)
        // On home, Up is handled and returns true, but the destination stays home.
        assertTrue(app.activity.onSupportNavigateUp())
        assertEquals(R.id.nav_home, app.navController.currentDestination?.id)

        app.open(R.id.nav_gallery)
        assertEquals("This is gallery Fragment", app.view<TextView>(R.id.text_gallery).text)
        // Gallery is not top-level, so the button shows as Up and leads back to home.
        assertEquals(app.activity.getString(NavUiR.string.nav_app_bar_navigate_up_description), toolbar.navigationContentDescription)
        app.activity.onSupportNavigateUp()
        assertEquals(R.id.nav_home, app.navController.currentDestination?.id)
        app.open(R.id.nav_slideshow)
        assertEquals("This is slideshow Fragment", app.view<TextView>(R.id.text_slideshow).text)
    }

    @Test
    fun theDisclaimerIsShownUntilAccepted() {
        val app = AppHarness(disclaimerAccepted = false)
        // The home screen is already laid out behind the dialog.
        assertEquals("This is home Fragment", app.view<TextView>(R.id.text_home).text)
        app.clickDialog(android.R.id.button1)
        assertTrue(app.prefs("AppPrefs").getBoolean("disclaimerAccepted", false))
        // Accepting both stores the flag and closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Clears the recorded dialogs, so a null latest dialog proves that the second start showed
        // none.
        ShadowDialog.reset()
        AppHarness(disclaimerAccepted = true)
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun decliningTheDisclaimerClosesTheApp() {
        // The negative button shows a fixed toast and finishes the activity without storing
        // acceptance.
        val app = AppHarness(disclaimerAccepted = false).clickDialog(android.R.id.button2)
        assertEquals("Şartları kabul etmeden uygulama kullanılamaz.", ShadowToast.getTextOfLatestToast())
        assertTrue(app.activity.isFinishing)
        assertFalse(app.prefs("AppPrefs").getBoolean("disclaimerAccepted", false))
    }

    @Test
    fun aChosenLanguageIsAppliedAndKeptForTheNextStart() {
        val app = AppHarness().open(R.id.nav_lang)
        val rows = app.view<android.view.ViewGroup>(R.id.language_container)
        // Five languages are listed, and the row at index 2 is Deutsch.
        assertEquals(5, rows.childCount)
        rows.getChildAt(2).performClick()
        app.idle()
        assertEquals("Deutsch", app.prefs("LanguageSettings").getString("selected_language", null))
        // The German string shows that the running activity's resources were switched.
        assertEquals("Startseite", app.activity.getString(R.string.menu0))

        // Resetting the locale makes the next start depend only on the stored preference.
        Locale.setDefault(defaultLocale)
        var next = Robolectric.buildActivity(MainActivity::class.java).setup()
        // With a stored language, MainActivity starts itself once, and the started intent builds
        // the activity that then appears.
        shadowOf(next.get()).nextStartedActivity?.let { next = Robolectric.buildActivity(MainActivity::class.java, it).setup() }
        assertEquals("Startseite", next.get().findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_home).title)
    }

    @Test
    fun anUnknownStoredLanguageKeepsTheDefaultLocale() {
        // A name that matches no language must not restart the activity, finish it or change the
        // locale.
        RuntimeEnvironment.getApplication().getSharedPreferences("LanguageSettings", 0).edit().putString("selected_language", "Klingon").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        assertEquals(defaultLocale, Locale.getDefault())
        assertEquals("Home", activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_home).title)
    }

    @Test
    fun languageAdapterBindsRowsAndReportsTheClickedLanguage() {
        val app = AppHarness()
        val languages = listOf(Language("Türkçe", DrawableRes.turkish_flag), Language("English", DrawableRes.english_flag))
        var clicked: Language? = null
        val adapter = LanguageAdapter(languages, object : LanguageAdapter.OnItemClickListener {
            override fun onItemClick(language: Language) { clicked = language }
        })
        // Builds a holder directly on a bare parent; binding position 1 should show the second
        // language's name.
        val holder = adapter.onCreateViewHolder(FrameLayout(app.activity), 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(2, adapter.itemCount)
        assertEquals("English", holder.languageNameTextView.text)
        // A click on the row passes the bound Language to the listener.
        holder.itemView.performClick()
        assertEquals(languages[1], clicked)
    }
}
