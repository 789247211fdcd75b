/*
 * Maps a response to a calculation using the fromResponse defaults, like CalculateResponseMapper.
 */
package ru.mibetec.model.compose_order.local

import compose.order.request.ZenreRixResponse

internal val CalculateResponseSecondMapper: (ZenreRixResponse) -> ZenreRixCalculation = {
    ZenreRixCalculation.fromResponse(it)
}
