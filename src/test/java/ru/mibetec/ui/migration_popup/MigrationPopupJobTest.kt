/*
 * Drives the app through HostApp: it starts MainActivity, opens the profile tab, taps Dev menu and
 * picks up the TestUtilsActivity that opens next. It then opens each popup from its row and taps
 * its buttons, checking visibility, the activity started and that the fragment is gone after each
 * close.
 */
package ru.mibetec.ui.migration_popup

import android.view.View
import android.widget.TextView
import app.resources.ResourceIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The debug menu's migration popups: the available one offers the new app's store page, the announced one only closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class MigrationPopupJobTest {

    /**
     * Taps the row by its text and fails, with HostApp.describe's account of the activity, when no
     * MigrationPopupFragment is then found.
     */
    private fun TestUtilsActivity.popup(row: String): MigrationPopupFragment {
        tapText(row)
        return checkNotNull(fragment<MigrationPopupFragment>()) { HostApp.describe(this) }
    }

    /**
     * The !! turns a missing view id into an immediate NullPointerException rather than a later
     * null tap.
     */
    private fun MigrationPopupFragment.button(id: Int) = requireView().findViewById<TextView>(id)!!

    @Test
    fun availableAndAnnouncedPopupsShowTheirButtons() {
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_profile)
        main.tapText("Dev menu")
        val tools = HostApp.next(TestUtilsActivity::class.java)

        val available = tools.popup("Show available migration popup")
        assertEquals(listOf(true, true), listOf(MigrationPopupIds.tvButton, MigrationPopupIds.tvAction).map { available.button(it).isShown })
        available.button(MigrationPopupIds.tvButton).tap()
        // Robolectric's shadow application keeps the activities started; the next one's data must
        // be the store URI.
        assertEquals("market://details?id=global.mibetec.client", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        available.button(MigrationPopupIds.tvAction).tap()
        // The fragment's absence is checked only after HostApp.settle, as a dismissal need not
        // finish within the tap itself.
        HostApp.settle()
        assertNull(tools.fragment<MigrationPopupFragment>())

        val announced = tools.popup("Show announced migration popup")
        assertEquals(View.GONE, announced.button(MigrationPopupIds.tvAction).visibility)
        announced.button(MigrationPopupIds.tvButton).tap()
        HostApp.settle()
        assertNull(tools.fragment<MigrationPopupFragment>())
    }
}
