/*
 * Fills the explanation screen's texts and reveals its button once the coordinator's event stream
 * emits. Button presses are forwarded to that coordinator, which BankCardBindingPresenterFactory
 * looks up.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import localization.StringProvider
import app.logging.LogFacade
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository.BankCardBindingListener
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStrings
import schedulers.SchedulerProvider

class BankCardBindingExplanationPresenter(
    private val coordinator: BankCardBindingListener,
    private val strings: StringProvider
) : BaseMoxyPresenter<BankCardBindingExplanationView>() {

    fun onProceedClicked() {
        coordinator.onCleared()
    }

    fun onBackClicked() {
        coordinator.onRetry()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setText(strings.getString(BankCardBindingStrings.stringTitle))
        viewState.setButtonText(strings.getString(BankCardBindingStrings.stringSubtitle))

        // On every emission, on the main thread, hides the progress bar and shows the button. An
        // error is only logged, so the progress bar stays visible.
        coordinator.events().observeOn(SchedulerProvider.mainThread()).subscribe(
            { viewState.showButton() },
            { error -> LogFacade.error(error) { "Failed to await binding config" } }
        )
    }

    /**
     * Runs on every attach, including after recreation, so the keyboard is hidden each time the
     * screen appears.
     */
    override fun attachView(view: BankCardBindingExplanationView) {
        super.attachView(view)

        view.hideKeyboard()
    }
}
