/*
 * Runs the app end to end to check the region picker. Opening MainActivity on a fresh start opens
 * SelectRegionActivity, Back is expected to leave that picker open, and each chosen region must
 * become RegionsProvider's current region. A second picker is then opened from the profile tab to
 * switch regions again. `choose` finishes a pick only once the activity is finishing, so each
 * assertion reads the state after the data for the new region has loaded.
 */
package com.zenberel.delivery.client.ui.select_region

import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.model.region.RegionsProvider

/** A fresh start asks for a region, which Back can't skip; each region the user then taps becomes the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RegionChoiceJobTest {

    /**
     * Reads the current region's name from the RegionsProvider singleton, not from the screen, so
     * the check doesn't depend on what the UI shows.
     */
    private fun current() = RegionsProvider.getInstance().getCurrentRegion().regionName

    /** Taps [region] and waits (10 s at most) for the picker to close once the region's data is loaded again. */
    private fun SelectRegionActivity.choose(region: String) {
        tapText(region)
        // Keeps settling in 200 ms steps, for up to 50 steps, until the activity is finishing.
        // After that the remaining iterations do nothing.
        repeat(50) { if (!isFinishing) HostApp.settle(200) }
        // On a timeout, the failure message is HostApp's description of the activity's state.
        assertTrue(HostApp.describe(this), isFinishing)
    }

    @Test
    fun eachTappedRegionBecomesCurrent() {
        val main = HostApp.start(MainActivity::class.java)
        val first = HostApp.next(SelectRegionActivity::class.java)
        // Back on the first picker must not close it, because a region is required before the app
        // can go on.
        first.onBackPressed()
        HostApp.settle()
        assertFalse(first.isFinishing)

        first.choose("Delhi")
        assertEquals("Delhi", current())

        main.openTab(ResourceIds.navigation_profile)
        // The profile tab has to show the chosen region's name somewhere in its view tree before
        // it is used to open the picker again.
        assertTrue(HostApp.describe(main), "Delhi" in HostApp.texts(main.window.decorView))
        main.tapText(main.getString(StringResIds.regionTitle))
        val second = HostApp.next(SelectRegionActivity::class.java)
        second.choose("Mumbai")
        assertEquals("Mumbai", current())
        // After the second choice, the region with id 1 is expected to be current and the one with
        // id 2 not. This checks the flag each region stores, not just the current region's name.
        assertEquals(listOf(true, false), listOf(1L, 2L).map { RegionsProvider.getInstance().findRegion(it)!!.current })
    }
}
