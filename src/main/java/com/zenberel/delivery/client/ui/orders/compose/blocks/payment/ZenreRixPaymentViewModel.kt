/*
 * Builds the display state for the payment block of the order-compose screen from the user,
 * settings, form data, server calculation and saved bank cards. The single factory in the
 * companion works out the fields in a fixed order. The add-card prompt comes first, because the
 * title, the subtitle and the icon are dropped whenever it is shown. The cash address choices come
 * next, and they feed the hint, the divider and the bottom padding. The error text is chosen last,
 * and nothing is kept between calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import android.text.Html
import currency.CurrencyFormatProvider
import paymentitem.ComposeOrderPaymentItem
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import app.resources.DrawableIds
import app.resources.StringResIds
import timezone.TimeZoneProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter
import localization.StringProvider

/**
 * Immutable state for one render of the payment block. icon is null when the add-card prompt
 * replaces an unknown card, and shouldTintIcon is false only for the Visa and Mastercard brand
 * drawables.
 */
data class ZenreRixPaymentViewModel(
    val icon: Int?,
    val title: String?,
    val subtitle: String?,
    val hint: CharSequence?,
    val showDivider: Boolean,
    val informer: String?,
    val errorText: String?,
    val addressItems: List<ComposeOrderPaymentItem>,
    val addCardText: String?,
    val shouldTintIcon: Boolean,
    val shouldAddBottomPadding: Boolean,
) : ZenreRixBlockMarker {
    companion object {
        /**
         * Derives every field from its inputs alone. For PAYMENT_SYSTEM,
         * settings.orderPaymentProvider must be non-null, because the title step dereferences it
         * with !! and throws otherwise.
         */
        fun create(
            user: LocalUser?,
            settings: ZenreRixSettings,
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            bankCards: List<BankCard>,
            isBankCardAllowed: Boolean,
            strings: StringProvider,
            timeZoneProvider: TimeZoneProvider,
            dateFormatter: DateFormatter2,
            currencyFormatProvider: CurrencyFormatProvider,
            showUndiscountedPrice: Boolean,
        ): ZenreRixPaymentViewModel {
            // The prompt text is kept only when all three checks pass: the type is BANK_CARD, no
            // saved card matches the selection, and cards are allowed. For example, with cards [id
            // 5] and bankCardId 7 it is shown, but with bankCardId null and a non-empty list it is
            // null.
            val addCardText = strings.getString(StringResIds.addCard)
                .takeIf {
                    data.currentPaymentType == PaymentType.BANK_CARD
                }
                ?.takeIf {
                    bankCards.isEmpty() ||
                        data.bankCardId != null && bankCards.none { it.id == data.bankCardId }
                }
                ?.takeIf {
                    isBankCardAllowed
                }

            // Whatever the branch yields, the title becomes null once the add-card prompt is
            // present, so the two never show together.
            val title =
                when (data.currentPaymentType) {
                    PaymentType.CASH -> {
                        strings.getString(StringResIds.cashTitle)
                    }

                    PaymentType.BANK_CARD -> {
                        // A selected id that matches no card falls through to the generic bank
                        // card title.
                        val card = bankCards.find { it.id == data.bankCardId }
                        // Keeps the last four characters of the mask behind a bullet, so a mask
                        // ending in 1234 shows as "• 1234".
                        card?.bankCardNumberMask?.let { "\u2022 " + it.takeLast(4) }
                            ?: strings.getString(StringResIds.bankCardTitle)
                    }

                    PaymentType.PAYMENT_SYSTEM -> {
                        // Prefers the provider's display title and falls back to its provider
                        // value when the title is null.
                        strings.formatNamed(
                            StringResIds.paymentSystemTitle,
                            mapOf("system" to (settings.orderPaymentProvider!!.title ?: settings.orderPaymentProvider!!.provider)),
                        )
                    }

                    PaymentType.LEGAL_ENTITY -> {
                        strings.getString(StringResIds.legalEntityTitle)
                    }

                    null -> {
                        strings.getString(StringResIds.noPaymentTypeTitle)
                    }
                }.takeIf { addCardText.isNullOrBlank() }

            val subtitle =
                when (data.currentPaymentType) {
                    PaymentType.BANK_CARD -> {
                        val card = bankCards.find { it.id == data.bankCardId }
                        // The expiry is shifted into the user's time zone before its date is
                        // taken, so the shown day can differ from the stored instant's UTC day.
                        val dateTime = card?.expirationDate?.withZone(timeZoneProvider.timeZone).takeIf { addCardText.isNullOrBlank() }
                        dateTime?.let { dateFormatter.formatDate(DateFormatter.Format.DATE_CARD, it.toLocalDate()) }
                    }

                    PaymentType.LEGAL_ENTITY -> {
                        // Legal entities see their current balance as money; with no user or
                        // balance the subtitle is empty.
                        user?.balance?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) }
                    }

                    else -> {
                        null
                    }
                }

            // Hyperlocal orders only consider the first two addresses.
            val addresses =
                if (data.formType == OrderFormType.HYPERLOCAL) data.addresses.take(2) else data.addresses

            // Built only for CASH, otherwise the list is empty. Entries with a blank address are
            // dropped, which makes the later !! hold.
            val addressesToAccept =
                addresses
                    .takeIf { data.currentPaymentType == PaymentType.CASH }
                    ?.filter { !it.address.isNullOrBlank() }
                    ?.map {
                        // Finished addresses show fixed text and are disabled. Once any finished
                        // address is the payment point, every entry is disabled, checked against
                        // the possibly trimmed list.
                        ComposeOrderPaymentItem(
                            index = it.index,
                            title =
                                if (it.isFinished) strings.getString(StringResIds.finishedAddressText) else it.address!!, // Non-null as we `filter` above
                            isChecked = it.isOrderPaymentHere,
                            isEnabled = !it.isFinished && addresses.none { add -> add.isFinished && add.isOrderPaymentHere },
                        )
                    }
                    .orEmpty()

            val hint =
                when (data.currentPaymentType) {
                    PaymentType.CASH -> {
                        // Shown only when there are at least two addresses to pick between.
                        if (addressesToAccept.size > 1) strings.getString(StringResIds.cashHint) else null
                    }

                    PaymentType.LEGAL_ENTITY -> {
                        val paymentSum = calculation?.paymentDetails?.payment
                        val balance = user?.balance

                        // All conditions must hold, including showUndiscountedPrice. For example,
                        // a payment of 1200 against a balance of 1000 shows the hint, while a
                        // payment equal to the balance does not.
                        if (calculation != null &&
                            paymentSum != null &&
                            balance != null &&
                            paymentSum > balance &&
                            showUndiscountedPrice
                        ) {
                            // The string is parsed as HTML, so its markup renders as styled text.
                            Html.fromHtml(strings.getString(StringResIds.insufficientBalanceHint))
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }

            // Checks the full address list rather than the hyperlocal-trimmed one, so a buyout on
            // a third address still shows the informer.
            val informer =
                strings.getString(StringResIds.buyoutInformer).takeIf {
                    data.addresses.any { it.moneyOperation == MoneyOperation.BUYOUT } && settings.isBankCardRequiredForClientBuyout
                }

            // Payment-method errors are used only after the user changed the type, with
            // PAYMENT_METHOD preferred over the alternative. A blank join falls through to the
            // bank card error.
            val error =
                (
                    if (data.isPaymentTypeChangedByUser) {
                        (
                            calculation?.findParameterError(OrderParameter.PAYMENT_METHOD)
                                ?: calculation?.findParameterError(OrderParameter.PAYMENT_METHOD_ALTERNATIVE)
                        )
                            // at most 3 error messages are joined
                            ?.codes
                            ?.joinToString(limit = 3) { code -> strings.getErrorMessage(code) }
                            ?.takeIf { !it.isBlank() }
                    } else {
                        // Without a user change, only the bank card error path can produce text.
                        null
                    }
                )
                    ?: data.currentPaymentType
                        .takeIf { it == PaymentType.BANK_CARD }
                        ?.let { calculation?.findParameterError(OrderParameter.BANK_CARD_ID) }
                        ?.let { it.codes?.joinToString(limit = 3) { code -> strings.getErrorMessage(code) } }
                        ?.takeIf { !it.isBlank() }
                        ?.takeIf { bankCards.isEmpty() && isBankCardAllowed }

            // Null unless the type is BANK_CARD and the selected id matches a saved card.
            val cardType =
                data.currentPaymentType.takeIf {
                    it == PaymentType.BANK_CARD
                }?.let { bankCards.find { card -> card.id == data.bankCardId } }?.type

            val (iconRes, tintIcon) =
                when (data.currentPaymentType) {
                    PaymentType.BANK_CARD ->
                        when (cardType) {
                            // Brand drawables keep their own colours, so tinting is off for them.
                            BankCardType.VISA, BankCardType.VISA_ELECTRON -> DrawableIds.iconVisa to false
                            BankCardType.MASTERCARD, BankCardType.MAESTRO -> DrawableIds.iconMastercard to false
                            else -> DrawableIds.iconCard to true
                        }

                    PaymentType.CASH -> DrawableIds.iconCash to true
                    PaymentType.LEGAL_ENTITY -> DrawableIds.iconLegalEntity to true
                    // A payment system reuses the generic card drawable.
                    PaymentType.PAYMENT_SYSTEM -> DrawableIds.iconCard to true
                    else -> DrawableIds.iconCash to true
                }.let { if (cardType == null && addCardText.isNullOrBlank().not()) null to it.second else it }

            // Extra padding is added only when an error is the last visible element, with no
            // address list, hint or informer below it.
            val shouldAddBottomPadding =
                !error.isNullOrBlank() &&
                    addressesToAccept.isEmpty() &&
                    hint.isNullOrBlank() &&
                    informer.isNullOrBlank()

            // The divider appears when a hint or an address list follows the header.
            return ZenreRixPaymentViewModel(
                icon = iconRes,
                title = title,
                subtitle = subtitle,
                hint = hint,
                showDivider = hint.isNullOrBlank().not() || addressesToAccept.isNotEmpty(),
                informer = informer,
                errorText = error,
                addressItems = addressesToAccept,
                addCardText = addCardText,
                shouldTintIcon = tintIcon,
                shouldAddBottomPadding = shouldAddBottomPadding,
            )
        }
    }
}
