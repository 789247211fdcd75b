/*
 * Declares for each method how a flow view call is stored for replay;
 * DetailRecipientPointFlowView$$State follows these strategies and tags.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DetailRecipientPointFlowView : MvpView {
    /**
     * Both loading methods carry the tag "loading", so the later of showLoading and hideLoading
     * replaces the earlier in the queue.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccess(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPhoto(imageUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotificationPermissionDialog()
}
