/*
 * Provides ErrorMessageMapper as a Dagger Factory. Each get() call takes a StringProvider from its
 * provider and passes it to the module's provideErrorTextProvider. A null mapper throws
 * NullPointerException instead of being injected.
 */
package ru.mibetec.client.ui.auth;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.client.model.auth.ErrorMessageMapper;

public final class AuthRepositoryFactory implements Factory<ErrorMessageMapper> {
    private final AuthModule module;

    /**
     * Supplies the StringProvider that backs the error mapper; it is resolved on every get().
     */
    private final Provider<StringProvider> sessionProvider;

    public AuthRepositoryFactory(AuthModule module, Provider<StringProvider> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ErrorMessageMapper get() {
        return provideAuthRepository(module, sessionProvider.get());
    }

    public static ErrorMessageMapper provideAuthRepository(AuthModule instance, StringProvider stringProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideErrorTextProvider(stringProvider));
    }

    public static AuthRepositoryFactory create(AuthModule module, Provider<StringProvider> sessionProvider) {
        return new AuthRepositoryFactory(module, sessionProvider);
    }
}
