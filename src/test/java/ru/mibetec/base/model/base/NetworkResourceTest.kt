/*
 * Calls load with each Source on a NetworkResource whose cache is a fixed value and whose update
 * maps a given Single into a Snapshot. It checks which source supplies the value and which failure
 * passes through.
 */
package ru.mibetec.base.model.base

import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import org.junit.Test

class NetworkResourceTest {

    /**
     * loadCache delegates to update, so reloading the cache also goes through fresh, and
     * saveToCache never emits.
     */
    private fun resource(cached: String?, fresh: Single<String>) = object : NetworkResource<String> {
        override fun getCachedData(): String? = cached
        override fun saveToCache(): Observable<NetworkResource.Snapshot<String>> = Observable.never()
        override fun loadCache(): Single<NetworkResource.Snapshot<String>> = update()
        override fun update(): Single<NetworkResource.Snapshot<String>> =
            fresh.map { NetworkResource.Snapshot(state, it) }
    }

    private val state = object : NetworkResource.State {
        override val isUpdating = false
        override val dataVersion = 1
        override val lastSuccessfulUpdate = null
    }

    @Test
    fun preferSourcesFallBackToCacheOnlyWhenItHoldsData() {
        val failure = IOException("offline")

        // After an IOException the cache is used only when getCachedData is non-null; NETWORK_ONLY
        // passes the error on even when a cached value exists.
        resource("cached", Single.error(failure)).load(NetworkResource.Source.PREFER_NETWORK).test().assertValue("cached")
        resource(null, Single.error(failure)).load(NetworkResource.Source.PREFER_CACHE).test().assertError(failure)
        resource("cached", Single.error(failure)).load(NetworkResource.Source.NETWORK_ONLY).test().assertError(failure)
        resource("cached", Single.just("fresh")).load(NetworkResource.Source.PREFER_NETWORK).test().assertValue("fresh")
    }

    @Test
    fun cacheOnlyNeverUpdatesAndFailsOnEmptyCache() {
        // CACHE_ONLY gives the cached value although update would fail, and with a null cache it
        // errors with "Cache is empty" even though update would succeed.
        resource("cached", Single.error(IllegalStateException("network used"))).load(NetworkResource.Source.CACHE_ONLY)
            .test().assertValue("cached")
        resource(null, Single.just("fresh")).load(NetworkResource.Source.CACHE_ONLY)
            .test().assertErrorMessage("Cache is empty")
    }
}
