/*
 * Declares the insurance block's view: amount, hint and conditions text, nullable error and
 * warning, and padding as separate show and hide calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface ZenreRixInsuranceView : MvpView {
    fun setInsuranceAmount(amount: String)
    fun setAmountError(error: String?)
    fun setHint(text: String)
    fun setConditionsText(text: String)
    fun setZeroInsuranceWarning(warning: String?)
    fun showBottomPadding()
    fun hideBottomPadding()
}
