/*
 * Checks that links to the app's domains start the app on the screens they name. open builds a
 * BROWSABLE ACTION_VIEW intent, lets the package manager choose the activity from the manifest's
 * filters as a device would, and requires that choice to be SplashActivity. It then starts that
 * activity with the intent and waits for MainActivity, after which the linked screen follows. An
 * order link and a top-up link, on two different hosts, are each opened in turn.
 */
package com.zenberel.delivery.client

import android.content.Intent
import android.net.Uri
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment

/** A link to the app's domain, opened outside the app, starts the app on the screen it names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AppLinkJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** Opens [link] as the device does: the activity whose filter takes it, started with it. */
    private fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // With flags 0 the manifest's intent filters decide the activity; the !! fails when no
        // activity takes the link.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, target)
        // setClassName makes the intent explicit for the resolved class, and setup runs the
        // activity through create, start and resume.
        Robolectric.buildActivity(SplashActivity::class.java, intent.setClassName(app, target)).setup()
        HostApp.next(MainActivity::class.java)
    }

    @Test
    fun orderAndTopUpLinksOpenTheirScreens() {
        signUpInApp("919876543210", "secret1", "Ann")
        val id = appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai").id!!

        open("https://courier-main.example/app-links/order/$id")
        // The order id reaches the details screen as the long extra "orderId"; a missing extra
        // reads as 0 and fails the comparison.
        assertEquals(id, HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0))

        // A link on a second host works the same way.
        open("https://courier-legacy.example/app-links/profile/top-up")
        // The top-up flow opens on its first step, the amount.
        assertNotNull(HostApp.next(TopUpBalanceActivity::class.java).fragment<TopUpAmountFragment>())
    }
}
