/*
 * Builds a StartTracker for dependency injection. get resolves a Clock and a JsonStorage from its
 * two providers and passes them, with the stored AppStartTrackerFactory, to provideStartTracker,
 * which calls create and rejects a null result. Each get call asks create for a new tracker, so
 * sharing one tracker depends on how the graph scopes this factory.
 */
package ru.mibetec.model.analytics.start_tracker;

import com.talledor.base.jsonstorage.JsonStorage;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.Clock;

public final class StartTrackerFactory implements Factory {
  private final AppStartTrackerFactory analyticsSystems;

  /**
   * Must yield a Clock, because get casts whatever it returns to Clock.
   */
  private final Provider analyticsConfig;

  private final Provider jsonStorage;

  public StartTrackerFactory(
      AppStartTrackerFactory analyticsSystems,
      Provider analyticsConfig,
      Provider jsonStorage) {
    this.analyticsSystems = analyticsSystems;
    this.analyticsConfig = analyticsConfig;
    this.jsonStorage = jsonStorage;
  }

  public static StartTrackerFactory create(
      AppStartTrackerFactory analyticsSystems,
      Provider analyticsConfig,
      Provider jsonStorage) {
    return new StartTrackerFactory(analyticsSystems, analyticsConfig, jsonStorage);
  }

  public static StartTracker provideStartTracker(
      AppStartTrackerFactory instance, Clock clock, JsonStorage storage) {
    // Preconditions.checkNotNullFromProvides turns a null result from create into an error at injection time, so callers
    // of this provider can rely on a non-null tracker.
    return (StartTracker) Preconditions.checkNotNullFromProvides(instance.create(clock, storage));
  }

  @Override
  public StartTracker get() {
    return provideStartTracker(
        analyticsSystems, (Clock) analyticsConfig.get(), (JsonStorage) jsonStorage.get());
  }
}
