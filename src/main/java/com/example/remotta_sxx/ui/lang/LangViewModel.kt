package com.example.remotta_sxx.ui.lang

import androidx.lifecycle.ViewModel

class LangViewModel : ViewModel() {

    /**
     * Null until an item is clicked; afterwards it holds a display name, not a locale.
     */
    var selectedLanguage: String? = null

    // Function to set the selected language
    fun setLanguage(language: String) {
        selectedLanguage = language
    }
}
