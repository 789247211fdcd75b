/*
 * Keeps the app's current region in a BehaviorSubject that is fed from the regions network
 * resource, and answers lookups over the cached region list. On construction it registers itself
 * as the companion singleton. It then subscribes to cached snapshots, publishing the region marked
 * current, or else the first one, whenever the data version changes. observeRegion asks the server
 * to switch regions and, on success, sets the persisted selection flag and moves the current mark
 * in the cache from the old region to the new one.
 */
package ru.mibetec.model.region

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import region.ChangeCurrentRegionRequest
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import org.joda.time.DateTimeZone
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import schedulers.SchedulerProvider

/**
 * Поставщик регионов
 */
class RegionsProvider(
    private val api: RegionsApi,
    regionsNetworkResource: RegionsNetworkResource,
    private val storage: JsonStorage2
) : RegionRepository {

    private val regionsResource: RegionsNetworkResource = regionsNetworkResource

    override fun getRegionsResource(): RegionsNetworkResource = regionsResource

    /**
     * Replays the last region to new subscribers and stays empty until the first snapshot with
     * data is handled, which getCurrentRegion checks before reading it.
     */
    private val currentRegionSubject: BehaviorSubject<Region> = BehaviorSubject.create()

    override fun getRegionSubject(): BehaviorSubject<Region> = currentRegionSubject

    companion object {
        /**
         * Assigned only in the init block, so getInstance throws until a RegionsProvider has been
         * constructed; a later construction replaces it.
         */
        private var instance: RegionRepository? = null

        @JvmStatic
        fun getInstance(): RegionRepository =
            instance ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
    }

    // region REGION

    // Признак выбора региона, по умолчанию - false
    var isRegionSelected: Boolean
        by storage.booleanPreference("isRegionSelected", false)

    /**
     * Reports the persisted flag, not whether the subject already holds a region.
     */
    override fun hasCurrentRegion(): Boolean = isRegionSelected

    init {
        instance = this

        // Подписываемся на обновление данных и меняем текущий регион, если он изменился
        regionsResource
            .saveToCache()
            // берем только снапшоты, содержащие данные
            .filter { it.data != null }
            // пропускаем снапшоты с тем же значением, что и у предыдущего
            .distinctUntilChanged { snapshot -> snapshot.state.dataVersion }
            .observeOn(SchedulerProvider.io())
            // берем текущий регион, если его нет - используем первый
            .flatMapSingle { snapshot ->
                val regions = snapshot.data!!
                // For example, [A, B(current)] yields B and [A, B] with no current yields A; an
                // empty list makes regions[0] throw inside the stream.
                val currentRegion = regions.firstOrNull { region -> region.current }
                Single.just(currentRegion ?: regions[0])
            }
            .subscribe { region ->
                if (currentRegionSubject.value != region) {
                    // Compares by equality, so a snapshot whose current region equals the last one
                    // does not re-notify observers, while the analytics property below is still
                    // set every time.
                    currentRegionSubject.onNext(region)
                }
                Analytics.setUserProperty(UserPropertyFactory.RegionIdProperty(region.regionId.toString()))
            }
            .ignoreDisposable()
    }

    // Меняем текущий регион на сервере; при успехе отмечаем выбор и обновляем кеш
    override fun observeRegion(newRegionId: Long): Single<Region> = api.changeCurrentRegion(
        ChangeCurrentRegionRequest(
            newRegionId
        )
    ).flatMap { response ->
        if (!response.isSuccessful) {
            // A non-successful response becomes an ApiException tagged "set-region", and the flag
            // and cache are left untouched.
            Single.error<Region>(
                ApiException(
                    setOf(ApiErrorType.UNKNOWN_ERROR),
                    null,
                    "set-region"
                )
            )
        } else {
            Analytics.setUserProperty(
                UserPropertyFactory.RegionIdProperty(newRegionId.toString())
            )
            // Set as soon as the server confirms, before the cache update below runs, so
            // hasCurrentRegion is true even if that update fails.
            isRegionSelected = true

            // снимаем метку текущего с предыдущего региона в кеше,
            // затем отмечаем новый регион текущим
            val previousRegion =
                regionsResource.getCachedData()?.find {
                    // The previous region is matched by the id held in the subject, not by the
                    // cached current flag.
                    it.regionId == currentRegionSubject.value?.regionId
                }
            // Saved only when its cached copy is still marked current.
            if (previousRegion?.current == true) {
                regionsResource.saveRegion(previousRegion.copy(current = false))
            }
            // The returned Single carries whatever updateRegion emits; the flatMap only rewraps
            // it.
            regionsResource.updateRegion(newRegionId, true)
                .flatMap {
                    // в результате - новый регион
                    Single.just(it)
                }
        }
    }

    /**
     * Blocks the calling thread until the cache emits a snapshot with data; returns null when no
     * region has that id.
     */
    override fun findRegion(regionId: Long): Region? =
        regionsResource
            .saveToCache()
            .filter { it.data != null }
            .blockingFirst()
            .data!!
            .find { region ->
                region.regionId == regionId
            }

    /**
     * Prefers the subject's last value; otherwise blocks on the cache and applies the same
     * current-or-first rule as the init subscription.
     */
    override fun getCurrentRegion(): Region =
        if (currentRegionSubject.hasValue()) {
            currentRegionSubject.value!!
        } else {
            val regions =
                regionsResource
                    .saveToCache()
                    .filter { it.data != null }
                    .blockingFirst()
                    .data!!
            regions.find { it.current } ?: regions.first()
        }

    /**
     * May block, because getCurrentRegion falls back to a blocking cache read.
     */
    override fun getTimeZone(): DateTimeZone =
        getCurrentRegion().dateTimeZone

    /**
     * A snapshot without data maps to an empty list instead of an error.
     */
    override fun observeCurrentRegion(): Single<List<Region>> = regionsResource.update()
        .map { it.data ?: emptyList() }

    // endregion

}
