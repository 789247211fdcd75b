/*
 * Each call constructs a new PaymentMethodProvider around the passed config repository and auth
 * contract; the factory itself keeps no state.
 */
package ru.mibetec.model.paymentmethod

import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class PaymentMethodProviderFactory {
    fun createPaymentMethodProvider(
        appConfigProvider: AppConfigRepository,
        authProviderContract: AuthProviderContract
    ): PaymentMethodProvider {
        return PaymentMethodProvider(appConfigProvider, authProviderContract)
    }
}
