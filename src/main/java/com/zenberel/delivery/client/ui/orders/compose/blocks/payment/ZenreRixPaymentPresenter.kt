/*
 * Runs the payment block of the order form. It builds a view model from the settings, the form
 * state, the calculation and the saved bank cards, and turns user actions into changes on the
 * shared form plus analytics calls. createViewModel caches the settings, so updatePaymentTypes
 * does nothing until a view model has been built. After the first view attach, each card list that
 * arrives does one of three things: selects a newly bound card, falls back to the first card when
 * the chosen one is gone, or just refreshes. A back result from card binding arms that new-card
 * detection and reloads the cards.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import app.logging.LogFacade
import moxy.InjectViewState
import timezone.TimeZoneProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingAction
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import localization.StringProvider
import schedulers.SchedulerProvider

@InjectViewState
class ZenreRixPaymentPresenter(
    form: ZenreRixForm,
    private val authProvider: AuthProviderContract,
    private val bankCardProvider: BankCardRepository,
    private val strings: StringProvider,
    private val timeZoneProvider: TimeZoneProvider,
    private val dateFormatter: DateFormatter2,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val appConfigProvider: AppConfigRepository,
    private val paymentMethodProvider: PaymentMethodProvider
) : MvpZenreRixBlockPresenter<ZenreRixPaymentView, ZenreRixPaymentViewModel>(form) {

    /**
     * Set by the back result of card binding. Cleared only when the card observer sees a different
     * last card.
     */
    private var selectNewCardPending: Boolean = false
    private var selectedBankCard: BankCard? = null
    /**
     * Cached by createViewModel and stays null until the first view model is built.
     */
    private var settings: ZenreRixSettings? = null
    /**
     * Payment type recorded when the method list was last shown. It is passed to analytics as the
     * previous type when the user picks one.
     */
    private var selectedPaymentType: PaymentType? = null

    fun onBankCardBindingResult(result: BankCardBindingAction) {
        // Close and confirm results change nothing here. Only the back result arms new-card
        // detection.
        when (result) {
            BankCardBindingAction.CloseAction -> { }
            BankCardBindingAction.ConfirmAction -> { }
            BankCardBindingAction.BackAction -> {
                selectNewCardPending = true
                // Remember the current last card so a newly bound one can be detected
                selectedBankCard = bankCardProvider.cards.lastOrNull()
                // The reload result is ignored, because the new list arrives through the
                // observeCards subscription. Failures are only logged.
                bankCardProvider.loadCards()
                    .ignoreElement()
                    .subscribe({}, { LogFacade.error(it) { "Failed to update bank cards" } })
            }
        }
    }

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixPaymentViewModel {
        this.settings = settings
        // The last argument is true only when the server config has a top-up balance provider.
        return ZenreRixPaymentViewModel.create(
            authProvider.peekUser(),
            settings,
            data,
            calculation,
            bankCardProvider.cards,
            authProvider.isAuthorized(),
            strings,
            timeZoneProvider,
            dateFormatter,
            currencyFormatProvider,
            appConfigProvider.serverLocal.topUpBalanceProvider != null
        )
    }

    fun onUrlClicked(url: String) {
        // Every "/app-links/" part is removed. Only a remainder exactly equal to "top-up" opens
        // the top-up screen, and other app links are ignored.
        if (url.contains("/app-links/")) {
            val screen = url.replace("/app-links/", "").takeUnless { it.isBlank() }
            if (screen == "top-up") {
                viewState.openTopUpBalance()
            }
        } else {
            viewState.openUrl(url)
        }
    }

    fun onAddBankCardClicked() {
        // Unauthorized users get no response to this click.
        if (authProvider.isAuthorized()) {
            form.analytics.showProgress()
            viewState.openAddCardScreen()
        }
    }

    fun onBankCardPositionSelected(index: Int) {
        form.markAddressSelected(index)
    }

    fun onPaymentTypeSelected(paymentType: PaymentType, bankCardId: Int?) {
        if (bankCardId != null) {
            form.changeSelectedIndex(bankCardId)
            // This is the card's position in the current list, or -1 if no card has that id.
            form.analytics.setVolume(bankCardProvider.cards.indexOfFirst { it.id == bankCardId })
        }
        // Passes the new type, the type recorded by updatePaymentTypes, and the default for the
        // form type, which is null while settings are uncached.
        form.analytics.setPaymentTypes(paymentType, selectedPaymentType, settings?.defaultPaymentTypes?.get(form.currentState.formType))
        form.changePaymentType(paymentType)
    }

    override fun renderViewModel(viewModel: ZenreRixPaymentViewModel) {
        viewState.showViewModel(viewModel)
    }

    fun updatePaymentTypes() {
        val settings = settings ?: return
        // Card payment is allowed unless the current form type is listed as excluded.
        val canPayByCard = settings.paymentSystemExcludedFormTypes.contains(
            form.currentState.formType
        ).not()
        // Throws if the settings define no payment types for the current form type.
        val paymentTypes: List<PaymentType> =
            settings.availablePaymentTypes[form.currentState.formType] ?: throw IllegalStateException(
                "payment types for ${form.currentState.formType} wasn't found"
            )
        val filteredTypes = paymentTypes.mapNotNull { type ->
            when (type) {
                // Drops PAYMENT_SYSTEM when card payment is excluded and keeps every other type.
                PaymentType.PAYMENT_SYSTEM -> type.takeIf { canPayByCard }
                else -> type
            }
        }

        selectedPaymentType = form.currentState.currentPaymentType
        form.analytics.setPaymentMethods(
            form.currentState.currentPaymentType,
            settings.defaultPaymentTypes[form.currentState.formType]
        )
        viewState.showPaymentMethodSelect(
            filteredTypes,
            form.currentState.currentPaymentType,
            form.currentState.bankCardId,
            form.settings.orderPaymentProvider
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(
            bankCardProvider
                .observeCards()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { cards ->
                    val selectedIndexExists =
                        form.currentState.bankCardId?.let { index -> cards.any { it.id == index } } == true
                    // While detection is armed, a card list is treated as containing a new card
                    // only if its last card differs from the one remembered at binding.
                    if (selectNewCardPending) {
                        if (cards.isNotEmpty() && cards.last() != selectedBankCard) {
                            selectNewCardPending = false
                            // Switches to card payment only if the provider offers BANK_CARD. The
                            // new card is selected either way.
                            paymentMethodProvider.getPaymentMethods()
                                .firstOrNull { it == PaymentMethod.BANK_CARD }?.let {
                                    form.changePaymentType(PaymentType.fromPaymentMethod(it))
                                }
                            form.changeSelectedIndex(cards.last().id)
                            renderViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                        } else {
                            // No new card yet, so detection stays armed for later emissions.
                            updateViewModel()
                        }
                    } else {
                        // If the selected card id is null or missing, the first card is chosen.
                        // For example, a selected id 7 with card ids [3, 5] selects 3. An empty
                        // list only refreshes.
                        if (!selectedIndexExists && cards.isNotEmpty()) {
                            form.changeSelectedIndex(cards.first().id)
                            renderViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                        } else {
                            updateViewModel()
                        }
                    }
                }
        )

        // Any session change, such as a login or logout, rebuilds the view model so the
        // authorization-dependent parts stay current.
        addDisposable(
            authProvider
                .observeSession()
                .subscribe({ updateViewModel() }, { LogFacade.error(it) { "Failed to update user" } })
        )
    }
}
