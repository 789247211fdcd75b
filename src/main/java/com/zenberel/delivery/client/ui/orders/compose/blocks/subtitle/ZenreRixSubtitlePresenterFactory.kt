/*
 * Creates a subtitle presenter for a fragment by pairing the given form with the block that
 * fragment exposes.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixSubtitlePresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(fragment: ZenreRixSubtitleFragment, form: ZenreRixForm): ZenreRixSubtitlePresenter {
        return ZenreRixSubtitlePresenter(form, fragment.block)
    }
}
