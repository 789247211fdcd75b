/*
 * Fills the fail screen's three texts on first attach and forwards the user's choices to the flow
 * coordinator. Retry maps to onBack and close maps to onCancel.
 */
package ru.mibetec.client.ui.app_report.fail

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation
import ru.mibetec.client.ui.app_report.AppReportStrings

/** Presentation logic for the report fail step */
class AppReportFailPresenter(
    private val coordinator: AppReportFlowNavigation.ReportStepListener,
    private val strings: StringProvider
) : BaseMoxyPresenter<AppReportFailView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The texts are resolved through the string provider and pushed once through viewState.
        viewState.setTitleText(strings.getString(AppReportStrings.reportContactLabel))
        viewState.setText(strings.getString(AppReportStrings.reportCancelLabel))
        viewState.setButtonText(strings.getString(AppReportStrings.reportErrorMessage))
    }

    fun retry() {
        // In AppReportFlowPresenter, onBack reopens the last sent report, or the report screen if
        // none was stored.
        coordinator.onBack()
    }

    fun close() {
        // In AppReportFlowPresenter, onCancel exits the inner router.
        coordinator.onCancel()
    }
}
