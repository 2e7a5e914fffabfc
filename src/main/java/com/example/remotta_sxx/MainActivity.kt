/*
 * Builds the main screen. It inflates the drawer layout, checks that the app bar, floating button,
 * toolbar and navigation view exist, and wraps them in the generated binding classes before
 * showing the drawer. It then applies the language saved in the LanguageSettings preferences and
 * restarts the activity when the configuration locale differs. Last, it links the toolbar and
 * drawer to the navigation controller through an appBarConfiguration that onSupportNavigateUp
 * reuses.
 */
package com.example.remotta_sxx

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.example.remotta_sxx.databinding.ActivityMainBinding
import com.example.remotta_sxx.databinding.AppBarMainBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import java.util.Locale
import views.ViewLookup

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity() {

    /**
     * Assigned at the end of onCreate and read in onSupportNavigateUp, so up navigation relies on
     * onCreate having completed.
     */
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the activity layout and bind its views
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each required view is looked up by ID, and a null result throws with the resource name
        // of the missing ID; a view of the wrong type fails the nullable cast with a
        // ClassCastException instead.
        val appBarView = ViewLookup.findChildView(R.id.app_bar_main, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.app_bar_main))
        val fab = ViewLookup.findChildView(R.id.fab, appBarView) as FloatingActionButton?
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.fab))
        val toolbar = ViewLookup.findChildView(R.id.toolbar, appBarView) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar))
        appBarView as CoordinatorLayout
        val appBarMain = AppBarMainBinding(fab, toolbar)
        // The layout root must be a DrawerLayout, because it becomes the content view and also the
        // drawer given to the navigation setup.
        val drawer = root as DrawerLayout
        val navigationView = ViewLookup.findChildView(R.id.nav_view, root) as NavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.nav_view))
        // The drawer is passed twice: as the root and as the drawer read back further down.
        binding = ActivityMainBinding(drawer, appBarMain, drawer, navigationView)
        setContentView(drawer)

        // Setup Toolbar
        setSupportActionBar(binding.appBarMain.toolbar)
        binding.appBarMain.fab.visibility = View.GONE

        // Check Cloud Enable
        val cloudPrefs = getSharedPreferences("RemoteSettings", MODE_PRIVATE)
        val cloudEnable = cloudPrefs.getInt("bulut_enable", 0)

        // Language Settings
        val sharedPreferences = getSharedPreferences("LanguageSettings", MODE_PRIVATE)
        // A missing key falls back to "English", which maps to Locale("en").
        val selectedLanguage = sharedPreferences.getString("selected_language", "English")
        selectedLanguage?.let { lang ->
            val newLocale: Locale = when (lang) {
                "English" -> Locale("en")
                "Deutsch" -> Locale("de")
                "Français" -> Locale("fr")
                "Italiano" -> Locale("it")
                "Türkçe" -> Locale("tr")
                else -> Locale.getDefault()
            }
            // Example: if "Deutsch" is stored while the configuration locale is English, the
            // result is Locale("de"), so the default and resources locale are switched, the choice
            // is written back and the activity restarts. When the locales already match, this
            // block is skipped. An unrecognised value maps to Locale.getDefault().
            if (resources.configuration.locale != newLocale) {
                Locale.setDefault(newLocale)
                val configuration = Configuration().apply { setLocale(newLocale) }
                resources.updateConfiguration(configuration, resources.displayMetrics)

                val editor: SharedPreferences.Editor = getSharedPreferences("LanguageSettings", MODE_PRIVATE).edit()
                editor.putString("selected_language", lang)
                editor.apply()

                val intent = Intent(this, MainActivity::class.java)
                finish()
                // CLEAR_TOP removes any activities above an existing MainActivity in the task
                // before the new instance is shown.
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        // Navigation Setup
        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)

        // Destinations in this set show the drawer icon instead of an up arrow.
        val topLevelDestinations = setOf(
            R.id.nav_home,
            R.id.nav_wifi,
            R.id.nav_baglanti,
            R.id.nav_bulut,
            R.id.nav_control,
            R.id.nav_lang,
            R.id.nav_control_bulut,
            R.id.nav_adjusttime
        )
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinations,
            drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // On a top-level destination navigateUp opens the drawer, elsewhere it pops the back
        // stack, and the default activity handling runs only if that returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Returning true lets the options menu show, but no items are inflated into it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
