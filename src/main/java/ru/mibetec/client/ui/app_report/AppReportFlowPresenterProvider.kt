package ru.mibetec.client.ui.app_report

import app.ui.FragmentRouterResolver

/**
 * Provider for the Moxy presenter: resolves dependencies and creates the presenter instance
 */
class AppReportFlowPresenterProvider : FragmentRouterResolver() {
    /**
     * The presenter navigates with the flow fragment's own (inner) router.
     */
    fun providePresenter(
        fragment: AppReportFlowFragment,
        screenFactory: AppReportFlowNavigation
    ): AppReportFlowPresenter = AppReportFlowPresenter(
        fragment.getCicerone().router,
        screenFactory
    )
}
