/*
 * Builds a one-line delivery address by joining the street address with optional entrance, floor
 * and apartment parts. Each part is filled into a localized named template and lowercased with the
 * provider's locale.
 */
package com.zenberel.delivery.client.ui.utils

import app.resources.StringResIds
import localization.StringProvider
import ru.mibetec.model.order.local.OrderAddress

fun OrderAddress.formatAddress(strings: StringProvider): String {

    // listOfNotNull drops absent parts and any template that formats to null, so commas appear
    // only between parts that are present.
    return listOfNotNull(
        this.address,

        this.entranceNumber?.let {
            strings.formatNamed(StringResIds.entranceFormat, mapOf("entrance" to it))?.lowercase(strings.locale)
        },

        this.floorNumber?.let {
            strings.formatNamed(StringResIds.floorFormat, mapOf("floor" to it))?.lowercase(strings.locale)
        },

        this.apartmentNumber?.let { apartment ->
            strings.formatNamed(StringResIds.apartmentFormat, mapOf("apartment" to apartment))?.lowercase(strings.locale)
        }
    )
        .joinToString(", ")
}
