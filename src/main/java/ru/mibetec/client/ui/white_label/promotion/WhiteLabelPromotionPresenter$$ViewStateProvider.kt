/*
 * Hands Moxy a new PromotionView$$State on each call; that object queues presenter calls and
 * replays them to views.
 */
package ru.mibetec.client.ui.white_label.promotion

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `WhiteLabelPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PromotionView$$State`()
    }
}
