/*
 * Coordinates the app report flow through the inner router. It opens the report screen on first
 * attach and tracks analytics events. It reacts to callbacks from the step screens. Sending a
 * report stores its arguments, so a later back or retry can rebuild the same report screen.
 */
package ru.mibetec.client.ui.app_report

import moxy.MvpView
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppReportEvents
import ru.mibetec.model.analytics.events.AppReportOpenedEvent
import ru.mibetec.model.analytics.events.AppReportPhotoAddedEvent
import ru.mibetec.model.analytics.events.AppReportPhotoRemovedEvent

/**
 * Flow coordinator of the app report.
 * Opens the first screen and handles navigation between steps
 */
class AppReportFlowPresenter(
    innerRouter: Router,
    private val screenFactory: AppReportFlowNavigation
) : BaseMoxyFlowPresenter<MvpView>(innerRouter),
    AppReportFlowNavigation.ReportEventListener,
    AppReportFlowNavigation.PhotoEventListener,
    AppReportFlowNavigation.RetryListener,
    AppReportFlowNavigation.ReportStepListener {

    /** Arguments of the last sent report, used to reopen it on back */
    private var orderId: Long? = null

    private var description: String? = null

    private var category: String? = null

    private var subcategory: String? = null

    override fun onReportSent(
        orderId: Long,
        description: String,
        category: String?,
        subCategory: String?
    ) {
        // These values are kept so that onBack can rebuild the same report screen later.
        this.orderId = orderId
        this.description = description
        this.category = category
        this.subcategory = subCategory

        // navigateTo pushes the screen onto the inner stack, keeping the previous step beneath it.
        router.navigateTo(
            screenFactory.routeToReport(
                orderId,
                description,
                category,
                subCategory
            )
        )
    }

    override fun onCancel() {
        // This pops the current screen from the inner router's stack.
        router.exit()
    }

    override fun onPhotoAdded() {
        // The flag is true only after a report with a non-null category has been stored by
        // onReportSent.
        Analytics.track(
            AppReportPhotoAddedEvent(
                AppReportEvents.ReportTrigger.PROFILE,
                category != null
            )
        )
        // newRootScreen clears the stack, so back navigation cannot return to the report steps.
        router.newRootScreen(screenFactory.feedbackRouter())
    }

    override fun onPhotoRemoved() {
        Analytics.track(
            AppReportPhotoRemovedEvent(
                AppReportEvents.ReportTrigger.PROFILE,
                category != null
            )
        )
        // This swaps out only the top screen.
        router.replaceScreen(screenFactory.photoRouter())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        Analytics.track(
            AppReportOpenedEvent(
                AppReportEvents.ReportTrigger.PROFILE
            )
        )
        // The report screen replaces the top screen rather than being pushed, so it becomes the
        // flow's first step.
        router.replaceScreen(screenFactory.reportRouter())
    }

    override fun onBack() {
        // If no report was sent yet, or no description was stored, the stack is reset to the
        // report screen. For example, after onReportSent(42, "text", null, null), the top screen
        // is replaced with routeToReport(42, "text", null, null).
        when {
            orderId == null -> {
                router.newRootScreen(screenFactory.reportRouter())
            }

            description == null -> {
                router.newRootScreen(
                    screenFactory.reportRouter()
                )
            }

            else -> {
                // The non-null assertions rely on the earlier branches having already excluded a
                // null orderId and description.
                router.replaceScreen(
                    screenFactory.routeToReport(
                        orderId!!,
                        description!!,
                        category,
                        subcategory
                    )
                )
            }
        }
    }
}
