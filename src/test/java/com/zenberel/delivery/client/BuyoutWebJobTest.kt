/*
 * Runs one end-to-end Robolectric test of the buyout web order screen, with HostApp as the
 * application. After signing up and switching the page on through the debug-menu helpers, the test
 * calls the screen's WebViewClient itself in place of a browser engine. A connection error must
 * replace the web view with the error title and action button. A finished load after tapping that
 * button must bring the web view back. An order placed through the API then has its done URL
 * passed to shouldOverrideUrlLoading, which must open that order's details and finish the page.
 */
package com.zenberel.delivery.client

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The buyout web order, from the app's start: with the buyout page switched on in the debug menu, the orders
 * page's buyout tile opens it; a failed load shows its error and Retry, then only the page once Retry loads it; the
 * page's done link opens the order's details. The host has no browser engine, so the test reports the page's load
 * results and the done link as the engine does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BuyoutWebJobTest {

    @Test
    fun buyoutPageRecoversFromAFailedLoadAndOpensTheOrderItPlaced() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java)
        main.closeWelcomeBanner()
        main.switchOnInDevMenu("shouldShowOrderFormBuyoutWeb")
        main.tapText("Buyout order")
        val page = HostApp.next(ComposeBuyoutOrderWebActivity::class.java)
        val web = page.findViewById<WebView>(R.id.webView)!!
        // Robolectric's shadow returns the WebViewClient that the screen installed, so its
        // callbacks can be called directly.
        val engine = shadowOf(web).webViewClient
        assertEquals(HostApp.server.baseUrl + "/pages/buyout", web.url)
        // The error is reported for the page's own URL, the way the engine reports a refused
        // connection.
        engine.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", web.url)
        HostApp.settle()
        val error = page.findViewById<View>(R.id.titleText)!!
        val retry = page.findViewById<View>(R.id.actionButton)!!
        // isShown also needs every ancestor to be visible, so this checks what a user would
        // actually see; describe becomes the failure message.
        assertTrue(HostApp.describe(page), error.isShown && retry.isShown && !web.isShown)

        retry.tap()
        HostApp.settle()
        engine.onPageFinished(web, web.url)
        HostApp.settle()
        assertTrue(HostApp.describe(page), web.isShown && !error.isShown && !retry.isShown)

        // The page places the order on the server, then goes to its done link.
        val order = appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        // A true result means the client handled the URL itself and the web view does not load it.
        assertTrue(engine.shouldOverrideUrlLoading(web, HostApp.server.baseUrl + "/order/done/${order.id}"))
        val details = HostApp.next(DetailOrderActivity::class.java)
        HostApp.settle()
        // The details must name the placed order by its id; for example, id 7 shows "Order title:
        // #7".
        assertTrue(HostApp.describe(details), page.isFinishing && "Order title: #${order.id}" in HostApp.describe(details))
    }
}
