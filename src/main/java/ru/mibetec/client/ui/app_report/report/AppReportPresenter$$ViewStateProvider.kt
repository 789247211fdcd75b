/*
 * getViewState returns a new AppReportView$$State on every call, so each caller gets its own
 * command queue.
 */
package ru.mibetec.client.ui.app_report.report

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy (which looks it up by the presenter's name) with the view state of AppReportPresenter.
 */
open class `AppReportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AppReportView$$State`()
}
