/*
 * Serves recipient points through a RecipientPointsNetworkResource, which holds the cached, paged
 * list. First-page loads, extra pages and resets all go through that resource. Fetching a single
 * point writes the result back into it with upsertPoint. Observables for one point start from the
 * cached item or a fresh fetch, then follow the resource's change stream. Each successful
 * first-page load sets lastUpdated, which getSecondsSinceUpdate compares with the current time.
 */
package ru.mibetec.model.order

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.order.local.RecipientPointsNetworkResource
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import time.Clock
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RecipientPointProvider(
    private val api: RecipientPointsApi,
    private val appConfigProvider: AppConfigRepository,
    private val clock: Clock
) : RecipientPointRepository {
    private val recipientPointsUpdateObservable: Observable<List<RecipientPoint>>
    private var lastUpdated: Long? = null
    private val networkResource =
        RecipientPointsNetworkResource(api, appConfigProvider.serverLocal.clientOrdersManualRefreshIntervalMilliseconds.toInt(), clock)
    private val recipientPointsChanges = networkResource.observable
    private val cacheTtl: Long = appConfigProvider.serverLocal.clientOrdersManualRefreshIntervalMilliseconds
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    /**
     * Public alias of the resource's change stream; the methods that follow one point filter this
     * stream by id.
     */
    val recipientPointChanges get() = recipientPointsChanges

    init {
        recipientPointsUpdateObservable = networkResource.saveToCache()
            .filter { !it.state.isUpdating }
            .map {
                it.data as List<RecipientPoint>? ?: emptyList()
            }
    }

    override fun getAndFetchAndSubscribeRecipientPoint(id: RecipientPoint.Id): Observable<RecipientPoint> {
        // Looks up the id in the cached list; a null cache counts as empty.
        val recipientPoint =
            (networkResource.getCachedData() as List<RecipientPoint>?
                ?: emptyList())
                .firstOrNull { it.id == id }
        // If the point is cached, it is emitted at once, then the fetched version. If the fetch
        // fails, the cached point is emitted again instead of an error. If the point is not
        // cached, a fetch error reaches the subscriber.
        val sourceObservable = if (recipientPoint != null) {
            Observable.just(recipientPoint)
                .concatWith(fetchRecipientPoint(id))
                .onErrorReturnItem(recipientPoint)
        } else {
            fetchRecipientPoint(id).toObservable()
        }

        // concatWith subscribes to the change stream only after the first phase completes, so only
        // changes from that moment on are passed along.
        return sourceObservable
            .concatWith(
                recipientPointChanges.filter { it.id == id }
            )
    }

    override fun getMoreRecipientPoints(): Single<RecipientPointRepository.Result> {
        // Errors become Result.Failure, so the returned Single does not fail; a null data list is
        // sent as an empty Success.
        return networkResource.loadMore()
            .map<RecipientPointRepository.Result> { moreRecipientPointsState ->
                RecipientPointRepository.Result.Success(
                    moreRecipientPointsState.data as List<RecipientPoint>?
                        ?: emptyList()
                )
            }
            .onErrorReturn { RecipientPointRepository.Result.Failure(it) }
    }

    /**
     * forceUpdate selects update() instead of load(); both are turned into a Result in the same
     * way.
     */
    override fun getRecipientPointsFromBegining(forceUpdate: Boolean): Single<RecipientPointRepository.Result> {
        val recipientPoints = if (forceUpdate) {
            networkResource.update()
        } else {
            networkResource.load()
        }
        return recipientPoints
            .map<RecipientPointRepository.Result> { state ->
                lastUpdated = DateTime.now().millis
                RecipientPointRepository.Result.Success(
                    state.data as List<RecipientPoint>? ?: emptyList()
                )
            }
            .onErrorReturn { RecipientPointRepository.Result.Failure(it) }
    }

    override fun invalidate() {
        // Only the resource is reset; lastUpdated keeps its old value.
        networkResource.reset()
    }

    override fun subscribeRecipientPoint(id: RecipientPoint.Id): Observable<RecipientPoint> {
        return recipientPointChanges.filter { it.id == id }
    }

    override fun getSecondsSinceUpdate(): Int? {
        // The var is copied into a local val so the null check smart-casts it for the subtraction.
        val lastUpdated = lastUpdated
        return if (lastUpdated != null) {
            // The value is truncated: 1,999 ms since the load gives 1, and 10,000 ms gives 10.
            TimeUnit.MILLISECONDS.toSeconds(DateTime.now().millis - lastUpdated).toInt()
        } else null
    }

    override fun fetchRecipientPoint(id: RecipientPoint.Id): Single<RecipientPoint> {
        return api.getRecipientPoint(id.value).map { response ->
            val point = response.toRecipientPoints().first()
            // Stores the fetched point in the shared cache, so later cache lookups in
            // getAndFetchAndSubscribeRecipientPoint find it.
            networkResource.upsertPoint(point)
            point
        }
    }

    companion object
}
