package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneVisualTransformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.phone.CountryPhoneMaskProvider;

/**
 * Holds only a static provider method and is never instantiated.
 */
public abstract class ProfilePresenterFactory implements Factory {
    public static PhoneVisualTransformation providePresenter(ProfileEditPresentationModule module,
        CountryPhoneMaskProvider countryProvider) {
        // Preconditions.checkNotNullFromProvides guards against the module returning null; the cast narrows the result to
        // the declared type.
        return (PhoneVisualTransformation) Preconditions.checkNotNullFromProvides(module.providePhoneVisualTransformation(countryProvider));
    }
}
