/*
 * Builds a new ZenreRixCargoDimensionsPresenter for each call from the given form and string
 * provider. The method adds no state to the factory.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

/**
 * Creates the [ZenreRixCargoDimensionsPresenter] for a compose order form.
 */
class ZenreRixCargoDimensionsPresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(form: ZenreRixForm, strings: StringProvider): ZenreRixCargoDimensionsPresenter {
        return ZenreRixCargoDimensionsPresenter(form, strings)
    }
}
