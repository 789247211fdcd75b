package ru.mibetec.model.analytics.systems.mibetec;

import com.talledor.base.jsonstorage.JsonStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AttributionProvider;

import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionProvider2;

/**
 * Each get call resolves all six providers and asks the provider factory for a new
 * MibetecAnalytics; any caching is left to how the graph scopes this factory.
 */
public final class MibetecAnalyticsFactory implements Factory {
  private final InternalAnalyticsProviderFactory providerFactory;

  private final Provider apiFactory;

  private final Provider attributionRepository;

  private final Provider attributionProvider;

  private final Provider clock;

  private final Provider appConfigRepository;

  private final Provider jsonStorage;

  public MibetecAnalyticsFactory(
      InternalAnalyticsProviderFactory providerFactory,
      Provider apiFactory,
      Provider attributionRepository,
      Provider attributionProvider,
      Provider clock,
      Provider appConfigRepository,
      Provider jsonStorage) {
    this.providerFactory = providerFactory;
    this.apiFactory = apiFactory;
    this.attributionRepository = attributionRepository;
    this.attributionProvider = attributionProvider;
    this.clock = clock;
    this.appConfigRepository = appConfigRepository;
    this.jsonStorage = jsonStorage;
  }

  public static MibetecAnalyticsFactory create(
      InternalAnalyticsProviderFactory providerFactory,
      Provider apiFactory,
      Provider attributionRepository,
      Provider attributionProvider,
      Provider clock,
      Provider appConfigRepository,
      Provider jsonStorage) {
    return new MibetecAnalyticsFactory(
        providerFactory,
        apiFactory,
        attributionRepository,
        attributionProvider,
        clock,
        appConfigRepository,
        jsonStorage);
  }

  public static MibetecAnalytics provideMibetecAnalytics(
      InternalAnalyticsProviderFactory instance,
      ApiFactory apiFactory,
      AttributionProvider2 attributionRepository,
      AttributionProvider attributionProvider,
      Clock clock,
      AppConfigRepository appConfigRepository,
      JsonStorage jsonStorage) {
    // The result of createProvider goes through Preconditions.checkNotNullFromProvides, so a null MibetecAnalytics
    // fails here and not later at the first event sent.
    return (MibetecAnalytics) Preconditions.checkNotNullFromProvides(instance
        .createProvider(apiFactory, attributionRepository, attributionProvider, clock, appConfigRepository,
            jsonStorage));
  }

  @Override
  public MibetecAnalytics get() {
    // Each provider is cast to the type that provideMibetecAnalytics expects at that position.
    // Swapping two constructor arguments would compile but fail with a ClassCastException here.
    return provideMibetecAnalytics(providerFactory,
        (ApiFactory) apiFactory.get(),
        (AttributionProvider2) attributionRepository.get(),
        (AttributionProvider) attributionProvider.get(),
        (Clock) clock.get(),
        (AppConfigRepository) appConfigRepository.get(),
        (JsonStorage) jsonStorage.get());
  }
}
