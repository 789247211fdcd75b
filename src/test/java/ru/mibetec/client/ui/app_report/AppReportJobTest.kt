/*
 * Runs the whole app under Robolectric through HostApp. The test goes from the main screen to the
 * profile tab, About, and then the report screen. Each screen is reached by tapping its visible
 * text and then taking the next started activity of the given class. HostApp.settle lets pending
 * work finish before each check.
 */
package ru.mibetec.client.ui.app_report

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.resources.ResourceIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.tapTextInDialog
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment

/** About → report a problem; a report sent without a topic is refused on the screen, one with a topic and a comment reaches the server, and the success screen's button closes the report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AppReportJobTest {

    @Test
    fun aReportWithATopicAndACommentIsSent() {
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_profile)
        main.tapText(main.getString(R.string.aboutTitle))
        val about = HostApp.next(AboutActivity::class.java)
        about.tapText(about.getString(R.string.report_problem_title))
        val report = HostApp.next(AppReportActivity::class.java)
        // The submit button is fetched once and used for both tries. So the same view must stay in
        // place while the topic error shows.
        val submit = report.viewOf<AppReportFragment, View>(R.id.submitButton)

        submit.tap()
        HostApp.settle()
        // The first tap has no topic yet. The error view must be shown instead of the report going
        // out.
        assertTrue(report.viewOf<AppReportFragment, View>(R.id.topicError).isShown)

        report.tapText(report.getString(R.string.app_report_topic))
        HostApp.settle()
        // The topic is chosen in the dialog by its visible text. The fragment's title must then
        // show it.
        tapTextInDialog("Payment question")
        assertEquals("Payment question", report.viewOf<AppReportFragment, TextView>(R.id.titleText).text.toString())
        report.viewOf<AppReportFragment, EditText>(R.id.commentView).setText("Charged twice")
        submit.tap()
        // The longer settle lets the send and the switch to the success fragment finish before the
        // check.
        HostApp.settle(3000)
        assertNotNull(HostApp.describe(report), report.fragment<AppReportSuccessFragment>())
        // Only create-report calls are kept, so a list of exactly one means the refused first tap
        // sent nothing.
        assertEquals(listOf("create-report"), HostApp.server.calls().filter { it == "create-report" })

        report.tapText(report.getString(R.string.reportCloseLabel))
        // The success screen's close label must finish the whole activity.
        assertTrue(HostApp.describe(report), report.isFinishing)
    }
}
