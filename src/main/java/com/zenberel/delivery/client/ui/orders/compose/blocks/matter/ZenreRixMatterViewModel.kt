/*
 * Holds the three strings the matter view renders. The secondary constructor derives them from
 * form data and the latest calculation: a null matter becomes empty, the hint is a fixed resource,
 * and the error text comes from matterErrorText.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixMatterViewModel(
    val matter: String,
    val matterError: String?,
    val matterHint: String
) : ZenreRixBlockMarker {
    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: StringProvider
    ) : this(
        matter = data.matter.orEmpty(),
        matterError = matterErrorText(
            data = data,
            calculation = calculation,
            strings = strings
        ),
        matterHint = strings.getString(R.string.compose_order__package_notes_hint)
    ) {}

    companion object {
        private fun matterErrorText(
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            strings: StringProvider
        ): String? {
            // Errors stay hidden until the user has edited the matter and a calculation exists, so
            // an untouched field shows none.
            if (!data.isMatterChangedByUser || calculation == null) return null

            val error = calculation.findParameterError(OrderParameter.MATTER) ?: return null
            // At most three codes are mapped and joined with ", ". For codes a, b, c, d the result
            // is "A, B, C, ..." with the default truncation marker, and null codes give no error.
            return error.codes?.joinToString(limit = 3) {
                strings.getParameterErrorMessage(it)
            }
        }
    }
}
