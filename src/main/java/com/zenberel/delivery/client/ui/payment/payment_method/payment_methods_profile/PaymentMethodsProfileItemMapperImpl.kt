/*
 * Turns stored bank cards and payment method values into list items for the payment methods
 * profile screen. Cards become items with a masked number, an optional expiry subtitle, a brand
 * icon and an optional remove icon. Cash, payment system and legal entity become fixed items, and
 * the legal entity item also reads the current user's balance and the app config. Both methods
 * keep the input order.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import currency.CurrencyFormatProvider
import app.resources.DrawableIds
import app.resources.StringResIds
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem

class PaymentMethodsProfileItemMapperImpl(
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigRepository,
    private val authProvider: AuthProviderContract,
    private val dateFormatter: DateFormatter2,
    private val currencyFormatProvider: CurrencyFormatProvider
) : PaymentMethodsProfileInteractor {

    override fun filterMethods(items: List<BankCard>, showRemove: Boolean): List<PaymentMethodItem.BankCard> {
        return items.map {
            val id = it.id
            // Only the last four characters of the mask are shown, so a mask ending in 1234
            // becomes "• 1234"; a mask shorter than four characters is shown whole.
            val title = "\u2022 " + it.bankCardNumberMask.takeLast(4)
            // A card without an expiry date gets a null subtitle.
            val subtitle = it.expirationDate?.let { date -> dateFormatter.format(DateFormatter.Format.DATE_CARD, date) }
            // Visa and Visa Electron share one icon and Mastercard and Maestro share another;
            // every other type falls back to the default card icon.
            val icon = when (it.type) {
                BankCardType.VISA, BankCardType.VISA_ELECTRON -> DrawableIds.bankCardVisa
                BankCardType.MASTERCARD, BankCardType.MAESTRO -> DrawableIds.bankCardMastercard
                else -> DrawableIds.bankCardDefault
            }
            // The remove icon goes on every card when showRemove is true and on none otherwise.
            PaymentMethodItem.BankCard(id = id, title = title, subtitle = subtitle, icon = icon, removeIcon = if (showRemove) DrawableIds.remove else null)
        }
    }

    override fun sortMethods(items: List<PaymentMethod>): List<PaymentMethodItem> {
        // mapNotNull drops every method that the when does not handle, so only cash, payment
        // system and legal entity reach the list.
        return items.mapNotNull {
            when (it) {
                PaymentMethod.CASH, PaymentMethod.PAYMENT_SYSTEM -> {
                    val title = if (it == PaymentMethod.PAYMENT_SYSTEM)
                        strings.getString(StringResIds.paymentMethodPaymentSystem) else strings.getString(StringResIds.paymentMethodCash)
                    val icon = if (it == PaymentMethod.PAYMENT_SYSTEM) DrawableIds.paymentSystem else DrawableIds.cash
                    PaymentMethodItem.Other(title = title, icon = icon)
                }
                PaymentMethod.LEGAL_ENTITY -> {
                    val title = strings.getString(StringResIds.paymentMethodLegalEntity)
                    val icon = DrawableIds.legalEntity
                    // If there is no user or no balance, the legal entity item gets no subtitle.
                    val balance = authProvider.peekUser()?.balanceAvailable
                    // An empty balance is treated the same as a missing one, so Money is built
                    // only from a non-empty value.
                    val subtitle = if (!balance.isNullOrEmpty()) currencyFormatProvider.currencyFormatUtils.formatMoney(Money(balance)) else null
                    // The action button (top-up of the legal entity balance) needs both the local
                    // permission flag and a server top-up provider; missing either leaves the
                    // title null.
                    val buttonTitle = if (appConfigProvider.clientLocal.isLegalEntityAllowed && appConfigProvider.serverLocal.topUpBalanceProvider != null)
                        strings.getString(StringResIds.paymentMethodLegalEntityAction) else null
                    PaymentMethodItem.LegalEntity(title = title, icon = icon, subtitle = subtitle, actionButtonTitle = buttonTitle)
                }
                else -> null
            }
        }
    }
}
