/*
 * Runs the app end to end to test the survey shown after a client's first order. `order` fills and
 * submits the new-order form, then uses the order of started activities to tell whether the survey
 * opened. `surveyDue` asks the server API directly whether a survey still has questions. The first
 * client closes the survey, which must save exactly one result and not offer it again. After
 * signing out, a second client answers it and gets the thank-you text.
 */
package com.zenberel.delivery.client.ui.survey

import android.view.View
import app.resources.ResourceIds
import com.zenberel.delivery.client.submitAndConfirm
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.appAuth
import com.zenberel.delivery.client.closeWelcomeBanner
import com.zenberel.delivery.client.openFormWithTwoAddresses
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.pickAddress
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.switchOnInDevMenu
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.survey.remote.SurveyApi

/**
 * The survey after a client's first order, the remote config's survey flag switched on in the debug menu: one client
 * closes it unanswered, which marks it done at the stand-in, so the next order opens none; a second client answers it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class StandaloneSurveyJobTest {

    /** Places an order through the form, with two new addresses unless [form] is given; the survey screen the app opens over the
     * order's details, or null. */
    private fun MainActivity.order(form: ZenreRixActivity = openFormWithTwoAddresses()): StandaloneSurveyActivity? {
        // Types the order's contents into the form's text field, then waits for the form to take
        // them in before submitting.
        form.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys("Documents")
        HostApp.settle(2000)
        form.submitAndConfirm()
        HostApp.settle(2000)
        // The app starts the survey last, over the order's details, and Robolectric hands the last started activity first.
        val last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()!!.component!!.className
        // If the last activity started was the order details, no survey opened. The details
        // activity is still taken with `HostApp.next` before null is returned.
        if (last == DetailOrderActivity::class.java.name) return null.also { HostApp.next(DetailOrderActivity::class.java) }
        return HostApp.next(StandaloneSurveyActivity::class.java)
    }

    /**
     * A non-empty list of questions means a survey is still due. The `!!` fails the test if the
     * server sends no list.
     */
    private fun surveyDue() = appApi.createApi(SurveyApi::class.java).queryUnfinishedSurvey().blockingGet().questions!!.isNotEmpty()

    @Test
    fun oneClientSkipsTheSurveyAndAnotherAnswersIt() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java).also { it.closeWelcomeBanner() }
        // The survey depends on a remote-config flag, so it is switched on from the debug menu
        // before any order.
        main.switchOnInDevMenu("isSurveyEnabled")
        val skipped = main.order()!!
        // Closing without an answer should finish the survey screen and report exactly one
        // "save-survey-result" call to the server.
        skipped.findViewById<View>(R.id.closeButton)!!.tap()
        HostApp.settle(3000)
        assertTrue(skipped.isFinishing)
        assertEquals(1, HostApp.server.calls().count { it == "save-survey-result" })
        assertFalse(surveyDue())
        main.openTab(ResourceIds.navigation_new_order)
        // The second order reuses the form from the new-order tab and fills both address slots
        // itself, instead of `openFormWithTwoAddresses`.
        val again = HostApp.next(ZenreRixActivity::class.java).apply {
            HostApp.settle(2000)
            pickAddress(0, "", "Gateway of India, Apollo Bandar, Colaba, Mumbai")
            pickAddress(1, "", "Juhu Beach, Juhu, Mumbai")
        }
        // Since the closed survey counts as done, the second order must open only the order's
        // details.
        assertNull(main.order(again))

        // Signs the first client out, so the next sign-up starts a separate account that still has
        // the survey due.
        appAuth.logout().blockingAwait()
        signUpInApp("919876543211", "secret2", "Ravi")
        val answered = HostApp.start(MainActivity::class.java).order()!!
        // Picks an answer and submits it. Only the thank-you text on screen, and nothing left due,
        // count as success.
        answered.tapText("For my business")
        answered.findViewById<View>(R.id.submitButton)!!.tap()
        HostApp.settle(2000)
        assertTrue(HostApp.describe(answered), "Thank you! Your answers help us improve the service." in HostApp.texts(answered.window.decorView))
        assertFalse(surveyDue())
    }
}
