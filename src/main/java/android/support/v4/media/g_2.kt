package android.support.v4.media

import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** Binding of app_bar_main: b the floating action button, c the toolbar. */
class g_2(@JvmField val b: FloatingActionButton, @JvmField val c: Toolbar)
