package ru.mibetec.model.compose_order.local

import compose.order.request.ZenreRixResponse

/**
 * Variant that allows moving address parameter errors; the other mappers use the default.
 */
internal val CalculateResponseStrictMapper: (ZenreRixResponse) -> ZenreRixCalculation = {
    ZenreRixCalculation.fromResponse(response = it, isAddressParameterErrorsAllowed = true)
}
