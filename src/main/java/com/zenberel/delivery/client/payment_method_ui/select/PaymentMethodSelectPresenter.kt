/*
 * Keeps the current payment choice for the selection sheet. It fills the view once on first
 * attach, and sends the final choice or a cancellation to the listener. Every exit path collapses
 * the sheet. The fragment then reports the collapse back, and onSheetDismissed closes it.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import com.zenberel.delivery.client.R
import localization.StringProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class PaymentMethodSelectPresenter(
        private val paymentTypes: ArrayList<PaymentType>,
        private var selectedPaymentType: PaymentType?,
        private var selectedBankCardId: Int?,
        private val orderPaymentProvider: OrderPaymentProvider?,
        private val strings: StringProvider,
        private val listener: PaymentMethodSelectListener
) : BaseMvpPresenter<PaymentMethodSelectView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(strings.getString(R.string.payment_method_screen_title))
        viewState.setButtonText(strings.getString(R.string.payment_method_screen_select_button))

        viewState.showPaymentMethods(paymentTypes, selectedPaymentType, selectedBankCardId, orderPaymentProvider)

        // Confirm starts disabled when nothing was preselected and is enabled by the first
        // setPaymentMethod.
        viewState.setConfirmButtonEnabled(selectedPaymentType != null)
    }

    fun setPaymentMethod(paymentMethod: PaymentType, bankCardId: Int?) {
        selectedPaymentType = paymentMethod
        selectedBankCardId = bankCardId
        viewState.setConfirmButtonEnabled(true)
    }

    fun cancel() {
        listener.onCancelled()
        viewState.collapse()
    }

    fun confirm() {
        // The !! depends on confirm being clickable only once a type is set, either preselected or
        // through setPaymentMethod.
        listener.onPaymentMethodSelected(selectedPaymentType!!, selectedBankCardId)
        viewState.collapse()
    }

    fun onRootTapped() {
        viewState.collapse()
    }

    fun onSheetDismissed() {
        // Reached from the fragment when the panel leaves the expanded state, after any collapse.
        viewState.exit()
    }
}
