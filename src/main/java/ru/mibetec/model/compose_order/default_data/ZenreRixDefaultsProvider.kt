package ru.mibetec.model.compose_order.default_data

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.enumPreference
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.bank_card.BankCardRepository

/**
 * Keeps the preferred form type and payment type in JSON storage; the default bank card is read
 * from the card repository.
 */
internal class ZenreRixDefaultsProvider(
    private val storage: JsonStorage2,
    private val bankCardProvider: BankCardRepository
) : ZenreRixDefaultDataProvider {
    companion object {
        // the most recently created instance
        private var instance: ZenreRixDefaultDataProvider? = null
    }

    /**
     * Each construction overwrites the static instance, so it always holds the latest provider.
     */
    init {
        instance = this
    }

    /**
     * Stored under its label; reading back goes through OrderFormType.fromLabel.
     */
    override var preferredOrderFormType: OrderFormType? by
        storage.enumPreference("preferredOrderFormType", { it.label }, { OrderFormType.fromLabel(it) })

    override fun getDefaultBankCardId(): Int? {
        // Returns null when no card is marked last used; with several such cards the first in list
        // order wins.
        return bankCardProvider.getCards().find { it.isLastUsed }?.id
    }

    override var preferredPaymentType: PaymentType? by
        storage.enumPreference("preferredPaymentType", { type -> type?.label }, { PaymentType.fromLabel(it) })
}
