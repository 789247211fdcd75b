/*
 * Exposes a RegionRepository as a TimeZoneProvider for Dagger. get() resolves the repository and
 * passes it to the module's bindRegionProvider through the static provide method, which turns a
 * null result into NullPointerException.
 */
package ru.mibetec.model.region;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timezone.TimeZoneProvider;

public final class RegionProviderFactory implements Factory<TimeZoneProvider> {
  private final RegionsProviderModule regionModule;

  /**
   * Must yield a RegionRepository, or the cast in get() throws ClassCastException, and it is asked
   * again on each get().
   */
  private final Provider regionRepositoryProvider;

  public RegionProviderFactory(
      RegionsProviderModule regionModule, Provider regionRepositoryProvider) {
    this.regionModule = regionModule;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  public static RegionProviderFactory create(
      RegionsProviderModule regionModule, Provider regionRepositoryProvider) {
    return new RegionProviderFactory(regionModule, regionRepositoryProvider);
  }

  public static TimeZoneProvider provideRegionProvider(
      RegionsProviderModule regionModule, RegionRepository regionRepository) {
    return Preconditions.checkNotNullFromProvides(regionModule.bindRegionProvider(regionRepository));
  }

  @Override
  public TimeZoneProvider get() {
    return provideRegionProvider(
        regionModule, (RegionRepository) regionRepositoryProvider.get());
  }
}
