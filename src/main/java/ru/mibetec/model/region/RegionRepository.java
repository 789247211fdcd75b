/*
 * Region source that also serves as a TimeZoneProvider, offering the current region, lookups by
 * id, Rx streams and a NetworkResource for the region list.
 */
package ru.mibetec.model.region;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Single;

import timezone.TimeZoneProvider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.region.local.Region;

public interface RegionRepository extends TimeZoneProvider {

  NetworkResource getRegionsResource();

  Single observeCurrentRegion();

  Single observeRegion(long regionId);

  BehaviorSubject getRegionSubject();

  Region getCurrentRegion();

  Region findRegion(long regionId);

  boolean hasCurrentRegion();
}
