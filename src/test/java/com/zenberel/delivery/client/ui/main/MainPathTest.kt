/*
 * Checks how MainPath.fromLink maps link strings to destinations: null and unknown links fall back
 * to Root, and order, orders list and profile links carry their parsed values. It also checks that
 * a CreateOrder's link parses back to the same parameters.
 */
package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.orders_list.page.OrderPageType

/** Deep links the main screen is opened with, as MainActivity routes them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainPathTest {

    private fun path(link: String?) = MainPath.fromLink(link)

    @Test
    fun linksPickTheirScreen() {
        assertSame(MainPath.Root, path(null))
        // A full URL and a bare path are both accepted.
        assertSame(MainPath.Chat, path("https://x.app/app-links/chat"))
        assertSame(MainPath.CreateBuyoutOrder, path("/app-links/order-store-to-go"))
        assertEquals(OrderPageType.COMPLETED, (path("/app-links/orders/completed") as MainPath.OrdersList).pageType)
        // An unknown orders page falls back to ACTIVE.
        assertEquals(OrderPageType.ACTIVE, (path("/app-links/orders/unknown") as MainPath.OrdersList).pageType)
        // The last path segment becomes the order id, as a Long.
        assertEquals(42L, (path("/app-links/order/42") as MainPath.OrderDetails).orderId)
        assertSame(ProfilePath.TopUp, (path("/app-links/profile/top-up") as MainPath.Profile).profilePath)
        assertSame(MainPath.Root, path("/app-links/something-else"))
    }

    @Test
    fun createOrderKeepsItsParameters() {
        // Values containing a space and an ampersand must come back unchanged after the link is
        // put after "/app-links/" and parsed again.
        val link = MainPath.CreateOrder(mapOf("from" to "a b", "to" to "c&d")).link
        val parsed = path("/app-links/$link")
        assertTrue(parsed is MainPath.CreateOrder)
        assertEquals(mapOf("from" to "a b", "to" to "c&d"), (parsed as MainPath.CreateOrder).params)
    }
}
