package ru.mibetec.model.appconfig.client.local

import ru.mibetec.client.model.shared.PaymentMethod

/**
 * Which non-cash payments the client config allows, and the non-cash methods offered.
 */
class NonCashPaymentConfig(
    val isBankCardEnabled: Boolean,
    val isAnonymousBankCardEnabled: Boolean,
    val isLegalEntityPaymentEnabled: Boolean,
    val nonCashPaymentOptions: List<PaymentMethod>
)
