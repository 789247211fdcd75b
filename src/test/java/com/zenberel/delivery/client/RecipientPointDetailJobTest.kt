/*
 * Drives the client app under Robolectric against the HostApp test server. A user signs up, orders
 * are placed, and the main screen switches to the incoming tab. The first test reads the recipient
 * points page, opens one point's detail screen, checks its texts and label layout, and inspects
 * the dial intent from the call button. The second test closes the server before the tab loads and
 * looks for the page's load error text. Waits pair HostApp.settle with idling the main looper on
 * Robolectric's virtual clock.
 */
package com.zenberel.delivery.client

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import java.time.Duration

/** The client's incoming points load on their tab, and a point opens on its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RecipientPointDetailJobTest {

    /**
     * Re-read on every access and cast to App, which throws if the configured application is not
     * an App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun incomingPointsLoadOnTheirTabAndAPointShowsItsDetails() {
        signUpInApp("919876543210", "secret1", "Ann")
        // Of the two orders, only the second is advanced on the server, yet the tab check below
        // expects the second address of both.
        app.apiClient.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        // The !! throws if the server answers without an id.
        HostApp.server.advanceOrder(app.apiClient.placeOrder("Juhu Beach, Mumbai", "Bandra Fort, Mumbai").id!!)
        val main = HostApp.start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.tapText(main.getString(R.string.orders_list_tab_incoming))
        HostApp.settle(1000)
        // A second of the device clock lays out the rows (and passes the click guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val points = HostApp.texts(checkNotNull(main.fragment<RecipientPointsPageFragment>()).requireView())
        // The full text list is the failure message, so a miss shows what the page did display.
        assertTrue(points.toString(), "Juhu Beach, Mumbai" in points && "Bandra Fort, Mumbai" in points)

        main.tapText("Recipient point #5002")
        val point = HostApp.next(DetailRecipientPointActivity::class.java)
        HostApp.settle(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val details = HostApp.texts(checkNotNull(point.fragment<DetailRecipientPointFragment>()).requireView())
        // The number is matched as a substring of the joined texts, while the other value must
        // equal one whole text entry.
        assertTrue(details.toString(), "#5002" in details.joinToString() && "Ravi Kumar" in details)
        // Each line of the point's order info shows its title in the label, above its text.
        val title = find(point.window.decorView) { it is TextView && it.text.toString() == point.getString(R.string.address_title) }
        // title is null when no TextView shows the address title, and the assertion then fails
        // against R.id.label.
        assertEquals(details.toString(), R.id.label, title?.id)
        point.viewOf<DetailRecipientPointFragment, View>(R.id.callButton).tap()
        // The call button starts an activity with a tel: URI, which the shadow application hands
        // back as the next started activity.
        assertEquals("tel:628000007001", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun incomingPointsThatFailToLoadShowTheLoadError() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The server goes out of reach before the tab loads its points.
        HostApp.server.close()
        main.tapText(main.getString(R.string.orders_list_tab_incoming))
        HostApp.settle(2000)
        // Texts come from the whole decor view, so the error counts wherever in the window it
        // shows.
        val texts = HostApp.texts(main.window.decorView)
        assertTrue(texts.toString(), main.getString(R.string.recipient_points_page_load_error) in texts)
    }
}
