package ru.mibetec.model.region

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import region.ChangeCurrentRegionRequest
import io.reactivex.subjects.a_2
import io.reactivex.x_2
import org.joda.time.DateTimeZone
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import yh.SchedulerProvider

/**
 * Поставщик регионов
 */
class RegionsProvider(
    private val api: RegionsApi,
    regionsNetworkResource: RegionsNetworkResource,
    private val storage: JsonStorage2
) : RegionRepository {

    override val regionsResource: RegionsNetworkResource = regionsNetworkResource

    private val currentRegionSubject: a_2<Region> = a_2.g0()

    override val regionSubject: a_2<Region>
        get() = currentRegionSubject

    companion object {
        private var instance: RegionRepository? = null

        @JvmStatic
        fun getInstance(): RegionRepository =
            instance ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
    }

    // region REGION

    // Признак выбора региона, по умолчанию - false
    override var isRegionSelected: Boolean
        by storage.booleanPreference("isRegionSelected", false)

    init {
        // The last constructed provider becomes the one getInstance() returns; before any
        // construction getInstance() throws IllegalStateException.
        instance = this

        // Подписываемся на обновление данных и меняем текущий регион, если он изменился
        regionsResource
            .saveToCache()
            // берем только снапшоты, содержащие данные
            .t { it.data != null }
            // пропускаем снапшоты с тем же значением, что и у предыдущего
            .m { snapshot -> snapshot.state.version }
            .O(SchedulerProvider.background())
            // берем текущий регион, если его нет - используем первый
            .C { snapshot ->
                val regions = snapshot.data!!
                // When no region is marked current the first one is used; an empty list makes
                // regions[0] throw IndexOutOfBoundsException.
                val currentRegion = regions.firstOrNull { region -> region.isCurrent }
                x_2.B(currentRegion ?: regions[0])
            }
            .subscribe { region ->
                if (currentRegionSubject.h0() != region) {
                    currentRegionSubject.onNext(region)
                }
                // The analytics property is sent for every passing snapshot, even when the region
                // was not re-emitted.
                Analytics.setUserProperty(UserPropertyFactory.RegionIdProperty(region.id.toString()))
            }
            .ignoreDisposable()
    }

    // Меняем текущий регион на сервере; при успехе отмечаем выбор и обновляем кеш
    override fun changeCurrentRegion(newRegionId: Long): x_2<Region> = api.changeCurrentRegion(
        ChangeCurrentRegionRequest(
            newRegionId
        )
    ).v { response ->
        if (!response.isSuccessful) {
            x_2.s<Region>(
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
            // Set only after a successful response, so a failed change leaves the flag as it was.
            isRegionSelected = true

            // снимаем метку текущего с предыдущего региона в кеше,
            // затем отмечаем новый регион текущим
            val previousRegion =
                regionsResource.getCachedData()?.find {
                    // The id comes from the region held before the change, because nothing new has
                    // been pushed to the subject yet.
                    it.id == currentRegionSubject.h0()?.id
                }
            // Only a region still marked current is rewritten, so the cache never holds two
            // current regions.
            if (previousRegion?.isCurrent == true) {
                regionsResource.updateCachedRegion(previousRegion.copy(isCurrent = false))
            }
            // The new region's cache entry is marked current only after the previous one was
            // cleared.
            regionsResource.setCurrentRegion(newRegionId, true)
                .v {
                    // в результате - новый регион
                    x_2.B(it)
                }
        }
    }

    /**
     * Returns null when no cached region has this id; data!! relies on the filter letting only
     * snapshots with data through.
     */
    override fun getRegionById(regionId: Long): Region? =
        regionsResource
            .saveToCache()
            .t { it.data != null }
            .b()
            .data!!
            .find { region ->
                region.id == regionId
            }

    override val currentRegion: Region
        get() = if (currentRegionSubject.i0()) {
            currentRegionSubject.h0()!!
        } else {
            val regions =
                regionsResource
                    .saveToCache()
                    .t { it.data != null }
                    .b()
                    .data!!
            // With no region marked current the first is used; first() throws
            // NoSuchElementException on an empty list.
            regions.find { it.isCurrent } ?: regions.first()
        }

    override fun getTimeZone(): DateTimeZone =
        currentRegion.timeZone

    /**
     * A snapshot without data yields an empty list instead of null.
     */
    override fun updateRegions(): x_2<List<Region>> = regionsResource.update()
        .C { it.data ?: emptyList() }

    // endregion

}
