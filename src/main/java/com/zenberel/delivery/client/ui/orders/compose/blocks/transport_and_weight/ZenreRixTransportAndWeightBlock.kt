/*
 * Creates the transport and weight presenter for a given form and string provider, and passes both
 * through unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixTransportAndWeightBlock : ZenreRixFormProvider() {
    fun createPresenter(form: ZenreRixForm, strings: StringProvider): ZenreRixTransportAndWeightPresenter {
        return ZenreRixTransportAndWeightPresenter(form, strings)
    }
}
