package ru.mibetec.client.ui.maintenance_mode

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.webkit.WebView
import app.resources.ResourceIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.fragments
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.service.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.region.RegionsProvider

/** While the server closes order creation, the start shows the maintenance notice, with the start's button (on return, if the user left before it appeared); else a signed-in client's start shows a promo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class MaintenanceJobTest {

    @Test
    fun closedOrderCreationShowsTheNoticeAtStart() {
        HostApp.server.setOrderCreationAllowed(false)
        val main = HostApp.start(MainActivity::class.java)
        // The notice is posted with a delay on the device clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val notice = checkNotNull(main.fragment<MaintenanceFragment>()) { HostApp.describe(main) }
        assertEquals(listOf("Technical works", main.getString(StringKeys.subtitle), main.getString(StringKeys.startButton)),
            HostApp.texts(notice.requireView()))
    }

    @Test
    fun leavingBeforeTheNoticeIsShownShowsItOnReturn() {
        HostApp.server.setOrderCreationAllowed(false)
        val main = HostApp.start(MainActivity::class.java)
        // The user leaves within the notice's delay: the screen is paused, stopped and its state saved; then comes back.
        val screen = HostApp.started.single { it.get() === main }
        screen.pause().stop().saveInstanceState(Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.restart().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(HostApp.describe(main), 1, fragments(main.supportFragmentManager).count { it is MaintenanceFragment })
    }

    @Test
    fun aSignedInClientsStartShowsThePromoOnTheScreen() {
        // The promo goes to a signed-in client at the first start screen of a process: one who chose the region on an earlier start.
        signUpInApp("919876543210", "secret1", "Ann")
        RegionsProvider.getInstance().observeRegion(1).blockingGet()
        val main = HostApp.start(MainActivity::class.java)
        settle()
        // The promo's bubble is a window of its own, over the profile tab.
        val show: View = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { it.findViewById<View>(ResourceIds.tooltip_action) }
        for (view in listOf(show.rootView, show, show.rootView.findViewById<View>(ResourceIds.tooltip_secondary_action)!!)) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            assertTrue("${view.width}x${view.height} at ${at.toList()}", at[0] >= 0 && at[1] >= 0 &&
                at[0] + view.width <= main.window.decorView.width && at[1] + view.height <= main.window.decorView.height)
        }
        show.tap()
        val page = HostApp.next(WebViewActivity::class.java)
        assertEquals(HostApp.server.baseUrl + "/pages/subscription-promo", shadowOf(find(page.window.decorView) { it is WebView } as WebView).lastLoadedUrl)
    }
}
