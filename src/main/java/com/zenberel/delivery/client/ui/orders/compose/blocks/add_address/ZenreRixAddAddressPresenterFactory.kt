package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

/**
 * Extends ZenreRixFormProvider so callers can resolve the form from the hosting fragment
 * before building the presenter.
 */
class ZenreRixAddAddressPresenterFactory : ZenreRixFormProvider() {
    fun createPresenter(
        form: ZenreRixForm,
        strings: StringProvider
    ) = ZenreRixAddAddressPresenter(form, strings)
}
