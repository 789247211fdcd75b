/*
 * Checks that AppClientConfig takes a map of raw string values keyed by remote names and turns
 * each one into a typed property. When a value is missing or cannot be parsed, the property falls
 * back to its default. One test feeds malformed values; the other feeds well-formed values in
 * several spellings.
 */
package ru.mibetec.model.appconfig.client.local

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.client.model.shared.PaymentMethod

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppClientConfigTest {

    @Test
    fun absentOrMalformedValuesFallBackToDefaults() {
        // Each value is malformed for its type: a word where a number is expected, a blank URL,
        // non-JSON text for a list, and "yes" for a boolean.
        val config = AppClientConfig(
            mapOf(
                "otp_code_length" to "six",
                "eula_url" to " ",
                "standard_disabled_regions" to "not json",
                "is_chat_disabled" to "yes",
            )
        )

        // 4 is the fallback length, because "six" cannot be parsed as a number.
        assertEquals(4, config.otpCodeLength)
        assertNull(config.eulaUrl)
        assertEquals(emptyList<Int>(), config.standardDisabledRegions)
        // "yes" does not count as true, while "1", "TRUE" and "true" in the next test do.
        assertFalse(config.isChatDisabled)
        // The map has no key for this setting, so the default MAIN is used.
        assertEquals(ApiType.MAIN, config.addressSuggestionsApiType)
    }

    @Test
    fun serverValuesAreReadWithTheirTypes() {
        val config = AppClientConfig(
            mapOf(
                "is_top_up_enabled" to "1",
                "is_ssot_for_payment_methods_enabled" to "TRUE",
                "min_password_length" to "8",
                "asap_disabled_regions" to "[\"3\", \"x\", 7]",
                "address_suggestions_api_type" to "geo",
                "is_bank_card_enabled" to "true",
                "non_cash_payment_options" to "[\"bank_card\", \"crypto\", \"legal_entity\"]",
            )
        )

        assertTrue(config.isTopUpEnabled)
        assertTrue(config.isSsotForPaymentMethodsEnabled)
        assertEquals(8, config.minPasswordLength)
        // Entries that are not numbers are left out.
        assertEquals(listOf(3, 7), config.asapDisabledRegions)
        assertEquals(ApiType.GEO, config.addressSuggestionsApiType)
        // Scopes the following assertions to the payment options object built from the same map.
        with(config.paymentOptions) {
            assertTrue(isBankCardEnabled)
            // The map has no entry for the anonymous card, so it reads as false.
            assertFalse(isAnonymousBankCardEnabled)
            // "crypto" has no matching PaymentMethod and is dropped, and the remaining entries
            // keep the order of the JSON array.
            assertEquals(listOf(PaymentMethod.BANK_CARD, PaymentMethod.LEGAL_ENTITY), nonCashPaymentOptions)
        }
    }
}
