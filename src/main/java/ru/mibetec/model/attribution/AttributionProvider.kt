/*
 * Keeps install attributions in a local Room table and picks one as current: the first non-organic
 * record, else the first stored, else an organic default. saveAttribution writes on the
 * main-thread scheduler, then reloads the winner into currentAttribution and emits it on
 * attributionUpdates. A non-null session status from the auth provider triggers
 * onAttributionRequested. That call sets a stored flag and posts the current winner to the server
 * with backoff retries.
 */
package ru.mibetec.model.attribution

import app.request.AttributionRequest
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import schedulers.SchedulerProvider
import app.database.room.AppDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Single
import app.logging.LogFacade
import org.joda.time.DateTime
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionDao
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.attribution.remote.AttributionApi
import java.util.concurrent.TimeUnit

class AttributionProvider(
        private val storage: JsonStorage2,
        private val authProvider: AuthProviderContract,
        apiBuilder: ApiFactory,
        database: AppDatabase
) : AttributionProvider2 {
    private val attributionApi = apiBuilder.createApi(AttributionApi::class.java)
    private val attributionDao = database.getDao(AttributionDao::class.java)
    /**
     * A PublishSubject replays nothing, so a subscriber sees only saves made after it subscribed;
     * earlier state must be read from currentAttribution.
     */
    private val attributionSubject = PublishSubject.create<Attribution>()

    /**
     * Backed by the storage section under the key isAttributionRequested, so the flag survives
     * restarts and reads false until first set.
     */
    private var isAttributionRequested by storage.booleanPreference("isAttributionRequested", false)

    override val attributionUpdates: Observable<Attribution>
        get() = attributionSubject

    /**
     * Stays null until the asynchronous load started in init completes; afterwards it is replaced
     * only by a save that changes the stored data.
     */
    override var currentAttribution: Attribution? = null
        set(value) {
            field = value
            LogFacade.debug("Attribution"){"Current attribution: $value"}
        }

    /**
     * The reload is asynchronous, so a session emitted at subscription time can trigger submission
     * before currentAttribution is set; submission performs its own load and does not read this
     * property.
     */
    init {
        reloadCurrentAttribution()

        // Each non-null session value triggers a new submission, so every sign-in posts the
        // attribution again.
        authProvider.sessionStatus.subscribe {
            if (it.value != null) {
                onAttributionRequested()
            }
        }
    }

    override fun saveAttribution(attribution: Attribution) {
        // The lookup, insert and reload run inside a scheduled task, so this method returns before
        // anything is stored.
        SchedulerProvider.mainThread().scheduleDirect {
            // An organic attribution never replaces one already stored for the same source
            val existingAttribution = this.attributionDao.findBySource(attribution.attributionSource)
            val shouldUpdate = existingAttribution == null || attribution.isOrganic().not()
            // An incoming record equal to the stored one is also skipped, so repeating a save
            // neither writes nor emits.
            if (shouldUpdate && existingAttribution != attribution) {
                LogFacade.debug("Attribution"){"Changing attribution: $attribution"}

                this.attributionDao.insert(attribution)
                // The emitted value is whichever attribution wins selection, which may differ from
                // the one just saved.
                // The reload completes before the value is emitted.
                val latestAttribution = loadLatestAttribution().blockingGet()
                currentAttribution = latestAttribution
                attributionSubject.onNext(latestAttribution)
            }
        }
    }

    override fun onAttributionRequested() {
        this.storeAttributionRequested(true)

        if (loadAttributionRequested()) {
            submitPendingAttribution()
        }
    }

    private fun reloadCurrentAttribution() {
        loadLatestAttribution().subscribe(
                { currentAttribution = it }
        ).ignoreDisposable()
    }

    private fun loadLatestAttribution(): Single<Attribution> {
        // fromCallable defers the DAO query until subscription, and subscribeOn moves it to the io
        // scheduler.
        return Single.fromCallable {
            val allAttributions = this.attributionDao.getAll()

            // First non-organic attribution, else the first stored one, else an organic default
            val latestAttribution = allAttributions
                    .firstOrNull { it.isOrganic().not() }
                    ?: allAttributions.getOrNull(0)
                    ?: Attribution(
                        attributionSource = AttributionSource.UNKNOWN,
                        mediaSource = "organic",
                        campaign = null,
                        installTime = DateTime.now().withMillisOfSecond(0)
                )

            // Example: rows [organic X, campaign Y] select Y; only [organic X] selects X; an empty
            // table yields the UNKNOWN-source default, with now truncated to whole seconds as its
            // install time.
            latestAttribution
        }.subscribeOn(SchedulerProvider.io())
    }

    private fun loadAttributionRequested(): Boolean {
        return this.isAttributionRequested
    }

    private fun storeAttributionRequested(value: Boolean) {
        this.isAttributionRequested = value
    }

    /**
     * Only mediaSource and campaign go into the request; ignoreElement drops the response body and
     * completes when the call succeeds.
     */
    private fun submitAttribution(attribution: Attribution): Completable {
        val request = AttributionRequest(
                clientId = "",
                mediaSource = attribution.mediaSource,
                campaign = attribution.campaign
        )

        return this.attributionApi.submitAttribution(request).ignoreElement()
    }

    /**
     * retryWhen resubscribes the whole chain, so each retry reloads the latest attribution before
     * posting. The base delay is 3 seconds; once the backoff stops retrying, the error is only
     * logged.
     */
    private fun submitPendingAttribution() {
        loadLatestAttribution()
                .doOnSuccess { LogFacade.debug("Attribution"){"Attempting to submit attribution $it"} }
                .flatMapCompletable { submitAttribution(it) }
                .retryWhen(ExponentialBackoff(maxAttempts = 2, baseDelay = 3, baseDelayUnits = TimeUnit.SECONDS))
                .subscribe(
                        { LogFacade.debug("Attribution"){"Attribution submitted"} },
                        { LogFacade.error(it, "Attribution"){"Failed to submit attribution"} }
                ).ignoreDisposable()
    }

    companion object
}
