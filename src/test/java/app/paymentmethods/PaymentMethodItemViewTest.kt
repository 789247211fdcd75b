/*
 * Checks how PaymentMethodItemView.Factory.PaymentMethodItemView turns a payment type, an optional
 * bank card, the selected type and the selected card id into a row's title, icon, tint flag,
 * subtitle and selection state. The StringProvider answers getString with "s" followed by the
 * resource id and gives empty text for everything else. The time zone comes from a fixed provider
 * and dates go through a US-locale DateFormatter2, so the expected texts do not depend on the
 * machine running the test.
 */
package app.paymentmethods

import app.resources.DrawableIds
import localization.StringProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import timezone.TimeZoneProvider
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodItemViewTest {

    private val strings = object : StringProvider {
        override val locale: Locale = Locale.US
        override fun findTranslation(translationName: String): String? = null
        override fun getParameterErrorMessage(parameterErrorCode: String) = ""
        override fun getErrorMessage(errorCode: String) = ""
        override fun getString(resourceId: Int) = "s$resourceId"
        override fun formatString(resourceId: Int, vararg formatArgs: String) = ""
        override fun formatNamed(resourceId: Int, namedArguments: Map<String, String>) = ""
        override fun formatHtmlNamed(resourceId: Int, namedArguments: Map<String, CharSequence>): CharSequence = ""
    }

    /**
     * A fixed +5:30 offset puts the card's expiry, one second before midnight, into the next day
     * in any zone east of it, such as the +9 used for the card.
     */
    private val region = DateTimeZone.forOffsetHoursMinutes(5, 30)

    // The end of March in the region, as Room gives it back on a device whose own zone is further east.
    private val card = BankCard(7, "**** 1234", BankCardType.VISA, false,
        DateTime(2027, 3, 31, 23, 59, 59, region).withZone(DateTimeZone.forOffsetHours(9)), BankCard.Provider.UNKNOWN)

    /**
     * The row's type and the selected type are both BANK_CARD, so only selectedId decides whether
     * the card row counts as selected.
     */
    private fun item(selectedId: Int?) = PaymentMethodItemView.Factory.PaymentMethodItemView(
        PaymentType.BANK_CARD, card, PaymentType.BANK_CARD, selectedId, strings,
        TimeZoneProvider { region }, DateFormatter2(Locale.US))

    @Test
    fun bankCardRowShowsLastDigitsBrandIconAndExpiryMonthInTheAppZone() {
        val row = item(7)
        // The title keeps only the last four digits after a bullet, so the stored "**** 1234"
        // becomes "• 1234".
        assertEquals("\u2022 1234", row.title)
        assertEquals(DrawableIds.VISA_ICON, row.icon)
        // A card's brand icon is not tinted, while the cash row's icon below is.
        assertFalse(row.shouldTintIcon)
        // The expiry is 23:59:59 at +5:30, which is 03:29:59 of the next day at +9. Formatting it
        // in the provider's zone gives back the card's own month, 03/27, and not the month after.
        assertEquals("03/27", row.subtitle)
    }

    @Test
    fun cardIsSelectedOnlyWhenItsIdMatches() {
        assertTrue(item(7).isSelected)
        assertFalse(item(8).isSelected)
        // A null selected id never matches a card, even though the selected type is the card type.
        assertFalse(item(null).isSelected)
        // The cash row has no card, and it is selected because the selected type is also CASH.
        val cash = PaymentMethodItemView.Factory.PaymentMethodItemView(PaymentType.CASH, null, PaymentType.CASH, 7, strings,
            TimeZoneProvider { DateTimeZone.UTC }, DateFormatter2(Locale.US))
        assertTrue(cash.isSelected)
        assertTrue(cash.shouldTintIcon)
    }
}
