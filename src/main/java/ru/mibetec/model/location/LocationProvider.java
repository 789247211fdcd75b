/*
 * Declares a single method returning an untyped RxJava Single.
 */
package ru.mibetec.model.location;

import io.reactivex.Single;

public interface LocationProvider {
  Single observeLocation();
}
