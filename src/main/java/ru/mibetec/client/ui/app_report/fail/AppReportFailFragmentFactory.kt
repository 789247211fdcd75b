/*
 * Builds the report fail screen for navigation, creating a new fragment on each call.
 */
package ru.mibetec.client.ui.app_report.fail

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class AppReportFailFragmentFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): AppReportFailFragment = AppReportFailFragment.newInstance()
}
