package ru.mibetec.client.ui.app_report.submit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
open class `AppReportSubmitPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A fresh view state per call; nothing is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return AppReportSubmitViewState()
    }
}
