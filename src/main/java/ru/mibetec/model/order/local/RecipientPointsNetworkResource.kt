/*
 * Caches recipient points in memory, fetching them from the API in pages of six and pushing every
 * fetched or upserted point onto a hot stream. load returns a running request when there is one,
 * calls update when the cache is older than the ttl, and otherwise wraps the cached list in a
 * snapshot. upsertPoint edits the cached list directly, and reset replaces the state with a fresh
 * one holding no data.
 */
package ru.mibetec.model.order.local

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import time.Clock
import org.joda.time.Period
import ru.mibetec.base.model.base.InMemoryNetworkResource
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import ru.mibetec.model.order.toRecipientPoints

class RecipientPointsNetworkResource constructor(
    private val api: RecipientPointsApi,
    ttlMillis: Int,
    clock: Clock
) : InMemoryPagedNetworkResource<RecipientPoint>(clock) {

    override val pageSize = 6

    private val ttl = Period.millis(ttlMillis)
    /**
     * A PublishSubject replays nothing, so subscribers only receive points emitted after they
     * subscribe.
     */
    private val subject = PublishSubject.create<RecipientPoint>()
    val observable: Observable<RecipientPoint> = subject

    /**
     * Offsets are page-based: page 2 requests offset 12 with count 6. Each point is emitted on the
     * subject before the list is passed downstream.
     */
    override fun fetchPage(page: Int): Single<List<RecipientPoint>> {
        return api.getRecipientPoints(
            offset = page * pageSize,
            count = pageSize
        ).map {
            it.toRecipientPoints().also { value ->
                value.forEach { item -> subject.onNext(item) }
            }
        }
    }

    protected fun getPeriod(): Period {
        return ttl
    }

    /**
     * The running request is checked first so that callers join it instead of triggering another
     * update.
     */
    override fun load(): Single<NetworkResource.Snapshot<List<RecipientPoint>>> {
        when {
            currentRequest() != null -> return currentRequest()!!
            isStale(getPeriod()) -> return update()
            else -> return Single.just(NetworkResource.Snapshot(inMemoryState(), getCachedData()))
        }
    }

    /**
     * A missing cache counts as empty. An existing id is replaced in place, so [A, B] with a new B
     * gives [A, B']; a new id is prepended, so C gives [C, A, B].
     */
    fun upsertPoint(point: RecipientPoint) {
        val cached = getCachedData() ?: emptyList()
        if (cached.any { it.id == point.id }) {
            replaceState(
                inMemoryState(),
                cached.map {
                    if (it.id == point.id) {
                        point
                    } else {
                        it
                    }
                }
            )
        } else {
            replaceState(inMemoryState(), listOf(point) + cached)
        }

        // The point is emitted in both branches, whether it was replaced or added.
        subject.onNext(point)
    }

    fun reset() {
        replaceState(InMemoryNetworkResource.State(), null)
    }
}
