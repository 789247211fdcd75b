/*
 * Dagger Factory producing a ProfileFlowViewModel by resolving five raw providers for the
 * fragment, auth provider, app config, router and strings, and passing them to
 * ProfileFlowPresentationModule.createViewModel. The static createViewModel sits between get and
 * the module, so the same null check through Preconditions.checkNotNullFromProvides applies
 * whether or not a Factory instance is used.
 */
package com.zenberel.delivery.client.ui.profile.flow;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFlowViewModelFactory implements Factory<ProfileFlowViewModel> {

    /**
     * Supplies the actual construction logic; this class holds no other state besides the
     * providers.
     */
    private final ProfileFlowPresentationModule module;

    /**
     * Raw providers; get casts each result, so a mismatched binding only fails when get runs.
     */
    private final Provider fragmentProvider;

    private final Provider authProviderProvider;

    private final Provider appConfigProvider;

    private final Provider routerProvider;

    private final Provider stringProvider;

    public ProfileFlowViewModelFactory(
            ProfileFlowPresentationModule module, Provider fragmentProvider,
            Provider authProviderProvider, Provider appConfigProvider,
            Provider routerProvider, Provider stringProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.authProviderProvider = authProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.routerProvider = routerProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Every call resolves all five providers again; the ProfileFlowRouter passed in is whatever
     * routerProvider returns at that moment.
     */
    @Override
    public ProfileFlowViewModel get() {
        return createViewModel(
                module,
                (ProfileFlowFragment) fragmentProvider.get(),
                (AuthProviderContract) authProviderProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (ProfileFlowRouter) routerProvider.get(),
                (StringProvider) stringProvider.get());
    }

    /**
     * Stores the providers without calling any of them.
     */
    public static ProfileFlowViewModelFactory create(
            ProfileFlowPresentationModule module, Provider fragmentProvider,
            Provider authProviderProvider, Provider appConfigProvider,
            Provider routerProvider, Provider stringProvider) {
        return new ProfileFlowViewModelFactory(
                module,
                fragmentProvider,
                authProviderProvider,
                appConfigProvider,
                routerProvider,
                stringProvider);
    }

    public static ProfileFlowViewModel createViewModel(
            ProfileFlowPresentationModule instance, ProfileFlowFragment fragment,
            AuthProviderContract authProvider, AppConfigRepository appConfigRepository,
            ProfileFlowRouter router, StringProvider stringProvider) {
        // Throws instead of returning null if the module's createViewModel yields null.
        return Preconditions.checkNotNullFromProvides(
                instance.createViewModel(fragment, authProvider, appConfigRepository, router, stringProvider));
    }
}
