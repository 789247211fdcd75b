/*
 * Builds a matter presenter, passing the form and strings through and wrapping the info provider
 * in a new MatterSuggestionRepository on each call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import repository.MatterSuggestionRepository
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider

class ZenreRixMatterPresenterFactory : ZenreRixFormProvider() {

    fun create(
        form: ZenreRixForm,
        zenreRixInfoProvider: ZenreRixInfoProvider,
        strings: StringProvider
    ): ZenreRixMatterPresenter {
        return ZenreRixMatterPresenter(
            form = form,
            matterSuggestionRepository = MatterSuggestionRepository(zenreRixInfoProvider),
            strings = strings
        )
    }
}
