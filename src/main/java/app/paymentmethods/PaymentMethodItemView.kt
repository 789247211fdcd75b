/*
 * Holds the display data for one payment-method row and builds it from a payment type plus
 * optional card, provider and legal-entity data. The factory picks the icon and tint flag, the
 * title and the subtitle in three separate whens over the payment type. It then works out whether
 * this row matches the current selection. Strings and dates come through the provider and
 * formatters passed in. The adapter later renders each instance by its view type.
 */
package app.paymentmethods

import androidx.annotation.DrawableRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResIds
import timezone.TimeZoneProvider
import localization.StringProvider
import recycler.ListItem
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.model.shared.PaymentType.BANK_CARD
import ru.mibetec.client.model.shared.PaymentType.CASH
import ru.mibetec.client.model.shared.PaymentType.LEGAL_ENTITY
import ru.mibetec.client.model.shared.PaymentType.PAYMENT_SYSTEM
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType.MAESTRO
import ru.mibetec.model.bank_card.local.BankCardType.MASTERCARD
import ru.mibetec.model.bank_card.local.BankCardType.VISA
import ru.mibetec.model.bank_card.local.BankCardType.VISA_ELECTRON

/**
 * As a data class, equality compares every property, so the adapter's differ treats a row whose
 * selection or text changed as a different item.
 */
data class PaymentMethodItemView(
    val paymentType: PaymentType,
    @DrawableRes val icon: Int?,
    val title: String?,
    val subtitle: String?,
    val isSelected: Boolean,
    val bankCardId: Int?,
    val shouldTintIcon: Boolean
) : ListItem() {

  override val viewType: Int
    get() = LayoutIds.PAYMENT_METHOD_ITEM

  companion object Factory {
    /**
     * Same name as the class; the call at the end resolves to the primary constructor because its
     * named arguments match only that.
     */
    fun PaymentMethodItemView(
        paymentType: PaymentType,
        bankCard: BankCard?,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        strings: StringProvider,
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatter2,
        paymentSystem: OrderPaymentProvider? = null,
        legalEntityIcon: String? = null
    ): PaymentMethodItemView {
      // These vals have no initial value, so each branch of the following when must assign both or
      // compilation fails.
      val icon: Int
      val shouldTintIcon: Boolean
      // The whens list every payment type without an else, so a new type makes them fail to
      // compile until it is handled.
      when (paymentType) {
        CASH -> {
          icon = DrawableIds.CASH_ICON
          shouldTintIcon = true
        }
        // Known card brands get their own untinted icon. A null card or any other card type falls
        // back to the generic card icon, which is tinted.
        BANK_CARD -> when (bankCard?.type) {
          VISA, VISA_ELECTRON -> {
            icon = DrawableIds.VISA_ICON
            shouldTintIcon = false
          }
          MASTERCARD, MAESTRO -> {
            icon = DrawableIds.MASTERCARD_ICON
            shouldTintIcon = false
          }
          else -> {
            icon = DrawableIds.BANK_CARD_ICON
            shouldTintIcon = true
          }
        }
        LEGAL_ENTITY -> {
          icon = DrawableIds.LEGAL_ENTITY_ICON
          shouldTintIcon = true
        }
        PAYMENT_SYSTEM -> {
          // Payment systems reuse the generic bank card icon.
          icon = DrawableIds.BANK_CARD_ICON
          shouldTintIcon = true
        }
      }
      val title = when (paymentType) {
        CASH -> strings.getString(StringResIds.CASH_TITLE)
        BANK_CARD -> {
          // Shows a prefix mark plus the mask's last four characters. For example, mask
          // "4276********1234" yields "1234" after the mark, and a shorter mask is kept whole.
          // With no card or no mask, the fallback string is used.
          bankCard?.bankCardNumberMask?.let { "\u2022 ${it.takeLast(4)}" }
            ?: strings.getString(StringResIds.BANK_CARD_FALLBACK_TITLE)
        }
        LEGAL_ENTITY -> strings.getString(StringResIds.LEGAL_ENTITY_TITLE)
        PAYMENT_SYSTEM -> {
          // paymentSystem must be passed for this type, or !! throws. A missing title is recorded
          // as an error and the provider value is shown instead.
          val paymentSystemTitle = paymentSystem!!.title ?: run {
            CrashReporter.recordError(RuntimeException("Missing order payment provider"))
            paymentSystem.provider
          }
          // The chosen name fills the "system" placeholder of the title template.
          strings.formatNamed(
            StringResIds.PAYMENT_SYSTEM_TITLE,
            mapOf("system" to paymentSystemTitle)
          )
        }
      }
      val subtitle = when (paymentType) {
        CASH -> strings.getString(StringResIds.CASH_SUBTITLE)
        // The expiry is shifted into the provider's time zone before its local date is taken, so
        // the shown date follows that zone. A null at any step leaves the subtitle null.
        BANK_CARD -> bankCard
          ?.expirationDate
          ?.withZone(timeZoneProvider.timeZone)
          ?.toLocalDate()
          ?.let { dateFormatter.formatDate(DateFormatter.Format.DATE_CARD, it) }
        // For legal entities the subtitle is whatever legalEntityIcon holds, null unless the
        // caller passed it.
        LEGAL_ENTITY -> legalEntityIcon
        PAYMENT_SYSTEM -> strings.getString(StringResIds.PAYMENT_SYSTEM_SUBTITLE)
      }

      // A card item is selected only when its id matches the selected one; other methods match by type.
      val selected = bankCard != null && paymentType == selectedPaymentType &&
        selectedBankCardId != null && selectedBankCardId == bankCard.id ||
        bankCard == null && paymentType == selectedPaymentType

      // Example of the selection rule: card id 7 with selected BANK_CARD and id 7 is selected. The
      // same card with a selected id of null is not. A CASH row with CASH selected is selected. A
      // BANK_CARD row built without a card is selected whenever BANK_CARD is the selected type.
      return PaymentMethodItemView(
          paymentType = paymentType,
          icon = icon,
          title = title,
          subtitle = subtitle,
          isSelected = selected,
          bankCardId = bankCard?.id,
          shouldTintIcon = shouldTintIcon
      )
    }
  }
}
