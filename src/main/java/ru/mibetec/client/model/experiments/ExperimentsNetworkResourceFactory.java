/*
 * Dagger factory that builds an ExperimentsNetworkResource by taking an ApiFactory, an
 * AppConfigNetworkSource and a Clock from three providers and passing them to the module's
 * createExperimentsNetworkResource. get is the instance entry point. The static
 * provideExperimentsNetworkResource makes the call and rejects a null module result through
 * Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.client.model.experiments;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;
import time.Clock;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource;

public final class ExperimentsNetworkResourceFactory implements Factory {
    private final ExperimentsModule module;
    private final Provider apiClientProvider;
    private final Provider schedulerProvider;
    private final Provider appConfigProvider;

    public ExperimentsNetworkResourceFactory(ExperimentsModule courier, Provider presenterProvider, Provider presenterProvider2, Provider presenterProvider3) {
        this.module = courier;
        this.apiClientProvider = presenterProvider;
        this.schedulerProvider = presenterProvider2;
        this.appConfigProvider = presenterProvider3;
    }

    public static ExperimentsNetworkResourceFactory create(ExperimentsModule courier, Provider presenterProvider, Provider presenterProvider2, Provider presenterProvider3) {
        return new ExperimentsNetworkResourceFactory(courier, presenterProvider, presenterProvider2, presenterProvider3);
    }

    public static ExperimentsNetworkResource provideExperimentsNetworkResource(ExperimentsModule courier, ApiFactory apiFactory, AppConfigNetworkSource appConfigNetworkSource, Clock clock) {
        return (ExperimentsNetworkResource) Preconditions.checkNotNullFromProvides(courier.createExperimentsNetworkResource(apiFactory, appConfigNetworkSource, clock));
    }

    @Override
    public ExperimentsNetworkResource get() {
        // All three providers are resolved on every get. The casts tie apiClientProvider to
        // ApiFactory, schedulerProvider to AppConfigNetworkSource and appConfigProvider to Clock,
        // so the constructor's provider arguments must come in that order or get throws
        // ClassCastException.
        return provideExperimentsNetworkResource(this.module, (ApiFactory) this.apiClientProvider.get(), (AppConfigNetworkSource) this.schedulerProvider.get(), (Clock) this.appConfigProvider.get());
    }
}
