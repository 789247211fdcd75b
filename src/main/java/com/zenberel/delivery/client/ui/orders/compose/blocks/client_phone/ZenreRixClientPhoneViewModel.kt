/*
 * Holds what the client phone block displays: the current phone, an optional error message and the
 * field hint.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixClientPhoneViewModel(
    val clientPhone: String,
    val clientPhoneError: String?,
    val clientPhoneHint: String
) : ZenreRixBlockMarker {
    /**
     * A missing phone in the data becomes an empty string, and the hint is looked up from strings
     * on each build.
     */
    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: StringProvider
    ) : this(
        data.clientPhone ?: "",
        clientPhoneError(data, calculation, strings),
        strings.getString(StringResIds.CLIENT_PHONE_HINT)
    )

    companion object {
        private fun clientPhoneError(
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            strings: StringProvider
        ): String? {
            // No error is shown until the user has changed the phone, and none while there is no
            // calculation yet.
            if (!data.isClientPhoneChangedByUser || calculation == null) {
                return null
            }
            val parameterError = calculation.findParameterError(OrderParameter.CLIENT_PHONE)
            // Codes become messages joined with ", ", and limit = 3 cuts five codes to three
            // messages followed by "...". A missing parameter error or null codes gives null.
            return parameterError?.codes?.joinToString(limit = 3) { rawCode ->
                strings.getErrorMessage(rawCode)
            }
        }
    }
}
