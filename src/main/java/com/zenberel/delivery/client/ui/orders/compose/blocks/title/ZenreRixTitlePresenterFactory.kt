/*
 * Builds a title presenter from the given form and the block that the fragment carries.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixTitlePresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(
        fragment: ZenreRixTitleFragment,
        form: ZenreRixForm
    ): ZenreRixTitlePresenter {
        return ZenreRixTitlePresenter(form, fragment.block)
    }
}
