/*
 * Drives the card binding web screen. On first attach it sets the title and loads the binding
 * page, then checks each URL the page finishes loading. A match with the success or fail address
 * shows a message and reports the outcome to the coordinator. Web errors are only recorded, and
 * goBack cancels through the coordinator.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStrings
import ru.mibetec.client.ui.bank_card_binding.error.RedirectToFailException
import ru.mibetec.client.ui.bank_card_binding.error.WebErrorException

class BankCardBindingPresenter(
    private val coordinator: BankCardBindingRepository.BankCardBindingCallbacks,
    private val strings: StringProvider,
    private val bindingUrl: String,
    private val successUrl: String,
    private val failUrl: String
) : BaseMoxyPresenter<BankCardBindingView>() {

    /**
     * Moxy calls this once per presenter, so the title and the first load are not repeated when a
     * view reattaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(BankCardBindingStrings.stringSubmit))
        viewState.loadUrl(bindingUrl)
    }

    fun onUrlLoaded(url: String) {
        when {
            url.equals(successUrl, true) -> {
                viewState.showSuccessMessage(strings.getString(BankCardBindingStrings.stringCvc))
                coordinator.onSuccess()
            }
            url.equals(failUrl, true) -> {
                CrashReporter.recordError(RedirectToFailException())
                viewState.showFailureMessage(strings.getString(BankCardBindingStrings.stringExpiry))
                coordinator.onFailure()
            }
        }
    }

    /**
     * Only records the error; the screen stays open and no message is shown.
     */
    fun onWebError() {
        CrashReporter.recordError(WebErrorException())
    }

    fun goBack() {
        coordinator.onCancel()
    }
}
