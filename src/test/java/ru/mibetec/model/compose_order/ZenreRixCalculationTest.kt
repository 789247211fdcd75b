/*
 * Checks how ZenreRixCalculation is built from a parsed server response. Warnings and errors
 * become generic errors, and per-field errors become order-level or per-point address errors. A
 * flag decides whether the first point's interval error moves to the second point. `response()`
 * parses the same JSON again for each call, so no test sees another test's changes.
 */
package ru.mibetec.model.compose_order

import com.google.gson.Gson
import compose.order.request.ZenreRixResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZenreRixCalculationTest {

    /**
     * There is one order-level error on "matter" and two point entries: the first has an
     * interval-start error and a note error, the second a phone error.
     */
    private val json = """{"warnings":["w1"],"errors":["invalid_parameters"],"created_orders_count":1,"is_user_created":true,
        "parameter_errors":{"matter":["required"],"points":[{"client_start_datetime":["invalid"],"note":["too_long"]},{"phone":["required"]}]}}"""

    private fun response() = Gson().fromJson(json, ZenreRixResponse::class.java)

    @Test
    fun `first point interval errors move to the second point when allowed`() {
        // With the flag on, the first point keeps only NOTE. The interval error is appended after
        // the second point's own PHONE error.
        val calc = ZenreRixCalculation.fromResponse(response(), isAddressParameterErrorsAllowed = true)
        assertEquals(listOf(AddressParameter.NOTE), calc.getAddressErrors(0).map { it.parameter })
        assertEquals(listOf(AddressParameter.PHONE, AddressParameter.DELIVERY_INTERVAL_START),
            calc.getAddressErrors(1).map { it.parameter })
        // Warnings come before errors in `genericErrors`, and each keeps its raw string.
        assertEquals(listOf("w1", "invalid_parameters"), calc.genericErrors.map { it.rawCode })
        assertTrue(calc.isUserCreated)
        // A `created_orders_count` of 1 reads here as a first order.
        assertTrue(calc.isFirstOrder)
        // With nothing ignored, the parameter errors still remain, so the calculation is not
        // valid.
        assertFalse(calc.isValidIgnoring(emptyList()))
    }

    @Test
    fun `interval errors stay on the first point by default`() {
        val calc = ZenreRixCalculation.fromResponse(response())
        // Without the flag, the first point keeps both of its errors, with the interval error
        // listed first.
        assertEquals(listOf(AddressParameter.DELIVERY_INTERVAL_START, AddressParameter.NOTE),
            calc.getAddressErrors(0).map { it.parameter })
        assertEquals(listOf("required"), calc.findParameterError(OrderParameter.MATTER)?.codes)
    }

    @Test
    fun `added parameter error merges into the existing entry`() {
        // MATTER already has "required" from the response. The added error must join that entry
        // rather than create a second one.
        val calc = ZenreRixCalculation.fromResponse(response())
            .withAddedParameterError(OrderParameter.MATTER, ParameterError.REQUIRED)
        val matterErrors = calc.parameterErrors.filter { it.parameter == OrderParameter.MATTER }
        assertEquals(1, matterErrors.size)
        // Two codes means the added code is appended next to the existing one, not merged with it,
        // and the server's code stays first.
        assertEquals(2, matterErrors[0].codes.size)
        assertEquals("required", matterErrors[0].codes[0])
    }
}
