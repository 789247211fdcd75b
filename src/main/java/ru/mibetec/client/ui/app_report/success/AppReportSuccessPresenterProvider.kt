/*
 * Builds the success presenter from the fragment's parent coordinator and a StringProvider. It
 * fails fast when the fragment sits outside a flow that implements RetryListener.
 */
package ru.mibetec.client.ui.app_report.success

import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.findParentCoordinator
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation

class AppReportSuccessPresenterProvider : FragmentRouterResolver() {

    fun createPresenter(
        fragment: AppReportSuccessFragment,
        strings: StringProvider
    ): AppReportSuccessPresenter {

        val coordinator: AppReportFlowNavigation.RetryListener? = fragment.findParentCoordinator()
        // When no parent is found, check throws an IllegalStateException whose message names the
        // fragment class and the missing interface.
        check(coordinator != null) {
            "Fragment ${fragment::class.java.simpleName} has no parent coordinator of " +
                "${AppReportFlowNavigation.RetryListener::class.qualifiedName}"
        }

        return AppReportSuccessPresenter(coordinator, strings)
    }
}
