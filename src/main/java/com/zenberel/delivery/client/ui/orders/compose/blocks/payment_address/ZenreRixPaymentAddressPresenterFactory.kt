/*
 * Builds a ZenreRixPaymentAddressPresenter from a form and a string provider, passing both
 * straight to its constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixPaymentAddressPresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(
        form: ZenreRixForm,
        strings: StringProvider
    ): ZenreRixPaymentAddressPresenter {
        return ZenreRixPaymentAddressPresenter(form, strings)
    }

}
