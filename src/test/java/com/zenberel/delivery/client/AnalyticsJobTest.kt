/*
 * Checks where one user action, opening the order form, is recorded for analytics. The log that
 * App's pushRegistrar exports as a LogExporter, once decoded from Base64, must hold the user id
 * property and the orderForm_opened event. HostApp.server's call list must include
 * write-analytics, and the PostHog client behind BrimeLioAnalytics must have captured the same
 * event under a client_ prefix.
 */
package com.zenberel.delivery.client

import android.util.Base64
import app.logging.LogExporter
import app.resources.ResourceIds
import com.posthog.android.PostHog
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioAnalytics

/** What the app records for its analytics while a signed-in client opens the order form, what it sends its own analytics server, and what reaches PostHog once the config has turned it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AnalyticsJobTest {

    @Test
    fun openingTheOrderFormIsRecordedForTheSignedInClient() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_new_order)
        // Opening the new-order tab starts ZenreRixActivity, which is the order form whose opening
        // is recorded.
        HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        val app = RuntimeEnvironment.getApplication() as App
        // Every analytics event and user property passes the app's dry-run system, which writes it to the app's log.
        val log = String(Base64.decode((app.pushRegistrar as LogExporter).buildLog().blockingGet(), Base64.DEFAULT))
        // The whole log is the assertion's message, so a failure prints what was actually
        // recorded.
        assertTrue(log, "User property: id = ${appAuth.peekUser()!!.userId}" in log)
        // The first form the server offers is the standard one, which analytics calls scheduled.
        assertTrue(log, "Event: orderForm_opened params: {order_status=not_created, country=id, context=create, form_type=scheduled}" in log)
        assertTrue(HostApp.server.calls().toString(), "write-analytics" in HostApp.server.calls())
        // The config the server sent turns the product analytics (PostHog) on: the form's opening reaches it too.
        val delegate = BrimeLioAnalytics::class.java.getDeclaredField("brimeLio\$delegate").apply { isAccessible = true }
        val posthog = (delegate.get(app.brimeLioAnalytics) as Lazy<*>).value as PostHog
        // The event reaches PostHog as client_orderForm_opened, with the same form_type property
        // as in the log.
        assertTrue(posthog.capturedEvents().map { it.event }.toString(),
            posthog.capturedEvents().any { it.event == "client_orderForm_opened" && it.properties["form_type"] == "scheduled" })
    }
}
