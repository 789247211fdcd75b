/*
 * Holds the display-ready fields of an order's general info card and builds them from an order
 * plus its payment context. The secondary constructor turns raw order data into labeled, localized
 * text. It nulls insurance, weight, vehicle type, backpayment and dimensions for SAME_DAY forms,
 * and the matter for HYPERLOCAL forms. It then picks the payment icon, tint flag and text from the
 * payment type and card. The view holder uses these fields without further decisions, so all
 * formatting and visibility rules live here.
 */
package app.order.generalinfo

import androidx.annotation.DrawableRes
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringResIds
import recycler.ListItem
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType

data class GeneralInfoViewItem(
    val matter: LabeledText?,
    val insurance: LabeledText?,
    val totalWeight: CharSequence?,
    val vehicleType: CharSequence?,
    val backpaymentDetails: LabeledText?,
    val cargoDimensions: CharSequence?,
    @DrawableRes val paymentIcon: Int,
    val paymentText: String,
    val shouldTintIcon: Boolean) : ListItem() {
    override val viewType: Int
        get() = ResourceIds.generalInfoItem

    /**
     * Preconditions: provider must be non-null when paymentType is PAYMENT_SYSTEM because the
     * payment text dereferences it with !!, while card may be null. When totalWeightLabel is null,
     * weight is formatted from totalWeight, so 500 fills the kg placeholder with "500".
     */
    constructor(
        order: Order,
        type: OrderFormType,
        vehicleType: VehicleType,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        paymentType: PaymentType,
        card: BankCard?,
        provider: OrderPaymentProvider?) : this(
        matter = if (type == OrderFormType.HYPERLOCAL) null else
            order.matter?.let { LabeledText(strings.getString(StringResIds.matterLabel), it) },
        insurance = if (type == OrderFormType.SAME_DAY) null else order.insurance
            ?.takeIf { it.isPositive() }
            ?.let {
                // Insurance is shown only when the amount is positive, per the takeIf above.
                LabeledText(
                    strings.getString(StringResIds.insuranceLabel),
                    currencyFormatProvider.currencyFormatUtils.formatMoney(it))
            },
        totalWeight = if (type == OrderFormType.SAME_DAY) null else order.totalWeightLabel
            ?: strings.formatNamed(
                StringResIds.totalWeightFormat,
                mapOf("kg" to order.totalWeight.toString())),
        vehicleType = if (type == OrderFormType.SAME_DAY) null else
            vehicleType.name.lowercase(strings.locale),
        backpaymentDetails = if (type == OrderFormType.SAME_DAY) null else order.backpaymentDetails
            ?.takeIf { it.isNotBlank() && order.backpaymentAmount.isPositive() }
            ?.let {
                // Backpayment details appear only when non-blank and the backpayment amount is
                // positive.
                LabeledText(strings.getString(StringResIds.backpaymentLabel), it)
            },
        cargoDimensions = if (type == OrderFormType.SAME_DAY) null else {
            // Dimensions are kept only for vehicle types tagged TRUCK, and other vehicles get null
            // even when the order has dimensions.
            if (vehicleType.tags.contains(VehicleTag.TRUCK)) order.cargoDimensions else null
        },
        paymentIcon = when (paymentType) {
            // Each payment type maps to exactly one drawable, and only BANK_CARD looks further at
            // the card brand.
            PaymentType.CASH -> DrawableIds.cashIcon
            PaymentType.LEGAL_ENTITY -> DrawableIds.legalEntityIcon
            // A missing card, or a brand outside the Visa and Mastercard groups below, falls back
            // to the generic card icon.
            PaymentType.BANK_CARD -> when (card) {
                null -> DrawableIds.cardIcon
                else -> when (card.type) {
                    BankCardType.VISA_ELECTRON, BankCardType.VISA -> DrawableIds.visaIcon
                    BankCardType.MASTERCARD, BankCardType.MAESTRO -> DrawableIds.mastercardIcon
                    else ->  DrawableIds.cardIcon
                }
            }
            PaymentType.PAYMENT_SYSTEM -> DrawableIds.cardIcon
        },
        // Card brand logos are shown untinted
        shouldTintIcon =
            paymentType != PaymentType.BANK_CARD ||
                    !when (card?.type) {
                        // These four brands are exactly the ones given logo icons above, so the
                        // flag is false only for BANK_CARD with one of them. CASH or a card of any
                        // other brand yields true.
                        BankCardType.VISA_ELECTRON,
                        BankCardType.VISA,
                        BankCardType.MASTERCARD,
                        BankCardType.MAESTRO -> true
                        else -> false
                    },
        paymentText = when (paymentType) {
            PaymentType.CASH -> strings.getString(StringResIds.paymentCash)
            PaymentType.LEGAL_ENTITY -> strings.getString(StringResIds.paymentLegalEntity)
            PaymentType.BANK_CARD -> {
                // The card number shows a bullet and the last four characters of the mask, so a
                // mask ending in 1234 fills card_number with "• 1234". A mask shorter than four
                // characters is used whole.
                if (card != null) {
                    strings.formatNamed(
                        StringResIds.paymentCardFormat, mapOf("card_number" to "\u2022 ${card.bankCardNumberMask.takeLast(4)}"))
                } else {
                    strings.getString(StringResIds.paymentCard)
                }
            }
            // Uses the provider title when present. If the title is null, the provider field is
            // used instead, and a RuntimeException is passed to CrashReporter.recordError rather
            // than thrown.
            PaymentType.PAYMENT_SYSTEM -> strings.formatNamed(
                StringResIds.paymentSystemFormat,
                mapOf(
                    "system" to (provider!!.title
                        ?: provider.provider.also {
                            CrashReporter.recordError(RuntimeException("Missing order payment provider"))
                        })))
        })
}
