/*
 * Creates ZenreRixSameDayWeightPresenter instances, passing the form and string provider unchanged
 * to its constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixSameDayWeightPresenterFactory :
    ZenreRixFormProvider() {
    fun createPresenter(
        form: ZenreRixForm,
        strings: StringProvider,
    ) = ZenreRixSameDayWeightPresenter(
        form = form,
        strings = strings
    )
}
