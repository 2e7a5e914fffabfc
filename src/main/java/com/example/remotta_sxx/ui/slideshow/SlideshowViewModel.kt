/*
 * Exposes one fixed string as LiveData; the declared type gives observers no setter, so nothing
 * here changes it.
 */
package com.example.remotta_sxx.ui.slideshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SlideshowViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is slideshow Fragment")
}
