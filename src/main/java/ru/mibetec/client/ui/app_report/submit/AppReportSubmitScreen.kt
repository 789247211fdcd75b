/*
 * Navigation screen that holds the report fields and turns them into an AppReportSubmitFragment
 * through newInstance.
 */
package ru.mibetec.client.ui.app_report.submit

import androidx.fragment.app.FragmentFactory

import app.navigation.ScreenFactory

class AppReportSubmitScreen(
    private val topicId: Long,
    private val description: String,
    private val screenshotBase64: String?,
    private val logBase64: String?
): ScreenFactory {

    /**
     * The supplied FragmentFactory is ignored, and a new fragment is built on each call.
     */
    override fun createFragment(factory: FragmentFactory): AppReportSubmitFragment {
        return AppReportSubmitFragment.newInstance(
            this.topicId,
            this.description,
            this.screenshotBase64,
            this.logBase64
        )
    }
}
