/*
 * Fills the success screen with two localized strings when the first view attaches. It sends the
 * close action to the parent flow's RetryListener as onCancel.
 */
package ru.mibetec.client.ui.app_report.success

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation
import ru.mibetec.client.ui.app_report.AppReportStrings

class AppReportSuccessPresenter(
    private val coordinator: AppReportFlowNavigation.RetryListener,
    private val strings: StringProvider
) : BaseMoxyPresenter<AppReportSuccessView>() {

    fun onClose() {
        coordinator.onCancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Running this in onFirstViewAttach means the texts are set once, and Moxy's view state
        // replays them to views that are recreated later.
        viewState.setTitleText(strings.getString(AppReportStrings.reportContactLabel))
        viewState.setText(strings.getString(AppReportStrings.reportPhotoLabel))
    }
}
