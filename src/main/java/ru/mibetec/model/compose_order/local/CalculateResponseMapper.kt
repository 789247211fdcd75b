package ru.mibetec.model.compose_order.local

import compose.order.request.ZenreRixResponse

/**
 * Uses fromResponse defaults, so isAddressParameterErrorsAllowed is whatever its default is.
 */
internal val CalculateResponseMapper: (ZenreRixResponse) -> ZenreRixCalculation = {
    ZenreRixCalculation.fromResponse(it)
}
