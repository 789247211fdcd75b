/*
 * Builds a ZenreRixFormTypeUnavailablePresenter from the given form and strings plus the block
 * read from the fragment, so the fragment must already hold its block when this is called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixFormTypeUnavailablePresenterFactory :
    ZenreRixFormProvider() {

    fun createPresenter(
        fragment: ZenreRixFormTypeUnavailableFragment,
        form: ZenreRixForm,
        strings: StringProvider
    ) = ZenreRixFormTypeUnavailablePresenter(
        form = form,
        block = fragment.block,
        strings = strings
    )
}
