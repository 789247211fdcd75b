/*
 * Gives Moxy a new PaymentMethodsProfileViewState whenever it asks for the view state of
 * PaymentMethodsProfilePresenter.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodsProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodsProfileViewState()
    }
}
