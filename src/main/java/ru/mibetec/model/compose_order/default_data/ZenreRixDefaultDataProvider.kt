package ru.mibetec.model.compose_order.default_data

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType

/**
 * The user's remembered choices a new compose form starts from.
 */
interface ZenreRixDefaultDataProvider {

    /** The form type last chosen by the user, or null. */
    var preferredOrderFormType: OrderFormType?

    /** The payment type last chosen by the user, or null. */
    var preferredPaymentType: PaymentType?

    /** Id of the bank card marked default, or null. */
    fun getDefaultBankCardId(): Int?
}
