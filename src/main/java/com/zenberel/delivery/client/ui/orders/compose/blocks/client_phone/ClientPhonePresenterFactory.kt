/*
 * Builds a new ZenreRixClientPhonePresenter from the given order form and strings on each call, so
 * no presenter is shared between callers.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ClientPhonePresenterFactory : ZenreRixFormProvider() {
    fun createPresenter(form: ZenreRixForm, strings: StringProvider) =
        ZenreRixClientPhonePresenter(form, strings)
}
