/*
 * Runs the payment-methods flow. On first attach it makes the cards screen the root of the inner
 * router. As the child screen contract, it passes progress, error and success messages to the flow
 * fragment and handles back by exiting the router.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileScreen
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class PaymentMethodsProfileFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: PaymentMethodsProfileFlowScreenFactoryContract
) : BaseMoxyFlowPresenter<Finishable>(innerRouter), PaymentMethodsProfileScreen {

    override fun navigateBack() {
        router.exit()
    }

    override fun showError(text: String) {
        viewState.showError(text)
    }

    override fun showProgress(loadingText: String) {
        viewState.showProgress(loadingText)
    }

    override fun hideProgress() {
        viewState.hideProgress()
    }

    override fun showSuccess(text: String) {
        viewState.showSuccess(text)
    }

    /**
     * Moxy calls this once per presenter, so the root screen is set only once and not again on
     * view recreation; newRootScreen clears anything already on the inner stack.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        router.newRootScreen(screenFactoryContract.genCards())
    }
}
