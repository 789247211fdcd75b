/*
 * Has two factory methods. One builds the profile edit view model from strings, auth and app
 * config; the other wraps the country provider's mask in a PhoneVisualTransformation.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.phone.CountryProvider2
import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneVisualTransformation
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import localization.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * Builds the profile edit screen's view model and the phone field's formatting from the country's
 * phone mask.
 */
class ProfileEditPresentationModule {

    fun provideViewModel(
        fragment: ProfileEditFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository
    ): ProfileEditViewModel = ProfileEditViewModel(strings, authProvider, appConfigProvider)

    /**
     * Each call builds a new transformation around whatever mask getFormat returns at that moment.
     */
    fun providePhoneVisualTransformation(countryProvider: CountryProvider2): PhoneVisualTransformation =
        PhoneVisualTransformation(countryProvider.getFormat())
}
