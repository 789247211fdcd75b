/*
 * Builds the report presenter. It finds the event listener through the fragment's parent chain and
 * passes it to the presenter together with the supplied strings, topic provider and log exporter.
 * The presenter sends the finished report and cancel events to that listener.
 */
package ru.mibetec.client.ui.app_report.report

import app.logging.LogExporter
import ru.mibetec.client.model.app_report.AppReportContract
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation
import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.findParentCoordinator

class AppReportPresenterFactory: FragmentRouterResolver() {

    fun createPresenter(
        fragment: AppReportFragment,
        strings: StringProvider,
        appReportProvider: AppReportContract,
        logFileResolver: LogExporter,
    ): AppReportPresenter {
        // Nearest parent fragment (or its presenter) implementing the listener, else the activity
        val coordinator: AppReportFlowNavigation.ReportEventListener = fragment.findParentCoordinator()

        return AppReportPresenter(
            coordinator = coordinator,
            strings = strings,
            appReportProvider = appReportProvider,
            logFileResolver = logFileResolver,
        )
    }
}
