/*
 * Creates a space presenter for a fragment by pairing the given form with the block that fragment
 * exposes.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixSpacePresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(fragment: ZenreRixSpaceFragment, form: ZenreRixForm): ZenreRixSpacePresenter {
        return ZenreRixSpacePresenter(form, fragment.block)
    }
}
