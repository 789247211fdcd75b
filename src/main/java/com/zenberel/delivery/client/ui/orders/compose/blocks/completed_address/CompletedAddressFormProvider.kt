/*
 * Builds the presenter for a completed-address block by pairing the order form with the block
 * object held by the given fragment, so the presenter shows that block's address.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class CompletedAddressFormProvider :
    ZenreRixFormProvider() {

    fun createPresenter(
        fragment: ZenreRixCompletedAddressFragment,
        form: ZenreRixForm,
        strings: StringProvider
    ): ZenreRixCompletedAddressPresenter {
        return ZenreRixCompletedAddressPresenter(form, fragment.block)
    }
}
