/*
 * Builds a PhoneNumberValidationProvider from an API factory and an auth session, exposing it only
 * as a PhoneNumberValidationService.
 */
package com.zenberel.delivery.client.model.phone_number_validation

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthSession

class PhoneNumberValidationProviderFactory {

    fun createProvider(apiBuilder: ApiFactory, otpRetriever: AuthSession): PhoneNumberValidationService {
        return PhoneNumberValidationProvider(
            apiBuilder = apiBuilder,
            otpRetriever = otpRetriever,
        )
    }
}
