/*
 * Provides AuthSession as a Dagger Factory. Each get() call resolves an Android Context, an
 * AppConfigRepository and an AuthProviderContract. It passes them, with the stored AuthModule, to
 * the static provideAuthManager. That method calls the module's provideOtpRetriever and throws
 * NullPointerException if the result is null. The static create method wires the factory from the
 * module and the three providers.
 */
package ru.mibetec.client.ui.auth;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.AuthSession;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class AuthManagerFactory implements Factory<AuthSession> {
    private final AuthModule module;

    /**
     * Android Context passed first to provideOtpRetriever.
     */
    private final Provider<Context> contextProvider;

    /**
     * App configuration source, passed second.
     */
    private final Provider<AppConfigRepository> appConfigProvider;

    /**
     * Supplies the AuthProviderContract, passed third.
     */
    private final Provider<AuthProviderContract> contractProvider;

    public AuthManagerFactory(
            AuthModule module,
            Provider<Context> contextProvider,
            Provider<AppConfigRepository> appConfigProvider,
            Provider<AuthProviderContract> contractProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.appConfigProvider = appConfigProvider;
        this.contractProvider = contractProvider;
    }

    @Override
    public AuthSession get() {
        // All three providers are resolved on every call before delegation, so scoping decides
        // whether the instances are shared.
        return provideAuthManager(module, contextProvider.get(), appConfigProvider.get(), contractProvider.get());
    }

    /**
     * Static so that a session can be built without a factory instance, given ready-made
     * arguments.
     */
    public static AuthSession provideAuthManager(AuthModule instance, Context context, AppConfigRepository appConfig, AuthProviderContract provider) {
        // The argument order must match provideOtpRetriever: context, config, provider.
        return Preconditions.checkNotNullFromProvides(instance.provideOtpRetriever(context, appConfig, provider));
    }

    public static AuthManagerFactory create(
            AuthModule module,
            Provider<Context> contextProvider,
            Provider<AppConfigRepository> appConfigProvider,
            Provider<AuthProviderContract> contractProvider) {
        return new AuthManagerFactory(module, contextProvider, appConfigProvider, contractProvider);
    }
}
