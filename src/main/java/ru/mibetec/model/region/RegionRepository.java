package ru.mibetec.model.region;

import io.reactivex.subjects.a_2;
import io.reactivex.x_2;

import timezone.TimeZoneProvider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.region.local.Region;

/**
 * Region lookups, which also act as the TimeZoneProvider.
 */
public interface RegionRepository extends TimeZoneProvider {

  NetworkResource getRegionsResource();

  x_2 observeCurrentRegion();

  x_2 observeRegion(long regionId);

  a_2 getRegionSubject();

  Region getCurrentRegion();

  /**
   * Looks up one region by its id.
   */
  Region findRegion(long regionId);

  boolean hasCurrentRegion();
}
