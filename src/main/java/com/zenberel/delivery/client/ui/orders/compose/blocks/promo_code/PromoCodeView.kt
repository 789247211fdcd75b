/*
 * Declares the promo code block's view: hint, code text, a nullable error, button state, and a
 * registration launch whose three arguments may be null.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface PromoCodeView : MvpView {
    fun setPromoHint(text: String)
    fun setPromoCode(promoCode: CharSequence)
    fun setPromoError(errorText: CharSequence?)
    fun setButtonState(promoCodeButtonState: PromoCodeButtonState)
    fun launchRegistration(phone: String?, promo: String?, title: String?)
}
