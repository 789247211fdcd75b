package ru.mibetec.client.ui.app_report.fail

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation

/**
 * Provider for the Moxy presenter: resolves dependencies and creates the presenter instance
 */
class AppReportFailPresenterProvider : FragmentRouterResolver() {
    /**
     * The search starts at the parent fragment, so the fragment being created is never taken as
     * its own coordinator.
     */
    fun providePresenter(
        fragment: AppReportFailFragment,
        strings: StringProvider
    ): AppReportFailPresenter {
        var current: Fragment? = fragment.parentFragment

        var coordinator: AppReportFlowNavigation.ReportStepListener? = null

        // Walks up the parents: a parent's presenter is checked before the parent itself
        while (current != null) {
            // Bottom-panel flow fragments are not BaseMoxyFragments,
            // so they are checked separately from BaseMoxyFragment.
            val presenter: Any? = when (current) {
                is BaseMoxyFragment<*> -> current.presenter
                is BaseMoxyBottomPanelFlowFragment<*> -> current.presenter
                else -> null
            }
            if (presenter is AppReportFlowNavigation.ReportStepListener) {
                coordinator = presenter
                break
            }
            if (current is AppReportFlowNavigation.ReportStepListener) {
                coordinator = current
                break
            }
            current = current.parentFragment
        }

        // The activity is the last fallback. If it does not implement the listener either,
        // creation fails with IllegalStateException instead of leaving a retry button that does
        // nothing.
        if (coordinator == null) {
            coordinator = fragment.activity as? AppReportFlowNavigation.ReportStepListener
                ?: error(
                    "Fragment ${fragment::class.java.simpleName} has no parent coordinator of " +
                        AppReportFlowNavigation.ReportStepListener::class.qualifiedName
                )
        }

        return AppReportFailPresenter(
            coordinator,
            strings
        )
    }
}
