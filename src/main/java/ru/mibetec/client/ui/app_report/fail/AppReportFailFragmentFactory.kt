package ru.mibetec.client.ui.app_report.fail

import androidx.fragment.app.FragmentFactory
import o5.d_2

class AppReportFailFragmentFactory : d_2 {
    /**
     * The FragmentFactory argument is ignored, and a new fragment is created on every call.
     */
    override fun a(factory: FragmentFactory): AppReportFailFragment = AppReportFailFragment.newInstance()
}
