package ru.mibetec.model.location;

import io.reactivex.x_2;

/**
 * Exposes location updates as a reactive stream.
 */
public interface LocationProvider {
  x_2 observeLocation();
}
