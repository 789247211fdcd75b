/*
 * Sends app analytics to the in-house backend. Ordinary events are posted right away and not
 * awaited, and address and order events are dropped unless detailed tracking is on. Order-form
 * openings are returned as a Completable. Push receipts are handled in two steps: sendEvent and
 * sendScreen only insert a PushStatus row on the io scheduler, and observeEvents later uploads
 * every queued row. A row is deleted once it is accepted, or once it fails for a reason other than
 * a lost connection. pendingStatusSync holds the Single of the sync that was last subscribed, and
 * the session UUID is kept in storage under a fixed key.
 */
package ru.mibetec.model.analytics.systems.mibetec

import app.analytics.system.AnalyticsSystem
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.uuidPreference
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.logging.LogFacade
import org.json.JSONObject
import app.database.room.AppDatabase
import requests.AnalyticsEventRequest
import requests.FormOpeningRequest
import requests.PushDeliveryStatusRequest
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.model.analytics.events.AddressFillingEvent
import ru.mibetec.model.analytics.events.AddressSuggestedEvent
import ru.mibetec.model.analytics.events.CreateOrderEvent
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.FillingAddressEvent
import ru.mibetec.model.analytics.events.OnClickCreateOrderEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.RecentAddressSuggestedEvent
import ru.mibetec.model.analytics.events.SuggestedAddressEvent
import ru.mibetec.model.analytics.events.SuggestedClientAddressEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao
import ru.mibetec.model.analytics.systems.mibetec.remote.MibetecAnalyticsApi
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionProvider2
import time.Clock
import java.util.UUID

class MibetecAnalyticsProvider(apiBuilder: ApiFactory,
                                  private val attributionProvider: AttributionProvider2,
                                  database: AppDatabase,
                                  private val clock: Clock,
                                  private val storage: JsonStorage2,
                                  private val configProvider: AppConfigRepository) : AnalyticsSystem(), MibetecAnalytics {

    // Sync currently in flight; a new sync is chained after it
    private var pendingStatusSync: Single<Boolean>? = null

    private val api = apiBuilder.createApi(MibetecAnalyticsApi::class.java)
    private val pushStatusDao = database.getDao(PushStatusDao::class.java)

    /**
     * The default is a random UUID made once per provider instance and used only as the default
     * value for the stored key.
     */
    private val analyticsSessionUUID by storage.uuidPreference(
            key = KEY_ANALYTICS_SESSION_UUID,
            defaultValue = UUID.randomUUID().toString()
    )

    override val systemType = AnalyticsSystemType.MIBETEC

    override fun observeEvents(): Single<Boolean> {
        // When a sync Single is stored, it is subscribed again, and only after it succeeds does a
        // new sync start; if nothing is stored, the new sync starts at once.
        return pendingStatusSync?.flatMap { syncQueuedPushStatuses() } ?: syncQueuedPushStatuses()
    }

    override fun setUserProperty(property: UserProperty) {
    }

    override fun logEvent(event: Event) {
        // These events are only sent when the config enables them
        if (!configProvider.getClientLocal().isDetailedTrackingEnabled() &&
                (event is AddressFillingEvent ||
                        event is FillingAddressEvent ||
                        event is SuggestedAddressEvent ||
                        event is AddressSuggestedEvent ||
                        event is SuggestedClientAddressEvent ||
                        event is RecentAddressSuggestedEvent ||
                        event is OnClickCreateOrderEvent ||
                        event is CreateOrderEvent
                        )
        ) {
            return
        }

        val parameters = event.parameters
        val json = JSONObject()
        // Each parameter becomes a field of one JSON object, which is then sent as a single
        // string; for example, {screen=main} becomes "{\"screen\":\"main\"}".
        for (parameter in parameters) {
            json.put(parameter.key, parameter.value)
        }

        // The request is not awaited and not retried, and the timestamp comes from the local
        // clock, not from the server.
        api.logEvent(AnalyticsEventRequest(
                eventName = event.name,
                sendOnce = 1,
                parameters = json.toString(),
                serverTimestamp = clock.now().toString(),
                user_id = null,
                analyticsSessionUuid = analyticsSessionUUID
        )).subscribe(
                {},
                {
                    // On failure the event is only logged and then lost.
                    LogFacade.infoLog("MibetecAnalytics") { "Failed to send internal analytics event ${event.name}" }
                }
        ).ignoreDisposable()
    }

    override fun sendScreen(pushId: String): Completable {
        val action = { markPushRead(pushId) }
        // Nothing is written until the Completable is subscribed; the blocking DAO insert then
        // runs on the io scheduler and completes once the row is stored.
        return Completable.fromCallable(action).subscribeOn(Schedulers.io())
    }

    /**
     * Records delivery locally only; nothing goes out until observeEvents runs
     */
    override fun sendEvent(pushId: String): Completable {
        val action = { markPushDelivered(pushId) }
        return Completable.fromCallable(action).subscribeOn(Schedulers.io())
    }

    override fun sendOrderFormEvent(formContext: OrderFormEvents.FormContext): Completable {
        // When there is no current attribution, both utm fields are sent as empty strings.
        // ignoreElement drops the response body, so the Completable completes on any response and
        // fails only on an error.
        return api.logFormOpening(
                FormOpeningRequest(
                        returnUrl = null,
                        formName = formContext.name.toLowerCaseUs(),
                        utmSource = attributionProvider.currentAttribution?.mediaSource.orEmpty(),
                        utmSubSource = attributionProvider.currentAttribution?.campaign.orEmpty(),
                        status = "Opened",
                        formType = "OrderForm",
                        widgetType = "action",
                        source = "Android",
                        clientType = "mobile"
                )
        ).ignoreElement()
    }

    /**
     * Each call queues one row, which stays until syncPushStatus deletes it.
     */
    private fun markPushRead(updateId: String) {
        pushStatusDao.insert(PushStatus(updateId, PushStatus.Status.READ))
    }

    private fun markPushDelivered(updateId: String) {
        pushStatusDao.insert(PushStatus(updateId, PushStatus.Status.DELIVERED))
    }

    private fun loadQueuedPushStatuses(): List<PushStatus> {
        return pushStatusDao.getAll()
    }

    /**
     * Emits true only when the server answers with a successful response; every other outcome
     * emits false.
     */
    private fun syncPushStatus(pushStatus: PushStatus): ObservableSource<Boolean> {
        return api.updatePushDeliveryStatus(PushDeliveryStatusRequest(pushStatus.id, pushStatus.status.statusName))
                .flatMap { response ->
                    Single.fromCallable {
                        // An unsuccessful response keeps the row, so the next sync sends it again.
                        if (response.isSuccessful) {
                            pushStatusDao.delete(pushStatus)
                        }
                        // Return successful status if pushStatus was successfully sent
                        response.isSuccessful
                    }
                }
                .onErrorResumeNext { e ->
                    Single.fromCallable {
                        if (e is ApiException) {
                            // Suppose the errors are one server error and one NO_CONNECTION: the
                            // row is kept for a retry. If there is only a server error, the row is
                            // deleted. An error that is not an ApiException always keeps the row.
                            val allErrorsAreNotConnectionErrors = e.apiErrors
                                    .none { it.type == ApiErrorType.NO_CONNECTION }
                            if (allErrorsAreNotConnectionErrors) {
                                // Errors other than connection errors drop the status from the local queue
                                pushStatusDao.delete(pushStatus)
                            }
                        }
                        // If error returned send back failed status
                        false
                    }
                }
                .toObservable()
    }

    private fun syncQueuedPushStatuses(): Single<Boolean> {
        // The DAO read runs on whichever thread subscribes, because no subscribeOn is applied
        // here. The flatMap lets the per-row requests run at the same time, and all gives true
        // only if every row synced. An empty queue gives true.
        val newSingle = Single.fromCallable {
            loadQueuedPushStatuses()
        }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMap { syncPushStatus(it) }
                .all { it }
        // The stored Single is set when this one is subscribed and cleared when it succeeds.
        return newSingle
                .doOnSubscribe { pendingStatusSync = newSingle }
                .doOnSuccess { pendingStatusSync = null }
    }

    companion object {
        /**
         * When the factory builds the provider, this key lives inside the "analytics_model"
         * storage section.
         */
        private const val KEY_ANALYTICS_SESSION_UUID = "analyticsSessionUUID"
    }

}
