/*
 * A Cicerone screen for the report success step that builds the fragment directly and ignores the
 * FragmentFactory it is given.
 */
package ru.mibetec.client.ui.app_report.success

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class AppReportSuccessScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): AppReportSuccessFragment = AppReportSuccessFragment.createInstance()
}
