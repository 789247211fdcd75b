/*
 * Tests the buyout web form presenter with proxy dependencies. Its config repository's client
 * resource loads a config that holds buyout_web_url, and a recording view collects calls. Results
 * arrive on the main looper, so await idles the looper in a loop until the expected call shows up.
 * The tests check that the form loads from the config, that the page is shown once loading
 * finishes, and that a done URL opens order details before exit. They also check that a failure on
 * another address is ignored while a failure on the form's own address shows the error.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import buyout.ComposeBuyoutOrderWebProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoNetworkResource
import ru.mibetec.model.survey.local.Survey
import time.ClockDefaults

/** The buyout web form: its address from the client config, the page load and the order-done address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposeBuyoutOrderWebPresenterTest {

    /**
     * Answers by method name. When the answer is null, the return type picks the default: false,
     * 0, a Single or Observable that never emits, or null. equals and hashCode go by identity.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
            when (m.name) {
                "equals" -> p === a[0]
                "hashCode" -> System.identityHashCode(p)
                else -> answer(m.name) ?: when (m.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    Single::class.java -> Single.never<Any>()
                    Observable::class.java -> Observable.never<Any>()
                    else -> null
                }
            }
        } as T

    private val calls = mutableListOf<String>()
    private val view = object : ComposeBuyoutOrderWebView {
        override fun setTitle(title: String) {}
        override fun showLoadingProgress() {}
        override fun hideLoadingProgress() {}
        override fun loadUrl(url: String) { calls += "load $url" }
        override fun showWebView() { calls += "shown" }
        override fun hideWebView() {}
        override fun setErrorText(message: String) {}
        override fun setRetryButtonTitle(title: String) {}
        override fun showErrorBlock() { calls += "error" }
        override fun hideErrorBlock() {}
        override fun openOrderDetails(orderId: Long, zenreRixId: Boolean) { calls += "details $orderId $zenreRixId" }
        override fun openSurvey(survey: Survey) {}
        override fun exit() { calls += "exit" }
    }

    private fun presenter(url: String): ComposeBuyoutOrderWebPresenter {
        val config = AppClientConfig(mapOf("buyout_web_url" to url))
        // Only getClientResource answers, with a resource whose load emits the config holding the
        // form's address.
        val appConfig = fake<ru.mibetec.model.appconfig.AppConfigRepository> { name ->
            if (name == "getClientResource") fake<NetworkResource<AppClientConfig>> { if (it == "load") Single.just(config) else null } else null
        }
        val auth = fake<ru.mibetec.client.model.auth.AuthProviderContract>()
        // A real ZenreRixInfoProvider is built on top of proxy dependencies.
        val info = ZenreRixInfoProvider(auth, ZenreRixInfoNetworkResource(fake(), fake(), ClockDefaults))
        return ComposeBuyoutOrderWebPresenter(ComposeBuyoutOrderWebProvider(appConfig), auth, fake(), appConfig, fake(),
            fake { "text" }, fake(), info)
    }

    private fun await(call: String) {
        // Polling stops after 5000 ms.
        val end = System.currentTimeMillis() + 5000
        // The screen's results come on the main thread.
        while (call !in calls && System.currentTimeMillis() < end) {
            // Each pass sleeps 20 ms so background work can post, then runs everything queued on
            // the main looper.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The message shows every call recorded so far.
        assertTrue("$call in $calls", call in calls)
    }

    @Test
    fun webFormLoadsFromTheConfigAndTheDoneAddressOpensTheOrder() {
        val url = "https://shop.test/buyout"
        val presenter = presenter(url)
        presenter.attachView(view)
        await("load $url")
        // Loading finished for the form's own address, so the page is shown.
        presenter.onPageLoadFinished(url)
        await("shown")

        // A cart address is not treated as order-done. The done address returns true and leads to
        // order 42.
        assertFalse(presenter.handleOrderDoneUrl("https://shop.test/order/cart/42"))
        assertTrue(presenter.handleOrderDoneUrl("https://shop.test/order/done/42"))
        await("exit")
        // The order details call for 42, with true, is recorded just before exit.
        assertEquals("details 42 true", calls[calls.indexOf("exit") - 1])
    }

    @Test
    fun aFailedPageOfAnotherAddressIsIgnoredButItsOwnShowsTheError() {
        val url = "https://shop.test/buyout"
        val presenter = presenter(url)
        presenter.attachView(view)
        await("load $url")
        // A failure on another address is ignored, while a failure on the form's own address shows
        // the error block, and the page is never shown.
        presenter.onPageLoadFailed("https://shop.test/other")
        presenter.onPageLoadFailed(url)
        await("error")
        assertFalse("shown" in calls)
    }
}
