package com.example.remotta_sxx.databinding

import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Binding of app_bar_main: the floating action button and the toolbar. */
class AppBarMainBinding(@JvmField val fab: FloatingActionButton, @JvmField val toolbar: Toolbar)
