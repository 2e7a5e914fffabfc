package com.example.remotta_sxx.databinding

import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

/** Binding of activity_main: the included app bar, the drawer and the navigation view. */
class ActivityMainBinding(val root: DrawerLayout, @JvmField val appBarMain: AppBarMainBinding, @JvmField val drawerLayout: DrawerLayout, @JvmField val navView: NavigationView)
