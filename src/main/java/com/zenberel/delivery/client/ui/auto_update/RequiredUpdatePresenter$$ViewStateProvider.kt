package com.zenberel.delivery.client.ui.auto_update

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this class by the presenter's name plus the "$$ViewStateProvider" suffix
open class `RequiredUpdatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `RequiredUpdateView$$State`()
    }
}
