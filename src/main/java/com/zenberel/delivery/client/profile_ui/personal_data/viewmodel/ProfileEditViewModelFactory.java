/*
 * Builds a ProfileEditViewModel from a ProfileEditPresentationModule and four Providers. The
 * constructor and create only store their arguments. Each get() resolves a fragment, a
 * StringProvider, an auth contract and an app config, then hands them to the module's
 * provideViewModel. The static provideViewModel can also be called directly with dependencies that
 * are already resolved. Both routes return the module's result unchanged once it passes a null
 * check.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigProvider;

/**
 * Builds a ProfileEditViewModel by resolving each dependency lazily from its Provider on
 * every get() call.
 */
public final class ProfileEditViewModelFactory implements Factory {
    private final ProfileEditPresentationModule module;
    /**
     * Resolved on every get() and cast to ProfileEditFragment before it reaches the module.
     */
    private final Provider fragmentProvider;
    /**
     * Its value is cast to StringProvider and passed to the module as the second argument.
     */
    private final Provider sessionProvider;
    private final Provider authProvider;
    private final Provider appConfigProvider;

    public ProfileEditViewModelFactory(
        ProfileEditPresentationModule module,
        Provider fragmentProvider,
        Provider sessionProvider,
        Provider authProvider,
        Provider appConfigProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.appConfigProvider = appConfigProvider;
    }

    public static ProfileEditViewModelFactory create(
        ProfileEditPresentationModule module,
        Provider fragmentProvider,
        Provider sessionProvider,
        Provider authProvider,
        Provider appConfigProvider
    ) {
        // Builds a new factory on every call and caches nothing, so each factory pulls fresh
        // values from the same Providers.
        return new ProfileEditViewModelFactory(
            module,
            fragmentProvider,
            sessionProvider,
            authProvider,
            appConfigProvider
        );
    }

    /**
     * The module's provideViewModel must not return null, because Preconditions.checkNotNullFromProvides is applied to
     * its result.
     */
    public static ProfileEditViewModel provideViewModel(
        ProfileEditPresentationModule module,
        ProfileEditFragment fragment,
        StringProvider sessionProvider,
        AuthProviderContract authProvider,
        AppConfigProvider appConfigProvider
    ) {
        return (ProfileEditViewModel) Preconditions.checkNotNullFromProvides(module.provideViewModel(
            fragment,
            sessionProvider,
            authProvider,
            appConfigProvider
        ));
    }

    @Override
    public ProfileEditViewModel get() {
        // Providers are queried in parameter order: fragment, string provider, auth, app config. A
        // Provider that yields a value of another type fails here with ClassCastException before
        // the module is called.
        return provideViewModel(
            module,
            (ProfileEditFragment) fragmentProvider.get(),
            (StringProvider) sessionProvider.get(),
            (AuthProviderContract) authProvider.get(),
            (AppConfigProvider) appConfigProvider.get()
        );
    }
}
