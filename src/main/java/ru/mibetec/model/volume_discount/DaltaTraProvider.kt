/*
 * Gives the discount entity to callers from a NetworkResource, as a stream or as one-shot loads.
 * Every result goes through wrapState, so an entity past its expiry time reaches callers as an
 * empty ValueBox.
 */
package ru.mibetec.model.volume_discount

import io.reactivex.Observable
import io.reactivex.Single

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.utils.ValueBox

import time.Clock
import daltatra.DaltaTraEntity

class DaltaTraProvider(
    private val networkResource: NetworkResource<DaltaTraEntity>,
    private val clock: Clock,
) {
    /**
     * Expiry is checked again for each emitted snapshot.
     */
    fun observeDaltaTra(): Observable<ValueBox<DaltaTraEntity?>> {
        return networkResource.saveToCache().map { it.wrapState() }
    }

    fun updateDaltaTra(): Single<ValueBox<DaltaTraEntity?>> {
        return networkResource.update().map { it.wrapState() }
    }

    fun updateDaltaTraIfNeeded(): Single<ValueBox<DaltaTraEntity?>> {
        return networkResource.loadCache().map { it.wrapState() }
    }

    private fun DaltaTraEntity.isExpired(): Boolean {
        // Only a strictly later time counts as expired. With expiredTs 100, a now of 100 is still
        // valid and 101 is not.
        return clock.now() > daltaTra.expiredTs
    }

    // An expired discount is reported as absent
    private fun NetworkResource.Snapshot<DaltaTraEntity>.wrapState(): ValueBox<DaltaTraEntity?> {
        val validEntity = data?.takeIf { !it.isExpired() }
        return ValueBox(validEntity)
    }
}
