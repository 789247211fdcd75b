/*
 * Applying AddToEndSingleStrategy to the whole interface makes each method keep only its latest
 * call for replay.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailRecipientPointErrorView : MvpView {
    fun showMessage(message: String)
    fun showButtonTitle(text: String)
}
