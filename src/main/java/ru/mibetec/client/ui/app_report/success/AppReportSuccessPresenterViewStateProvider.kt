/*
 * Gives Moxy a new AppReportSuccessViewState to use for the success presenter.
 */
package ru.mibetec.client.ui.app_report.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AppReportSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AppReportSuccessViewState()
}
