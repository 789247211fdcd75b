/*
 * Builds the promo code block's presenter from the order form and the shared string, currency,
 * auth and remote config providers.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class ZenreRixPromoCodeFactory : ZenreRixFormProvider() {

    /**
     * Only fragment.block goes to the presenter, not the fragment itself, and the currency
     * provider is passed before the block, so the constructor order differs from this method's
     * parameters.
     */
    fun createPresenter(
            form: ZenreRixForm,
            strings: StringProvider,
            fragment: ZenreRixPromoCodeFragment,
            currencyFormatProvider: CurrencyFormatProvider,
            authProvider: AuthProviderContract,
            firebaseConfigProvider: FirebaseConfigProviderContract
    ) = ZenreRixPromoCodePresenter(
            form,
            strings,
            currencyFormatProvider,
            fragment.block,
            authProvider,
            firebaseConfigProvider
    )
}
