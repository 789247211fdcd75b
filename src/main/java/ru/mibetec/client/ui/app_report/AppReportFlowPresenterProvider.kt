package ru.mibetec.client.ui.app_report

import app.ui.FragmentRouterResolver
import n5.m_2

/**
 * Provider for the Moxy presenter: resolves dependencies and creates the presenter instance
 */
class AppReportFlowPresenterProvider : FragmentRouterResolver() {
    /**
     * The casted router must be a m_2, otherwise this cast throws ClassCastException while the
     * presenter is being created.
     */
    fun providePresenter(
        fragment: AppReportFlowFragment,
        screenFactory: AppReportFlowNavigation
    ): AppReportFlowPresenter = AppReportFlowPresenter(
        fragment.getCicerone().b() as m_2,
        screenFactory
    )
}
