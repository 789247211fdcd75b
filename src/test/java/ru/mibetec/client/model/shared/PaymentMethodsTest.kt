/*
 * Checks how server strings become payment enums and back. PaymentMethod has one lookup that
 * throws and one that returns null. Each PaymentType pairs with one method and can be found again
 * by its label. The list converter writes JSON and reads it back. UserType and ParameterError turn
 * strings they do not know into their unknown constant.
 */
package ru.mibetec.client.model.shared

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.model.shared.survey.UserType

/**
 * Runs under Robolectric with the framework's plain Application, not the app's own one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsTest {

    @Test
    fun serverValuesMapToMethodsAndTypesAndUnknownOnesFailOrGiveNull() {
        assertEquals(PaymentMethod.BANK_CARD, PaymentMethod.fromId("bank_card"))
        // The null-returning lookup and the throwing lookup differ only on unknown input. The
        // throwing one puts the value it got into its message.
        assertNull(PaymentMethod.fromValue("crypto"))
        assertEquals("unknown payment method: crypto",
            runCatching { PaymentMethod.fromId("crypto") }.exceptionOrNull()?.message)

        // Every method has its own order-form payment type, and the label reads it back.
        PaymentMethod.entries.forEach { method ->
            val type = PaymentType.fromPaymentMethod(method)
            // The method-to-type mapping must be one-to-one, or these checks fail for some entry.
            assertEquals(method, type.paymentMethod)
            assertEquals(type, PaymentType.fromLabel(type.label))
        }
        // A null label gives null, not an exception.
        assertNull(PaymentType.fromLabel(null))
    }

    @Test
    fun paymentMethodListRoundTripsAndFailsOnUnknownNames() {
        val converter = PaymentMethodListConverter()
        // The input holds a null between two methods, to check that the null is skipped and not
        // kept.
        val json = converter.toJson(listOf(PaymentMethod.CASH, null, PaymentMethod.LEGAL_ENTITY))

        // The null entry is dropped on the way out.
        assertEquals(listOf(PaymentMethod.CASH, PaymentMethod.LEGAL_ENTITY), converter.fromJson(json))
        // A null in either direction gives null, not an empty list or empty JSON.
        assertNull(converter.toJson(null))
        assertNull(converter.fromJson(null))
        // An unknown name in the JSON makes reading fail as a whole. The bad entry is not skipped.
        assertEquals(IllegalArgumentException::class.java,
            runCatching { converter.fromJson("[\"CHEQUE\"]") }.exceptionOrNull()?.javaClass)
    }

    @Test
    fun answerCodesAndErrorLabelsFallBackToUnknown() {
        // A null code and an unknown code act differently: null gives null, any other unmatched
        // code gives UNKNOWN.
        assertNull(UserType.fromCode(null))
        assertEquals(UserType.BUSINESS, UserType.fromCode("business"))
        assertEquals(UserType.UNKNOWN, UserType.fromCode("family"))

        // The lookup goes by label, and the label differs from the constant's name.
        assertEquals(ParameterError.BAN_CARD_ID, ParameterError.fromLabel("BANK_CARD_ID"))
        assertEquals(ParameterError.UNKNOWN_PARAMETER_ERROR, ParameterError.fromLabel("no_such_error"))
    }
}
