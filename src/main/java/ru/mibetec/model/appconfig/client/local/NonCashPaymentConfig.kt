package ru.mibetec.model.appconfig.client.local

/**
 * Flags are kept in the order given; options are untyped.
 */
class NonCashPaymentConfig(
    val flagOne: Boolean,
    val flagTwo: Boolean,
    val flagThree: Boolean,
    val nonCashPaymentOptions: List<*>
)
