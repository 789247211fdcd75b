/*
 * Runs the app end to end: a client signs up and places two orders, the server finishes one of
 * them, and the statistics screen is opened from the profile tab. The test reads the view model's
 * current state directly instead of the rendered views. The first page, the totals, must count
 * only the finished order, and its total and average must match that order's payment.
 */
package com.zenberel.delivery.client.ui.statistics

import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.placeOrder
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.ContentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The statistics item of the profile opens the statistics screen, which counts the person's finished orders and what they cost. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class StatisticsJobTest {

    @Test
    fun profileStatisticsCountOnlyTheFinishedOrders() {
        val main = HostApp.start(MainActivity::class.java)
        // Signing up gives the client a session, which the statistics screen needs to load data.
        signUpInApp("919876543210", "secret1", "Ann")
        appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        // Only this second order is finished; the first one stays open, so a count of 1 shows the
        // open order is left out.
        val finished = appApi.placeOrder("Marine Drive, Mumbai", "Bandra Fort, Mumbai", "Worli Sea Face, Mumbai")
        HostApp.server.finishOrder(finished.id!!)
        main.openTab(ResourceIds.navigation_profile)
        main.tapText(main.getString(StringResIds.PROFILE_STATISTICS))
        val statistics = HostApp.next(StatisticsActivity::class.java)

        // Reads the state from the fragment's view model as it is right now, after loading,
        // instead of parsing the screen.
        val state = checkNotNull(statistics.fragment<StatisticsFragment>()).viewModel.statesFlow.value.contentState
        val total = (state as ContentState.Loaded).items.first()
        assertEquals("1", total.completedOrdersNumber)
        // Keeps the whole-number part of the payment. For example, "1234.50" becomes "1234".
        val price = finished.payment!!.substringBefore('.')
        // Formatting adds a currency sign and separators, so only the digits are compared:
        // "₹1,234" becomes "1234". With one finished order, the total and the average both contain
        // that number.
        assertTrue(total.toString(), price in total.totalOrdersValue.filter { it.isDigit() } && price in total.averageOrderPrice.filter { it.isDigit() })
    }
}
