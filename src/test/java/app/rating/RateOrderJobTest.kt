package app.rating

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.placeOrder
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.service.ServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.mibetec.base.ui.views.RateSelectView
import ru.mibetec.model.order.remote.api.OrdersApi
import java.time.Duration

/** A client rates a finished order with five stars from the orders history; with the review prompt on, the rating sent asks the store for its review prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RateOrderJobTest {

    @Test
    fun aFiveStarRatingFromTheHistoryReachesTheReviewPrompt() {
        HostApp.server.setInAppReviewEnabled(true)
        signUpInApp("919876543210", "secret1", "Ann")
        val order = appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        val id = order.id!!
        HostApp.server.finishOrder(id)
        val main = HostApp.start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.tapText(main.getString(R.string.orders_list_tab_history))
        HostApp.settle(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The history row shows stars only once an order has a rating: an unrated one is rated in its details.
        main.tapText("Order ${order.name}")
        // Once the courier's photo has come, the details no longer move under the finger.
        val details = HostApp.next(DetailOrderActivity::class.java).also { settle(); HostApp.settle() }
        details.findViewById<RateSelectView>(R.id.order_item_rating_bar)!!.getChildAt(4).tap()
        val rating = HostApp.next(ServiceActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        HostApp.settle(2000)
        // A tag tapped once shows its check; tapped again, it is let go and its row shows none.
        fun checked(): Boolean {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val title = find(rating.window.decorView) { it is TextView && it.isShown && it.text.toString() == "Fast delivery" }!!
            return (title.parent as View).findViewById<View>(R.id.rating_tag_selected)!!.isShown
        }
        rating.tapText("Fast delivery")
        assertTrue(checked())
        rating.tapText("Fast delivery")
        assertFalse(checked())
        // A ground picked under two stars is let go when five stars bring their own grounds, so it is not sent with them.
        val stars = rating.findViewById<RateSelectView>(R.id.rate_select)!!
        stars.getChildAt(1).tap()
        HostApp.settle(2000)
        rating.tapText("Courier was late")
        stars.getChildAt(4).tap()
        HostApp.settle(2000)
        rating.tapText(rating.getString(R.string.submit))
        HostApp.settle(2000)

        assertEquals(5, appApi.createApi(OrdersApi::class.java).getOrder(id).blockingGet().orders.single().rating)
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview" in it.msg } && rating.isFinishing)
    }
}
