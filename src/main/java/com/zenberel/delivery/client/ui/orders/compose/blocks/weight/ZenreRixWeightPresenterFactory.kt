package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

/**
 * Creates [ZenreRixWeightPresenter] instances.
 */
class ZenreRixWeightPresenterFactory : ZenreRixFormProvider() {
    fun createPresenter(
        form: ZenreRixForm,
        strings: StringProvider,
    ): ZenreRixWeightPresenter {
        // Each call returns a new presenter bound to the given form, and nothing is cached.
        return ZenreRixWeightPresenter(form, strings)
    }
}
