/*
 * Declares the templates-based insurance block's view. Conditions are a CharSequence, so styled
 * text can pass through, and showError accepts null.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import moxy.MvpView

/** The view of the insurance block (templates variant) that the presenter drives. */
interface ZenreRixInsuranceView : MvpView {
    fun setInsuranceHint(text: String)
    fun showConditionsText(text: CharSequence)
    fun showTemplates(templates: List<InsuranceTemplateViewItem>)
    fun showError(error: String?)
    fun showBottomPadding()
    fun hideBottomPadding()
}
