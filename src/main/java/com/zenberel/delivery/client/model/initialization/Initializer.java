/*
 * Declares app startup initialization: a Completable that performs it and a flag telling whether
 * it is done.
 */
package com.zenberel.delivery.client.model.initialization;

public interface Initializer {
    io.reactivex.Completable initialize();

    boolean isInitialized();
}
