/*
 * Runs the app's startup work once and gives every caller the same Completable for its outcome.
 * The first initialize call starts a session watcher and background attribution and order-info
 * jobs. It then chains auth initialization, an analytics flush and a parallel refresh of configs,
 * translations, regions, vehicle types, cards, remote config, experiments and popup cleanup. Only
 * the result of that parallel refresh is passed into initSubject. The side jobs, auth and the
 * flush can fail without affecting what callers see.
 */
package com.zenberel.delivery.client.model.initialization

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import app.logging.LogFacade
import app.database.room.AttributionProvider
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import permissions.LocationPermissionProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.analytics.start_tracker.StartTracker
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioEventSender
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.push_token.PushTokenManager
import permissions.PermissionProvider
import schedulers.SchedulerProvider

class StartupInitializationProvider(
    private val permissionProvider: PermissionProvider,
    private val locationPermissionProvider: LocationPermissionProvider,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    val translationsProvider: TranslationsProvider2,
    private val chat: ChatDeepLinkHandler,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val attributionProvider: AttributionProvider2,
    private val autoUpdateProvider: AutoUpdateProvider,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val bankCardProvider: BankCardRepository,
    private val pushTokenProvider: PushTokenManager,
    private val experimentsProvider: ExperimentsProvider,
    private val country: Country,
    private val sessionProvider: Session,
    val userDatabase: AttributionProvider,
    private val appStartTracker: StartTracker,
    val orderProvider: OrderRepository,
    val recipientPointProvider: RecipientPointRepository,
    private val brimeLioAnalyticsProviderContract: BrimeLioEventSender,
    val zenreRixInfoProvider: ZenreRixInfoProvider,
    private val migrationPopupProvider: MigrationPopupRepository,
) : Initializer {

    /**
     * Set at the start of initialize, not when work finishes, so isInitialized reports true while
     * loading is still running and also after a failed load.
     */
    private var initialized: Boolean = false
    /**
     * Completes when initCompletable completes and errors with its error. A CompletableSubject
     * keeps its terminal event, so callers who subscribe late still receive it.
     */
    private var initSubject = CompletableSubject.create()

    override fun isInitialized(): Boolean = initialized

    /**
     * Synchronized so the check and set of initialized happen atomically; two concurrent callers
     * cannot both start the work.
     */
    @Synchronized
    override fun initialize(): Completable {
        // Later calls get the same subject even after a failure, so a retry sees the stored error
        // instead of a new attempt.
        if (initialized) return initSubject

        initialized = true

        // Runs on every session emission. When the session value is null, user-bound caches and
        // the database are cleared before translations are refreshed.
        authProvider.sessionStatus.subscribe { session ->
            // No session: drop the user-bound caches
            session.value ?: run {
                orderProvider.clearCache()
                recipientPointProvider.invalidate()
                zenreRixInfoProvider.refresh()
                userDatabase.clearAllTables()
            }
            translationsProvider.resource.update()
                .subscribe(
                    { LogFacade.debug { "Translations updated" } },
                    { e -> LogFacade.error(e) { "Failed to update translations" } }
                )
        }

        // Sends the cached user's id to analytics; with no user, a null id is passed.
        authProvider.fetchCachedUser()
            .subscribe(
                { user -> Analytics.setUserProperty(UserPropertyFactory.UserIdProperty(user.value?.userId)) },
                { e -> LogFacade.error(e) { "User updated error" } }
            )

        // Deferred so peekUser is read at subscription time, after authProvider.initialize has
        // finished in the chain below, not when initialize is called.
        val experimentsCompletable = Completable.defer { createExperimentsCompletable() }

        // mergeArray subscribes to all sources at once. It completes when every source completes,
        // and the first error ends the whole merge. ignoreElement drops the loaded values.
        val initCompletable = Completable
            .mergeArray(
                appConfigProvider.serverResource.update().ignoreElement(),
                appConfigProvider.clientResource.update().ignoreElement(),
                translationsProvider.resource.update().ignoreElement(),
                autoUpdateProvider.observeUpdate(),
                regionsProvider.regionsResource.update().ignoreElement(),
                vehicleTypesProvider.resource.update().ignoreElement(),
                bankCardProvider.loadCards().ignoreElement(),
                updateFirebaseConfig(),
                experimentsCompletable,
                migrationPopupProvider.deletePopup(),
            )
            .subscribeOn(SchedulerProvider.background())
            .doFinally {
                // doFinally runs on completion, error or disposal, so chat messages are hidden
                // whatever the outcome.
                hideChatMessages()
            }
            .doOnComplete {
                completeInitialization()
            }
            .doOnError { initSubject.onError(it) }

        // These jobs start right away, alongside the main chain, and their errors are turned into
        // completion.
        val otherAsync = Completable.mergeArray(
            zenreRixInfoProvider.observeOrderInfo().ignoreElement(),
            updateInstallSource()
        ).onErrorComplete()

        // Flush failures are reported to CrashReporter, then swallowed so the chain continues.
        val setAnalyticsIdCompletable = brimeLioAnalyticsProviderContract.flush()
            .doOnError { CrashReporter.recordError(it) }
            .onErrorComplete()

        otherAsync.subscribe()

        // Order matters: auth first, then the BrimeLio flush, then the shared load. Auth and flush
        // errors are swallowed so they never block startup. A failed load is logged and swallowed
        // here, but it still reaches callers through initSubject's error.
        authProvider.initialize()
            .onErrorComplete()
            .andThen(setAnalyticsIdCompletable)
            .andThen(initCompletable)
            .doOnError {
                // initCompletable's doOnError has already forwarded the error to initSubject, so
                // swallowing it here does not hide it from callers.
                LogFacade.error(it) { "Failed to initialize" }
            }
            .onErrorComplete()
            .subscribe()

        return initSubject
    }

    /**
     * Reports the current attribution at once, if there is one, and then every later update. The
     * returned Completable waits 5 seconds before requesting attribution.
     */
    private fun updateInstallSource(): Completable {
        attributionProvider.currentAttribution?.let { trackInstallSource(it) }

        val identifiedSubscription = attributionProvider.attributionUpdates
            .observeOn(SchedulerProvider.background())
            .subscribe {
                trackInstallSource(it)
            }

        identifiedSubscription.ignoreDisposable()

        return Completable.timer(5L, TimeUnit.SECONDS)
            .andThen(Completable.fromAction {
                // Checked only when the timer fires. A user who is not authorized 5 seconds after
                // startup triggers no request.
                if (authProvider.isAuthorized()) {
                    attributionProvider.onAttributionRequested()
                }
            })
    }

    /**
     * ensureInitialized comes first so the chat is set up before its visibility is changed.
     */
    private fun hideChatMessages() {
        chat.ensureInitialized()
        chat.setMessageVisibility(false)
    }

    private fun trackInstallSource(it: Attribution) {
        // Without a campaign, no property is set, not even the media source ones.
        it.campaign?.let { campaign ->
            Analytics.setUserProperty(UserPropertyFactory.UtmCampaignProperty(campaign))
            Analytics.setUserProperty(UserPropertyFactory.FirstVisitUtmCampaignProperty(campaign))
            Analytics.setUserProperty(UserPropertyFactory.UtmSourceProperty(it.mediaSource))
            Analytics.setUserProperty(UserPropertyFactory.FirstVisitUtmSourceProperty(it.mediaSource))
        }
    }

    /**
     * doFinally logs the raw entries after both success and failure, so analytics receives
     * whatever values are current.
     */
    private fun updateFirebaseConfig()
        = firebaseConfigProvider.update()
        .subscribeOn(SchedulerProvider.background())
        .doFinally { logFirebaseConfig() }

    private fun logFirebaseConfig()
        = Analytics.setExperiments(firebaseConfigProvider.actualRawEntries)

    /**
     * The user id and experiments come from the user at subscription time; both are null when no
     * user is cached.
     */
    private fun createExperimentsCompletable(): Completable =
        experimentsProvider.fetchExperiments(
            authProvider.peekUser()?.userId,
            authProvider.peekUser()?.experiments
        )
            .doOnComplete {
                // Runs only when the fetch succeeds, so failed fetches report nothing to
                // analytics.
                trackExperiments()
            }

    private fun trackExperiments() {
        Analytics.setUserProperty(UserPropertyFactory.InsurancePresetsExpProperty(experimentsProvider.source))
    }

    /**
     * Called from initCompletable's doOnComplete, so callers are told of success only after every
     * merged load has finished.
     */
    private fun completeInitialization() {
        initSubject.onComplete()
    }
}
