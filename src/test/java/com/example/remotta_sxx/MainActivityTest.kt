/*
 * Checks that a plain launch of MainActivity has the drawer layout, uses the bound toolbar, and
 * lands on the home destination.
 */
package com.example.remotta_sxx

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithToolbarDrawerAndHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<DrawerLayout>(R.id.drawer_layout))
        // The toolbar found by id must be the same view the binding holds.
        assertEquals(activity.findViewById<Toolbar>(R.id.toolbar), activity.binding.appBarMain.toolbar)
        assertEquals(R.id.nav_home, activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id)
    }
}
