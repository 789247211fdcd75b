package com.zenberel.delivery.client

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The buyout web order (J12), from the app's start: the orders page offers the buyout tile, and the buyout page
 * (opened from the app's own intent) that fails to load shows its error and Retry, then only the page once Retry
 * loads it. The host has no browser engine, so the test reports the page's load results as the engine does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BuyoutWebJobTest {

    @Test
    fun buyoutPageRecoversFromAFailedLoad() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java)
        HostApp.settle(2000)
        assertTrue(HostApp.describe(main), "Buyout order" in HostApp.texts(main.window.decorView))

        val page = Robolectric.buildActivity(ComposeBuyoutOrderWebActivity::class.java,
            ComposeBuyoutOrderWebActivity.createIntent(main)).setup().get()
        HostApp.settle()
        val web = page.findViewById<WebView>(R.id.webView)!!
        val engine = shadowOf(web).webViewClient
        assertEquals(HostApp.server.baseUrl + "/pages/buyout", web.url)
        engine.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", web.url)
        HostApp.settle()
        val error = page.findViewById<View>(R.id.titleText)!!
        val retry = page.findViewById<View>(R.id.actionButton)!!
        assertTrue(HostApp.describe(page), error.isShown && retry.isShown && !web.isShown)

        retry.performClick()
        HostApp.settle()
        engine.onPageFinished(web, web.url)
        HostApp.settle()
        assertTrue(HostApp.describe(page), web.isShown && !error.isShown && !retry.isShown)
    }
}
