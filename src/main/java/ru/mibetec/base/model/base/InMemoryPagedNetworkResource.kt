/*
 * Pages through a list: update loads page 0 and replaces the list, and loadMore fetches the page
 * after the cached items and appends it through runRequest.
 */
package ru.mibetec.base.model.base

import io.reactivex.Single
import time.Clock

/**
 * An [InMemoryNetworkResource] holding a list fetched page by page: [update] reloads the first
 * page, [loadMore] appends the next one.
 */
abstract class InMemoryPagedNetworkResource<ItemT : Any>(clock: Clock) : InMemoryNetworkResource<List<ItemT>>(clock) {

    /**
     * Must be above zero, because loadedPages divides by it. With 20, a cache of 45 items counts
     * as 3 pages, so loadMore requests page 3.
     */
    abstract val pageSize: Int

    /** Fetches page [page], counting from 0. */
    abstract fun fetchPage(page: Int): Single<List<ItemT>>

    /** Pages held in the cache, counted from its size. */
    private val loadedPages: Int
        get() = ((getCachedData()?.size ?: 0) + pageSize - 1) / pageSize

    override fun fetch(): Single<List<ItemT>> = fetchPage(0)

    /** Appends the next page to the cached list; with nothing cached it loads the first page. */
    fun loadMore(): Single<NetworkResource.Snapshot<List<ItemT>>> {
        if (getCachedData() == null) return update()
        // The cache is read when the page arrives, since fetching may have cleared it.
        return runRequest(fetchPage(loadedPages)) { page -> (getCachedData() ?: emptyList()) + page }
    }
}
