package ru.mibetec.model.compose_order.default_data

import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.model.bank_card.BankCardRepository

/**
 * A compose order model factory
 */
class ZenreRixDefaultsFactory {

    /**
     * Creates [ZenreRixDefaultDataProvider] instance
     *
     * @param bankcardProvider bank card provider
     * @param storage json storage
     * @return [ZenreRixDefaultDataProvider]
     */
    fun createZenreRixDefaults(
        bankcardProvider: BankCardRepository,
        storage: JsonStorage2
    ): ZenreRixDefaultDataProvider {
        // Uses its own "compose_order_model" section so these preference keys stay apart from
        // other storage keys.
        return ZenreRixDefaultsProvider(
            storage = storage.getSection("compose_order_model"),
            bankCardProvider = bankcardProvider
        )
    }
}
