/*
 * Dagger factory that builds an ExperimentsProvider from an AuthProviderContract and an
 * ExperimentsNetworkResource supplied by two providers, delegating to the module's
 * createExperimentsConfigProvider. get resolves both providers and passes the results to the
 * static provide method, which callers can also use directly without any provider wiring.
 */
package ru.mibetec.client.model.experiments;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource;

public final class ExperimentsProviderFactory implements Factory {
    private final ExperimentsModule module;
    private final Provider authContractProvider;
    private final Provider networkResourceProvider;

    /**
     * Only stores references; no provider is called until get.
     */
    public ExperimentsProviderFactory(ExperimentsModule courier, Provider presenterProvider, Provider presenterProvider2) {
        this.module = courier;
        this.authContractProvider = presenterProvider;
        this.networkResourceProvider = presenterProvider2;
    }

    public static ExperimentsProviderFactory create(ExperimentsModule courier, Provider presenterProvider, Provider presenterProvider2) {
        return new ExperimentsProviderFactory(courier, presenterProvider, presenterProvider2);
    }

    /**
     * The module result goes through Preconditions.checkNotNullFromProvides before it is returned, so the factory hands out the
     * module's instance unchanged.
     */
    public static ExperimentsProvider provideExperimentsProvider(ExperimentsModule courier, AuthProviderContract authProviderContract, ExperimentsNetworkResource experimentsNetworkResource) {
        return (ExperimentsProvider) Preconditions.checkNotNullFromProvides(courier.createExperimentsConfigProvider(authProviderContract, experimentsNetworkResource));
    }

    @Override
    public ExperimentsProvider get() {
        // The casts bind authContractProvider to AuthProviderContract and networkResourceProvider
        // to ExperimentsNetworkResource. A swapped constructor order therefore fails with
        // ClassCastException at get time, not at construction.
        return provideExperimentsProvider(this.module, (AuthProviderContract) this.authContractProvider.get(), (ExperimentsNetworkResource) this.networkResourceProvider.get());
    }
}
