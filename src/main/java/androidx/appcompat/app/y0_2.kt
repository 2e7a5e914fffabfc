package androidx.appcompat.app

import android.support.v4.media.g_2
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView

/** Binding of activity_main: a the app bar, b the drawer, c the navigation view. */
class y0_2(val root: DrawerLayout, @JvmField val a: g_2, @JvmField val b: DrawerLayout, @JvmField val c: NavigationView)
