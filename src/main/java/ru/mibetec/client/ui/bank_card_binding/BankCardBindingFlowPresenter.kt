/*
 * Runs the card binding flow. On first attach it shows the explanation screen and requests a
 * binding, which is held in a BehaviorSubject and exposed through events(). The nested screens
 * report back through the listener and callback overrides. Each outcome tracks an analytics event,
 * hands a BankCardBindingAction to the caller's callback and exits the inner router. onCleared
 * opens the binding page from the held URLs, while onCancel and onSuccess write the card list
 * through the repository before finishing.
 */
package ru.mibetec.client.ui.bank_card_binding

import app.logging.logError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddBankCardBindingOpenedEvent
import ru.mibetec.model.analytics.events.AddBankCardErrorEvent
import ru.mibetec.model.analytics.events.AddBankCardExplanationClosedEvent
import ru.mibetec.model.analytics.events.AddBankCardExplanationOpenedEvent
import ru.mibetec.model.analytics.events.AddBankCardSuccessEvent
import ru.mibetec.model.analytics.events.BankCardBindingCloseEvent
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.bank_card.local.BankCardBinding
import schedulers.SchedulerProvider

class BankCardBindingFlowPresenter(
    innerRouter: Router,
    private val callback: (BankCardBindingAction) -> Unit,
    private val screenFactory: BankCardBindingRepository,
    private val strings: StringProvider,
    private val flowType: BankCardBindingFlowType,
    private val bankCardProvider: BankCardRepository,
) : BaseMoxyFlowPresenter<BankCardBindingView>(innerRouter),
    BankCardBindingRepository.BankCardBindingListener,
    BankCardBindingRepository.BankCardBindingCallbacks {

    /**
     * True only while a replaceCards call started by onSuccess is still running; backClick
     * checks it to avoid a second exit.
     */
    private val isBindingInProgress
        get() = disposable != null && disposable?.isDisposed == false

    private var disposable: Disposable? = null
    /**
     * Keeps the last binding, so onCleared can read it later and a late subscriber to events()
     * still receives it. It is empty until the request succeeds.
     */
    private val bankCardSubject = BehaviorSubject.create<BankCardBinding>()
    override fun events(): Observable<BankCardBinding> = bankCardSubject
    /**
     * Read once when the presenter is built. onCancel and onSuccess both pass this same value back
     * to the repository.
     */
    private val cards = bankCardProvider.cards

    /**
     * Shared success exit, reached from onCancel when saveCards reports a card and from onSuccess
     * when replaceCards completes.
     */
    private fun finishFlow() {
        Analytics.track(AddBankCardSuccessEvent(flowType.toAnalyticsFlowType()))
        callback(BankCardBindingAction.BackAction)
        router.exit()
    }

    override fun onCleared() {
        // Does nothing until the binding request has delivered a value. After that, each call
        // replaces the current screen with the binding page built from the held URLs.
        bankCardSubject.value?.let { binding ->
            router.replaceScreen(screenFactory.createBinding(binding.bindingUrl, binding.successUrl, binding.failUrl))
            Analytics.track(AddBankCardBindingOpenedEvent(flowType.toAnalyticsFlowType()))
        }
    }

    override fun onFailure() {
        Analytics.track(AddBankCardErrorEvent(flowType.toAnalyticsFlowType()))
        callback.invoke(BankCardBindingAction.ConfirmAction)
        router.exit()
    }

    override fun onCancel() {
        // Returns early while the replaceCards call from onSuccess is still running, so the two
        // paths don't both exit the flow.
        if (isBindingInProgress) {
            return
        }

        bankCardProvider
                .saveCards(cards)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe { viewState.setFullscreenProgressVisible(true) }
                .subscribe({ isCardPresented ->
                    if (isCardPresented == true) {
                        finishFlow()
                    } else {
                        Analytics.track(BankCardBindingCloseEvent(flowType.toAnalyticsFlowType()))
                        callback.invoke(BankCardBindingAction.CloseAction)
                        router.exit()
                    }
                }, {
                    // On failure the flow stays open and only the progress view is hidden, so the
                    // user can act again.
                    logError(it as Throwable) { "Failed to save bank cards" }
                    viewState.setFullscreenProgressVisible(false)
                }).addUntilDestroy()
    }

    override fun onRetry() {
        Analytics.track(BankCardBindingCloseEvent(flowType.toAnalyticsFlowType()))
        Analytics.track(AddBankCardExplanationClosedEvent(flowType.toAnalyticsFlowType()))

        callback.invoke(BankCardBindingAction.CloseAction)
        router.exit()
    }

    override fun onSuccess() {
        val progressTransformer = DelayedProgressCompletableTransformer(
            { viewState.setFullscreenProgressVisible(true) },
            { viewState.setFullscreenProgressVisible(false) }
        )

        // Cancels a replaceCards call left over from an earlier onSuccess before a new one starts.
        disposable?.dispose()

        bankCardProvider.replaceCards(cards)
                .subscribeOn(SchedulerProvider.io())
                .compose(progressTransformer)
                .doOnSubscribe { disposable = it }
                .subscribe({
                    finishFlow()
                }, {
                    logError(it) { "Failed to replace bank cards" }
                    viewState.setFullscreenProgressVisible(false)
                }).addUntilDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        router.replaceScreen(screenFactory.cardBindingState)
        Analytics.track(AddBankCardExplanationOpenedEvent(flowType.toAnalyticsFlowType()))

        @Suppress("UNCHECKED_CAST")
        (bankCardProvider.requestBankCardBinding() as Single<BankCardBinding>)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ bankCardSubject.onNext(it) }, {
                    logError(it) { "Failed to request bank card binding" }
                    // Picks the message in this order: CARD_ALREADY_EXISTS wins over
                    // REQUESTS_LIMIT_EXCEEDED when both are present, and after that the first
                    // error's own code is used. stringExpiry covers an empty error list or any
                    // non-ApiException. For example, a list holding some other type followed by
                    // REQUESTS_LIMIT_EXCEEDED gives stringError, not the first error's message.
                    val errorText = (it as? ApiException)
                        ?.let { error ->
                            if (error.apiErrors.any { err -> err.type == ApiErrorType.CARD_ALREADY_EXISTS }) {
                                strings.getString(BankCardBindingStrings.stringCardNumber)
                            } else if (error.apiErrors.any { err -> err.type == ApiErrorType.REQUESTS_LIMIT_EXCEEDED }) {
                                strings.getString(BankCardBindingStrings.stringError)
                            } else if (error.apiErrors.isNotEmpty()) {
                                strings.getErrorMessage(error.apiErrors.first().rawCode)
                            } else {
                                strings.getString(BankCardBindingStrings.stringExpiry)
                            }
                        }
                        ?: run { strings.getString(BankCardBindingStrings.stringExpiry) }
                    viewState.showError(errorText)
                    // A failed request ends the flow after the snackbar without calling the
                    // callback.
                    router.exit()
                }).addUntilDestroy()
    }

    companion object
}
