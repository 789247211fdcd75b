/*
 * Creates the report screen through AppReportFragment.create(), leaving the given FragmentFactory
 * unused.
 */
package ru.mibetec.client.ui.app_report.report

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class AppReportScreenFactory: ScreenFactory {

    override fun createFragment(
        factory: FragmentFactory
    ): AppReportFragment {
        return AppReportFragment.create()
    }
}
