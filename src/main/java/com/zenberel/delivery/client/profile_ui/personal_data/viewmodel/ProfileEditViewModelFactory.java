package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel;

import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import di.InstanceProvider;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigProvider;

/**
 * Builds a ProfileEditViewModel by resolving each dependency lazily from its InstanceProvider on
 * every get() call.
 */
public final class ProfileEditViewModelFactory implements Factory {
    private final ProfileEditPresentationModule module;
    private final InstanceProvider fragmentProvider;
    private final InstanceProvider sessionProvider;
    private final InstanceProvider authProvider;
    private final InstanceProvider appConfigProvider;

    public ProfileEditViewModelFactory(
        ProfileEditPresentationModule module,
        InstanceProvider fragmentProvider,
        InstanceProvider sessionProvider,
        InstanceProvider authProvider,
        InstanceProvider appConfigProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.appConfigProvider = appConfigProvider;
    }

    /**
     * Static creation entry point; it does the same as the constructor.
     */
    public static ProfileEditViewModelFactory create(
        ProfileEditPresentationModule module,
        InstanceProvider fragmentProvider,
        InstanceProvider sessionProvider,
        InstanceProvider authProvider,
        InstanceProvider appConfigProvider
    ) {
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

    /**
     * Each call pulls fresh values from the providers, so any scoping is decided by those
     * providers and not here. The casts assume each provider yields the type shown, or a
     * ClassCastException is thrown.
     */
    @Override
    public ProfileEditViewModel get() {
        return provideViewModel(
            module,
            (ProfileEditFragment) fragmentProvider.get(),
            (StringProvider) sessionProvider.get(),
            (AuthProviderContract) authProvider.get(),
            (AppConfigProvider) appConfigProvider.get()
        );
    }
}
