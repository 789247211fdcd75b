/*
 * Builds the submit presenter for a fragment. The flow coordinator is found among the fragment's
 * parents, and the report fields come from the fragment's argument-backed properties.
 */
package ru.mibetec.client.ui.app_report.submit

import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.findParentCoordinator

import ru.mibetec.client.model.app_report.AppReportContract
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation

class AppReportSubmitPresenterFactory() : FragmentRouterResolver() {
    fun createPresenter(
        fragment: AppReportSubmitFragment,
        appReportProvider: AppReportContract,
    ): AppReportSubmitPresenter {
        val coordinator = fragment.findParentCoordinator<AppReportFlowNavigation.PhotoEventListener>()

        // Reading these properties triggers their lazy argument lookup, so the fragment must
        // already hold its arguments Bundle.
        return AppReportSubmitPresenter(
            coordinator,
            appReportProvider,
            fragment.topicId,
            fragment.description,
            fragment.screenshotBase64,
            fragment.logBase64
        )
    }
}
