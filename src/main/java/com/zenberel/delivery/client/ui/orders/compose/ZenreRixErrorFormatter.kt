/*
 * Converts failures into user-facing text joined by newlines. An API exception becomes one
 * localized message per error code. A price calculation is flattened into one text built from its
 * global, order-parameter and address-parameter errors.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.resources.StringResIds
import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixGenericError

class ZenreRixErrorFormatter(
    private val strings: StringProvider
) {

    fun toErrorMessage(error: Throwable): String {
        val errorMessages = (error as? ApiException)?.apiErrors?.map {
            strings.getErrorMessage(it.rawCode)
        }
        // Non-API errors and API errors carrying no codes both fall back to the generic error
        // string.
        return if (errorMessages.isNullOrEmpty()) {
            strings.getString(StringResIds.generic_error)
        } else {
            errorMessages.joinToString("\n")
        }
    }

    fun formatCalculationErrors(calculation: ZenreRixCalculation): String {
        val globalErrors = calculation.genericErrors.filter {
            // Generic errors with code INVALID_PARAMETERS produce no message here.
            it.code != ZenreRixGenericError.Code.INVALID_PARAMETERS
        }.map {
            strings.getErrorMessage(it.rawCode)
        }
        val orderParamErrors = calculation.parameterErrors.map { errors ->
            errors.codes.map { code -> strings.getParameterErrorMessage(code) }
        }.flatten()
        val addressParamErrors = calculation.addressParameterErrors.map { (_, errors) ->
            errors.map { error ->
                error.codes.map { code -> strings.getParameterErrorMessage(code) }
            }.flatten()
        }.flatten()
        // Messages keep a fixed order: global first, then order parameters, then address
        // parameters. A calculation with no errors gives an empty string.
        return listOf(globalErrors, orderParamErrors, addressParamErrors).flatten().joinToString("\n")
    }
}
