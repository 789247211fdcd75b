/*
 * Keeps one resource's snapshot of state and data in a BehaviorSubject and sends every fetch
 * through runRequest. runRequest marks the state as updating and runs the source once for all
 * subscribers. It then publishes either the merged data with a new version or the error beside the
 * old data.
 */
package ru.mibetec.base.model.base

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds
import time.Clock

/**
 * A [NetworkResource] whose state and data live in memory only, for lists that are not stored in
 * the database (orders, recipient points).
 *
 * The heir fetches its data in [fetch]; a request already running is shared by every caller.
 */
abstract class InMemoryNetworkResource<DataT : Any>(protected val clock: Clock) : NetworkResource<DataT> {

    data class State(
        override val lastSuccessfulUpdate: DateTime? = null,
        override val isUpdating: Boolean = false,
        override val dataVersion: Int = 0,
        val lastError: Throwable? = null,
        val nextUpdateTime: DateTime? = null,
    ) : NetworkResource.State

    /**
     * Seeded with an empty state and no data, so currentValue always has a value.
     */
    private val subject: BehaviorSubject<NetworkResource.Snapshot<DataT>> =
        BehaviorSubject.createDefault(NetworkResource.Snapshot(State(), null))

    /**
     * Set while a request is in flight and cleared when it ends; it is read and written under this
     * object's lock.
     */
    private var request: Single<NetworkResource.Snapshot<DataT>>? = null

    protected abstract fun fetch(): Single<DataT>

    val currentValue: NetworkResource.Snapshot<DataT>
        get() = subject.value!!

    /**
     * The cast holds because every snapshot published here carries a State.
     */
    fun inMemoryState(): State = currentValue.state as State

    /** The request running now, or null. */
    @Synchronized
    fun currentRequest(): Single<NetworkResource.Snapshot<DataT>>? = request

    /** Puts the given state and data in place; the data version goes up so observers see the change. */
    @Synchronized
    fun replaceState(state: State, data: DataT?) {
        // The version is bumped from the given state's version, not from the current one.
        subject.onNext(NetworkResource.Snapshot(state.copy(dataVersion = state.dataVersion + 1), data))
    }

    /** True when there has been no successful update, or the last one is older than [period]. */
    fun isStale(period: Period): Boolean {
        val last = inMemoryState().lastSuccessfulUpdate ?: return true
        // With a period of 5 minutes, 300 seconds since the last update is still fresh and 301
        // seconds is stale.
        return Seconds.secondsBetween(last, clock.now()).seconds > period.toStandardSeconds().seconds
    }

    override fun getCachedData(): DataT? = currentValue.data

    override fun saveToCache(): Observable<NetworkResource.Snapshot<DataT>> = subject.hide()

    /**
     * Cached data is returned as it is, however old; with no data this starts a fetch.
     */
    override fun loadCache(): Single<NetworkResource.Snapshot<DataT>> =
        if (currentValue.data != null) Single.just(currentValue) else update()

    override fun update(): Single<NetworkResource.Snapshot<DataT>> = runRequest(fetch()) { it }

    /** The data as the heir decides to give it (fresh, cached or shared); by default [loadCache]. */
    open fun load(): Single<NetworkResource.Snapshot<DataT>> = loadCache()

    /**
     * Runs [source] unless a request is already running, and stores what [merge] makes of its
     * result and the cached data.
     */
    @Synchronized
    protected fun <T : Any> runRequest(
        source: Single<T>,
        merge: (T) -> DataT
    ): Single<NetworkResource.Snapshot<DataT>> {
        // A second caller gets the running Single, and its own source and merge are not used.
        request?.let { return it }
        // Announces the update with the old data; the version is unchanged.
        subject.onNext(NetworkResource.Snapshot(inMemoryState().copy(isUpdating = true), currentValue.data))
        // cache() shares one subscription to source among all subscribers. On success, the lock
        // guards reading, changing and publishing the state. On error, the old data stays beside
        // the error. In both cases request is cleared, so the next call starts a new fetch.
        // Nothing runs until the Single is subscribed.
        val single = source
            .map { result ->
                synchronized(this) {
                    val state = inMemoryState()
                    val snapshot = NetworkResource.Snapshot(
                        state.copy(
                            lastSuccessfulUpdate = clock.now(),
                            isUpdating = false,
                            dataVersion = state.dataVersion + 1,
                            lastError = null
                        ),
                        merge(result)
                    )
                    subject.onNext(snapshot)
                    snapshot
                }
            }
            .doOnError { error ->
                subject.onNext(
                    NetworkResource.Snapshot(inMemoryState().copy(isUpdating = false, lastError = error), currentValue.data)
                )
            }
            .doFinally { synchronized(this) { request = null } }
            .cache()
        request = single
        return single
    }
}
