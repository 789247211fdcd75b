/*
 * Builds the rearrange-address presenter by passing the given form and string provider straight to
 * its constructor; it inherits from ZenreRixFormProvider.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

internal class ZenreRixRearrangeAddressPresenterFactory: ZenreRixFormProvider() {

    fun createPresenter(form: ZenreRixForm,
                        strings: StringProvider
    ): ZenreRixRearrangeAddressPresenter {
        return ZenreRixRearrangeAddressPresenter(form, strings)
    }

}
