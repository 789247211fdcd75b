/*
 * Builds the payment method items for PaymentMethodsView and applies the user's choice.
 * buildViewItems runs on first view attach and again after each selection. Each non-card type
 * becomes one item. When BANK_CARD is among the types, a signed-in user's cards are loaded on the
 * io scheduler and shown with an add-card item; with no user, a single card item is shown.
 * selectedPaymentType and selectedBankCardId are mutable so that every rebuild marks the current
 * choice before it is reported to the listener.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import currency.CurrencyFormatProvider
import app.logging.logError
import app.paymentmethods.AddBankCardViewItem
import recycler.ListItem
import app.paymentmethods.PaymentMethodItemView
import app.resources.StringResIds
import schedulers.SchedulerProvider
import timezone.TimeZoneProvider
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.bank_card.local.BankCard
import io.reactivex.Single

class PaymentMethodsPresenter(
    val mode: PaymentMethodsView.Mode,
    val paymentTypes: List<PaymentType>,
    var selectedPaymentType: PaymentType?,
    var selectedBankCardId: Int?,
    val orderPaymentProvider: OrderPaymentProvider?,
    val bankCardProvider: BankCardRepository,
    val strings: StringProvider,
    val timeZoneProvider: TimeZoneProvider,
    val dateFormatter: DateFormatter2,
    val authProvider: AuthProviderContract,
    val listener: PaymentMethodSelectionListener,
    val currencyFormatProvider: CurrencyFormatProvider,
) : BaseMvpPresenter<PaymentMethodsView>() {

    /**
     * Reports onCancel to the listener and rebuilds no items.
     */
    fun onAddCardClick() {
        listener.onCancel()
    }

    fun onPaymentMethodSelected(paymentType: PaymentType, bankCardId: Int?) {
        // Mode has only SELECT, so every tap passes this check. The state is updated before the
        // rebuild so the new items carry the new choice, and the listener hears of it last.
        if (mode == PaymentMethodsView.Mode.SELECT) {
            selectedPaymentType = paymentType
            selectedBankCardId = bankCardId
            buildViewItems()
            listener.onPaymentMethodSelected(paymentType, bankCardId)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        buildViewItems()
    }

    fun buildViewItems() {
        val otherPaymentTypes = buildNonBankCardItems()
        // Only the first BANK_CARD entry is used, so duplicates in paymentTypes still give a
        // single card section.
        val bankCardsPaymentType = paymentTypes.firstOrNull { it == PaymentType.BANK_CARD }
        if (bankCardsPaymentType != null) {
            // A null user skips the repository call and leaves unsub null.
            val unsub = authProvider.peekUser()?.let {
                @Suppress("UNCHECKED_CAST")
                (bankCardProvider.clearCards() as Single<List<BankCard>>)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe({
                        // With two saved cards the list becomes the non-card items, then two card
                        // items, then the add-card button.
                        val cardItems = buildCardItems(it, bankCardsPaymentType)
                        val addCardButtonItem = AddBankCardViewItem(strings.getString(StringResIds.add_bank_card))
                        viewState.showItems(otherPaymentTypes + cardItems + addCardButtonItem)
                    }, {
                        // On failure only a log entry is written, and this call shows no items.
                        logError(it) {
                            "Failed to update cards"
                        }
                    })
            }
            // A non-null subscription means a user exists and the items arrive asynchronously, so
            // the fallback below is skipped.
            unsub?.let { return }

            // No signed-in user: show the bank card option without saved cards
            val item = PaymentMethodItemView.Factory.PaymentMethodItemView(
                paymentType = bankCardsPaymentType,
                bankCard = null,
                selectedPaymentType = selectedPaymentType,
                selectedBankCardId = selectedBankCardId,
                strings = strings,
                timeZoneProvider = timeZoneProvider,
                dateFormatter = dateFormatter
            )
            viewState.showItems(otherPaymentTypes + item)
        } else {
            // Without BANK_CARD the list is shown at once; for example, two non-card types give
            // exactly two items.
            viewState.showItems(otherPaymentTypes)
        }
    }

    /**
     * Builds one item per card, each given the current selection, and returns an empty list for no
     * cards.
     */
    fun buildCardItems(
        bankCards: List<BankCard>,
        paymentType: PaymentType
    ): List<ListItem> =
        bankCards.map { bankCard ->
            PaymentMethodItemView.Factory.PaymentMethodItemView(
                paymentType = paymentType,
                bankCard = bankCard,
                selectedPaymentType = selectedPaymentType,
                selectedBankCardId = selectedBankCardId,
                strings = strings,
                timeZoneProvider = timeZoneProvider,
                dateFormatter = dateFormatter
            )
        }

    /**
     * Keeps the order of paymentTypes and drops BANK_CARD. orderPaymentProvider goes in as
     * paymentSystem.
     */
    fun buildNonBankCardItems() = paymentTypes
        .filter { it != PaymentType.BANK_CARD }
        .map {
            // Formatted as money only when a user with a balance exists, otherwise null; it is
            // passed as legalEntityIcon, and peekUser is called again for each item.
            val balanceText = authProvider.peekUser()?.balance?.let {
                currencyFormatProvider.currencyFormatUtils.formatMoney(it)
            }

            PaymentMethodItemView.Factory.PaymentMethodItemView(
                paymentType = it,
                bankCard = null,
                selectedPaymentType = selectedPaymentType,
                selectedBankCardId = selectedBankCardId,
                strings = strings,
                timeZoneProvider = timeZoneProvider,
                dateFormatter = dateFormatter,
                paymentSystem = orderPaymentProvider,
                legalEntityIcon = balanceText
            )
        }
}
