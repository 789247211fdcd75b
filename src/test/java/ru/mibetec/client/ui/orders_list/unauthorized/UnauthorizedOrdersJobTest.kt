/*
 * Starts the main activity through HostApp while signed out and collects the clickable spans of
 * the authorize text. It clicks each span in order and expects the first to start LoginActivity
 * and the second to start RegistrationActivity.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Signed out, the orders tab's authorize text links to the login and the registration screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class UnauthorizedOrdersJobTest {

    @Test
    fun signedOutOrdersPageLinksOpenLoginAndRegistration() {
        val main = HostApp.start(MainActivity::class.java)
        val authorize = main.findViewById<TextView>(R.id.authorize_text_view)!!
        // Spans are taken over the whole text; exactly two are expected, and they are paired with
        // the target activities in the order getSpans returns them.
        val links = (authorize.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((link, screen) in links.zip(listOf(LoginActivity::class.java, RegistrationActivity::class.java))) {
            link.onClick(authorize)
            // Settling lets the click's work run before the shadow application is asked for the
            // next started activity. nextStartedActivity removes the intent it returns, so each
            // pass of the loop sees only its own start.
            HostApp.settle(300)
            assertEquals(screen.name, app.nextStartedActivity?.component?.className)
        }
    }
}
