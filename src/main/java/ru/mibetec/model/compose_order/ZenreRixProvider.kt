/*
 * Builds, caches and restores order-composition forms (ZenreRixForm). createZenreRix first tries
 * to restore a form from a cached record in the Room-backed ZenreRixStorage. The record is keyed
 * by origin and an optional reference order id, and it is valid for one day. If that attempt
 * fails, it builds a fresh form instead, and for CLONE and EDIT it loads the reference order
 * first. Every path pairs the record or order with settings zipped from configs, vehicle types,
 * tariff details and insurance templates. saveForm, prepareOrder and removeForm write to or prune
 * the same cache on the io scheduler.
 */
package ru.mibetec.model.compose_order

import time.Clock
import com.google.gson.GsonBuilder
import app.zenrerix.ZenreRixDataRecord
import app.zenrerix.ZenreRixFormRecord
import app.zenrerix.ZenreRixStorage
import app.database.room.AppDatabase
import io.reactivex.Completable
import io.reactivex.Single
import app.logging.LogFacade
import org.joda.time.DateTime
import org.joda.time.Duration
import app.phone.BasePhoneMask
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.utils.registerSerializableAsNull
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixStateRepository
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.insurance_templates.InsuranceTemplatesSource
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.Order.OrderId
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import schedulers.SchedulerProvider
import timezone.TimeZoneProvider

/**
 * Many constructor dependencies are not used here directly but are forwarded unchanged into each
 * ZenreRixForm or into ZenreRixSettings, so every form built by this provider shares them.
 */
class ZenreRixProvider(
    apiBuilder: ApiFactory,
    database: AppDatabase,
    private val appConfigProvider: AppConfigRepository,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val orderProvider: OrderRepository,
    private val defaultState: ZenreRixDefaultDataProvider,
    private val authProvider: AuthProviderContract,
    private val syveViaProvider: SyveViaRepository,
    private val experimentsConfigProvider: ExperimentsProvider,
    private val geocoderProvider: GeocoderProvider2,
    private val mibetecAnalyticsProvider: MibetecAnalytics,
    private val clock: Clock,
    private val timeZoneProvider: TimeZoneProvider,
    private val formStateSaver: ZenreRixStateRepository,
    private val attributionProvider: AttributionProvider2,
    private val regionsProvider: RegionRepository,
    private val insuranceTemplatesProvider: InsuranceTemplatesSource,
    private val phoneFormatUtils: BasePhoneMask,
    private val advertisingInfoProvider: ZenreRixDataSource,
    private val paymentMethodProvider: PaymentMethodProvider,
) : ZenreRixProvider2 {
    /**
     * Created once in init and handed to every form built below, so all forms talk to the same API
     * instance.
     */
    private val api: ZenreRixApi
    private val cacheDao: ZenreRixStorage

    init {
        val gsonBuilder = GsonBuilder()
        // The Gson builder is configured before createApi receives it, so the API created on the
        // next line uses this configuration.
        gsonBuilder.registerSerializableAsNull()
        api = apiBuilder.createApi(ZenreRixApi::class.java, gsonBuilder = gsonBuilder)
        // This DAO backs every cache read, write and delete in this provider.
        cacheDao = database.getDao(ZenreRixStorage::class.java)
    }

    //region Creating new and loading existing compose forms
    override fun createZenreRix(origin: ZenreRixOrigin, referenceOrderId: OrderId?): Single<ZenreRixForm> {
        // Any error from the cached path, such as a missing record, an expired record or a failed
        // settings load, is replaced by a freshly built form. For example, a record saved 25 hours
        // ago has expired, so the caller gets a new form. Errors from createNewZenreRixForm itself
        // are not caught and reach the caller.
        return loadExistingZenreRixForm(origin, referenceOrderId).onErrorResumeNext {
            // Создаем новую форму
            createNewZenreRixForm(origin, referenceOrderId)
        }
    }

    private fun createNewZenreRixForm(origin: ZenreRixOrigin, referenceOrderId: OrderId?): Single<ZenreRixForm> {
        // Analytics are created per form and bound to the requested origin.
        val analytics = ZenreRixAnalytics(origin, mibetecAnalyticsProvider)
        // The when is exhaustive over ZenreRixOrigin. A NEW form carries no reference order.
        // CLONE and EDIT first load the reference order and then the settings, one after the
        // other.
        return when (origin) {
            ZenreRixOrigin.NEW -> {
                // A NEW form needs only settings, so the origin and referenceOrder arguments are
                // left out of the constructor.
                calculateSettings().map { settings ->
                    ZenreRixForm(
                        settings = settings,
                        defaultValuesProvider = defaultState,
                        now = clock,
                        currentTimeZone = timeZoneProvider.getTimeZone(),
                        api = api,
                        analytics = analytics,
                        experimentsConfigProvider = experimentsConfigProvider,
                        geocoderProvider = geocoderProvider,
                        stateSaver = formStateSaver,
                        attributionProvider = attributionProvider,
                        phoneFormatUtils = phoneFormatUtils,
                        advertisingInfoProvider = advertisingInfoProvider,
                    )
                }.doOnSubscribe { LogFacade.debug(TAG) { "Creating new form for new order" } }
            }
            ZenreRixOrigin.CLONE, ZenreRixOrigin.EDIT -> {
                // referenceOrderId must be non-null for CLONE and EDIT; otherwise this throws a
                // NullPointerException. That exception is raised while the Single is being built,
                // not inside it, so onErrorResumeNext in createZenreRix does not catch
                // it.
                loadOrderDeferred(referenceOrderId!!.value).flatMap { order ->
                    calculateSettings().map { settings ->
                        settings to order
                    }
                }.map { (settings, order) ->
                    ZenreRixForm(
                        origin = origin,
                        referenceOrder = order,
                        settings = settings,
                        defaultValuesProvider = defaultState,
                        now = clock,
                        currentTimeZone = timeZoneProvider.getTimeZone(),
                        api = api,
                        analytics = analytics,
                        experimentsConfigProvider = experimentsConfigProvider,
                        geocoderProvider = geocoderProvider,
                        stateSaver = formStateSaver,
                        attributionProvider = attributionProvider,
                        phoneFormatUtils = phoneFormatUtils,
                        advertisingInfoProvider = advertisingInfoProvider,
                    )
                }.doOnSubscribe {
                    // Logged on subscription, so this runs once per subscriber, before the order
                    // load starts.
                    LogFacade.debug(TAG) { "Creating new form for $origin order $referenceOrderId" }
                }
            }
        }
    }

    private fun loadExistingZenreRixForm(origin: ZenreRixOrigin, referenceOrderId: OrderId?): Single<ZenreRixForm> {
        // fromCallable defers the DAO read until subscription, and any exception thrown by
        // readCachedRecord becomes this Single's error.
        val cachedRecord = Single
            .fromCallable {
                readCachedRecord(origin, referenceOrderId)
            }
            .subscribeOn(SchedulerProvider.io())

        // The form is built only when both the cached record and the settings succeed. If either
        // one fails, the whole chain fails and createZenreRix falls back to a new form.
        return cachedRecord.zipWith(calculateSettings()) { record, settings ->
            record to settings
        }.map { (record, settings) ->
            val origin = record.origin
            val analytics = ZenreRixAnalytics(origin, mibetecAnalyticsProvider)
            ZenreRixForm(
                record = record,
                settings = settings,
                defaultValuesProvider = defaultState,
                now = clock,
                currentTimeZone = timeZoneProvider.getTimeZone(),
                api = api,
                analytics = analytics,
                experimentsConfigProvider = experimentsConfigProvider,
                geocoderProvider = geocoderProvider,
                stateSaver = formStateSaver,
                attributionProvider = attributionProvider,
                phoneFormatUtils = phoneFormatUtils,
                advertisingInfoProvider = advertisingInfoProvider,
            )
        }.doOnSuccess { form ->
            LogFacade.debug(TAG) {
                "Loaded existing compose form for $origin $referenceOrderId: settings = ${form.settings}; data = ${form.currentState}"
            }
        }.doOnError { ex ->
            LogFacade.error(ex, TAG) {
                "Failed to load existing compose form for $origin $referenceOrderId: $ex"
            }
        }
    }

    private fun calculateSettings(): Single<ZenreRixSettings> {
        // All three network resources use PREFER_CACHE, so a cached copy can satisfy them.
        val serverConfig = appConfigProvider.getServerResource().load(NetworkResource.Source.PREFER_CACHE)
        val clientConfig = appConfigProvider.getClientResource().load(NetworkResource.Source.PREFER_CACHE)
        val vehicleTypes = vehicleTypesProvider.getResource().load(NetworkResource.Source.PREFER_CACHE)
        // Both sources are cast to Single so they can join Single.zip. A source of any other
        // runtime type would throw ClassCastException at this point.
        @Suppress("UNCHECKED_CAST")
        val syveVia = syveViaProvider.getDetails() as Single<List<SyveVia>>
        @Suppress("UNCHECKED_CAST")
        val insuranceTemplates = insuranceTemplatesProvider.observeTemplates() as Single<List<InsuranceTemplate>>

        // Zip waits for all five sources and fails if any one of them fails. The vehicle-type
        // result is discarded and only has to succeed. The user, region and vehicle-type list are
        // read when the zip combines its results, not when calculateSettings is called.
        return Single.zip(
            serverConfig,
            clientConfig,
            vehicleTypes,
            syveVia,
            insuranceTemplates
        ) { serverConfig, clientConfig, _, syveVia, insuranceTemplates ->
            ZenreRixSettings(
                firebaseConfig = firebaseConfigProvider,
                experimentsConfig = experimentsConfigProvider,
                serverConfig = serverConfig,
                clientConfig = clientConfig,
                vehicleTypes = vehicleTypesProvider.getAllVehicleTypes(),
                paymentTypes = paymentMethodProvider.getAvailablePaymentTypes(clientConfig, serverConfig),
                currentUser = authProvider.peekUser(),
                syveVia = syveVia,
                currentRegion = regionsProvider.getCurrentRegion(),
                insuranceTemplates = insuranceTemplates,
            )
        }
    }

    private fun readCachedRecord(origin: ZenreRixOrigin, referenceOrderId: OrderId?): ZenreRixFormRecord {
        // A null reference id is passed through as is, so forms without a reference order are
        // looked up under a null id for their origin.
        val record = cacheDao.getRecordByNullableId(origin, referenceOrderId?.value)
        // A null result and an expired record both throw. createZenreRix relies on that
        // error to switch to creating a new form.
        if (record == null) {
            throw IllegalStateException("No cache is available for $origin $referenceOrderId")
        }
        // For example, a record written at 10:00 yesterday expires at 10:00 today. Checked at
        // 10:01, isBeforeNow is true, so the record is rejected.
        val isTTLExpired = record.lastUpdate.plus(CACHE_TTL).isBeforeNow
        if (isTTLExpired) {
            throw IllegalStateException("Cache for $origin $referenceOrderId has expired")
        }
        return record
    }

    private fun loadOrderDeferred(orderId: Long): Single<Order> {
        // defer postpones the rateOrder call until subscription, so building the CLONE or EDIT
        // chain issues no request by itself.
        return Single.defer {
            orderProvider.rateOrder(OrderId(orderId))
        }
    }

    //endregion

    override fun prepareOrder(origin: ZenreRixOrigin, referenceOrderId: OrderId?): Completable {
        // The DAO work runs on the io scheduler, and only once the Completable is subscribed.
        return Completable
            .fromAction { saveCacheRecord(referenceOrderId, origin) }
            .subscribeOn(SchedulerProvider.io())
    }

    private fun saveCacheRecord(referenceOrderId: OrderId?, origin: ZenreRixOrigin) {
        // With a reference order, only the record id is written for this origin. Without one,
        // every record for the origin is removed. The next createZenreRix call for that
        // origin will then miss the cache.
        if (referenceOrderId != null) {
            cacheDao.saveRecordId(origin, referenceOrderId.value)
        } else {
            cacheDao.deleteRecords(origin)
        }
    }

    override fun removeForm(origin: ZenreRixOrigin, orderId: OrderId?): Completable {
        return Completable
            .fromAction {
                // When no record matches, nothing is deleted and the Completable still completes.
                cacheDao.getRecordByNullableId(origin, orderId?.value)?.let { cacheDao.deleteRecord(it) }
            }
            .subscribeOn(SchedulerProvider.io())
    }

    //region Save created compose form to the cache

    override fun saveForm(form: ZenreRixForm): Completable {
        // The log runs only after the write succeeds, so a failed write emits an error and nothing
        // is logged.
        return Completable
            .fromAction {
                writeFormCache(form)
            }
            .subscribeOn(SchedulerProvider.io())
            .doOnComplete { logFormSaved(form) }
    }

    private fun logFormSaved(form: ZenreRixForm) {
        LogFacade.debug(TAG) {
            "Saved form ${form.origin} ${form.referenceOrderId}: settings = ${form.settings}; data = ${form.currentState}"
        }
    }

    private fun writeFormCache(form: ZenreRixForm) {
        val origin = form.origin
        val referenceId = form.referenceOrderId?.value
        // This timestamp uses system time, which is the same basis as the isBeforeNow check in
        // readCachedRecord, so the one-day lifetime starts at this save.
        val updatedAt = DateTime.now()
        val data = ZenreRixDataRecord(
            form.currentState
        )
        val record = ZenreRixFormRecord(
            localId = 0L,
            origin = origin,
            referenceOrderId = referenceId,
            data = data,
            lastUpdate = updatedAt,
        )
        // The built record is written through the storage helper together with the DAO.
        // readCachedRecord later reads it back by the same origin and reference id.
        ZenreRixStorage.ZenreRixStorageHelper.saveRecordWithAddresses(cacheDao, record)
    }

    //endregion

    companion object {
        private const val TAG = "ZenreRixProvider"
        /**
         * One standard day. Records older than this make readCachedRecord throw, and a new form is
         * built instead.
         */
        private val CACHE_TTL = Duration.standardDays(1)
    }
}
