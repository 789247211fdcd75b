/*
 * Sends the app report once, when the first view attaches, and reports the outcome to the flow
 * coordinator instead of the view.
 */
package ru.mibetec.client.ui.app_report.submit

import app.logging.LogFacade

import moxy.MvpView

import org.joda.time.Duration

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.app_report.AppReportContract
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation

class AppReportSubmitPresenter(
    private val coordinator: AppReportFlowNavigation.PhotoEventListener,
    private val appReportProvider: AppReportContract,
    private val topicId: Long,
    private val description: String,
    private val screenshotBase64: String?,
    private val logBase64: String?
) : BaseMoxyPresenter<MvpView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The request passes through a transformer built with two empty callbacks and a 2000 ms
        // delay before it is subscribed.
        appReportProvider.createReport(topicId, description, null, null, false)
            .compose(DelayedProgressCompletableTransformer({}, {}, delay = Duration(2000L)))
            .subscribe({
                // Both success and failure end in a coordinator call, so the flow moves on either
                // way. A failure is logged first.
                coordinator.onPhotoAdded()
            }, { error ->
                LogFacade.error(error) { "Failed to submit app report"}
                coordinator.onPhotoRemoved()
            })
            .addUntilDestroy()
    }
}
