/*
 * Lists five languages as flag-and-name rows inside a container, and switches the app locale when
 * a row is tapped. A tap records the name in LangViewModel and shows a toast. Then applyLanguage
 * saves the name to the "LanguageSettings" preferences, sets the default and resource locale, and
 * recreates the activity. The stored value is the display name, such as "Deutsch", not a language
 * code.
 */
package com.example.remotta_sxx.ui.lang

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.resids.DrawableRes
import app.resids.IdRes
import app.resids.LayoutRes
import java.util.Locale

class LangFragment : Fragment() {

    private lateinit var viewModel: LangViewModel

    /**
     * Within this class, this nested type shadows the package-level Language that LanguageAdapter
     * uses.
     */
    data class Language(val name: String, val flagResId: Int)

    private fun applyLanguage(languageCode: String) {
        /**
         * The parameter receives a display name, not a code. Any name not listed here falls back
         * to Locale.getDefault(), whatever the default is at that moment.
         */
        val locale = when (languageCode) {
            "Türkçe" -> Locale("tr")
            "English" -> Locale("en")
            "Deutsch" -> Locale("de")
            "Français" -> Locale("fr")
            "Italiano" -> Locale("it")
            else -> Locale.getDefault()
        }

        // Save the selected language to SharedPreferences
        saveLanguageToPreferences(languageCode)

        // Set the default locale and update the configuration
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        requireActivity().resources.updateConfiguration(config, requireActivity().resources.displayMetrics)
        /**
         * recreate comes last, so by the time the activity rebuilds, the preference is already
         * written and the new configuration is in place.
         */
        requireActivity().recreate() // Restart the activity to apply the changes
    }

    private fun saveLanguageToPreferences(languageCode: String) {
        val sharedPreferences = requireActivity().getSharedPreferences("LanguageSettings", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("selected_language", languageCode)
        editor.apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutRes.fragment_lang, container, false)
        viewModel = ViewModelProvider(this).get(LangViewModel::class.java)

        setupLanguageSelection(view)

        return view
    }

    private fun setupLanguageSelection(view: View) {
        val languages = listOf(
            Language("Türkçe", DrawableRes.turkish_flag),
            Language("English", DrawableRes.english_flag),
            Language("Deutsch", DrawableRes.german_flag),
            Language("Français", DrawableRes.french_flag),
            Language("Italiano", DrawableRes.italian_flag)
        )
        val languageContainer = view.findViewById<ViewGroup>(IdRes.language_container)

        languages.forEach { language ->
            val itemView = LayoutInflater.from(context).inflate(LayoutRes.language_item, languageContainer, false)
            val flagImageView = itemView.findViewById<ImageView>(IdRes.flag_image_view)
            val languageNameTextView = itemView.findViewById<TextView>(IdRes.language_name_text_view)

            flagImageView.setImageResource(language.flagResId)
            languageNameTextView.text = language.name

            // Each listener captures its own language from the loop iteration.
            itemView.setOnClickListener {
                viewModel.setLanguage(language.name)
                Toast.makeText(context, "Language set to ${language.name}", Toast.LENGTH_SHORT).show()
                applyLanguage(language.name)
            }

            languageContainer.addView(itemView)
        }
    }
}
