package ru.mibetec.model.compose_order.local

import compose.order.request.ZenreRixResponse

/**
 * Strict mapping variant; the other mappers use the default strictness.
 */
internal val CalculateResponseStrictMapper: (ZenreRixResponse) -> ZenreRixCalculation = {
    ZenreRixCalculation.fromResponse(response = it, isStrict = true)
}
