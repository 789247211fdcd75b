/*
 * Builds the presenter for a validation fragment by passing the given services through unchanged
 * and reading the phone number and card flag from that fragment.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService
import localization.StringProvider
import app.phone.BasePhoneMask
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository

class PhoneNumberValidationPresenterFactory {

    fun createPresenter(
        strings: StringProvider,
        phoneFormatUtils: BasePhoneMask,
        otpRetriever: AuthSession,
        appConfigProvider: AppConfigRepository,
        bankCardProvider: BankCardRepository,
        phoneNumberValidationProvider: PhoneNumberValidationService,
        fragment: PhoneNumberValidationFragment,
        authProvider: AuthProviderContract
    ): PhoneNumberValidationMvpView {
        // The constructor order differs from this method's parameter order: otpRetriever goes in
        // sixth, after phoneNumberValidationProvider. Reading fragment.phoneNumber and
        // fragment.shouldAddCard triggers their lazy read from the arguments, so the fragment must
        // already have its arguments set.
        return PhoneNumberValidationPresenter(
            strings,
            phoneFormatUtils,
            appConfigProvider,
            bankCardProvider,
            phoneNumberValidationProvider,
            otpRetriever,
            fragment.phoneNumber,
            fragment.shouldAddCard,
            authProvider,
        )
    }
}
