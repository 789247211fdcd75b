/*
 * Dagger factory that builds a WhiteLabelInteractor by passing an AuthProviderContract and a
 * WhiteLabelStateHolder (the type WhiteLabelConfigProviderFactory produces) to the module's
 * createProvider. The constructor and create only store the module and providers; work happens in
 * get().
 */
package ru.mibetec.client.model.white_label;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class WhiteLabelAuthFactory implements Factory<WhiteLabelInteractor> {
    private final WhitelabelFactory module;

    private final Provider<AuthProviderContract> authProvider;

    private final Provider<WhiteLabelStateHolder> whiteLabelState;

    public WhiteLabelAuthFactory(WhitelabelFactory module, Provider<AuthProviderContract> authProvider, Provider<WhiteLabelStateHolder> whiteLabelState) {
        this.module = module;
        this.authProvider = authProvider;
        this.whiteLabelState = whiteLabelState;
    }

    public static WhiteLabelAuthFactory create(WhitelabelFactory module, Provider<AuthProviderContract> authProvider, Provider<WhiteLabelStateHolder> whiteLabelState) {
        return new WhiteLabelAuthFactory(module, authProvider, whiteLabelState);
    }

    public static WhiteLabelInteractor provideInstance(WhitelabelFactory module, AuthProviderContract authProvider, WhiteLabelStateHolder whiteLabelState) {
        // checkNotNullFromProvides throws NullPointerException if createProvider returns null, so
        // the failure surfaces here at injection.
        return Preconditions.checkNotNullFromProvides(module.createProvider(authProvider, whiteLabelState));
    }

    @Override
    public WhiteLabelInteractor get() {
        // Both providers are queried on every call, so createProvider receives whatever instances
        // they supply at that moment; this factory caches nothing.
        return provideInstance(this.module, this.authProvider.get(), this.whiteLabelState.get());
    }
}
