/*
 * Restores a login from a legacy app: it takes the first saved session found in any eligible
 * country's legacy storage, copies it into the shared session, then asks the auth provider for the
 * user. A found user has its country and session written to JSON storage; no session or no user
 * shows an error. All subscriptions share one container that detachView clears, and the view must
 * be attached before a restore starts.
 */
package com.zenberel.delivery.client.ui.restore_session

import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.model.initialization.Initializer
import device.DeviceId
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.logging.LogFacade
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryFactory
import ru.mibetec.base.model.session.LegacySession
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.model.session.SessionContentProvider
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import schedulers.SchedulerProvider
import welcomeback.WelcomeBackProvider

class RestoreSessionPresenter(
    private val startupInitializationProvider: Initializer,
    private val welcomeBackProvider: WelcomeBackProvider,
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    private val authProvider: AuthProviderContract,
    private val sessionProviderContract: Session,
    private val deviceId: DeviceId,
    private val storage: JsonStorage2,
): RestoreSessionPresenter2 {

    /**
     * Set by onDependenciesRecreated or attachViewAndRestore and nulled by detachView; the
     * callbacks dereference it with !!, so they need an attached view.
     */
    private var view: RestoreSessionView? = null
    private val disposables = CompositeDisposable()
    /**
     * Null until a legacy session is found, so the first showLanguage call receives a null locale.
     */
    private var country: Country? = null

    data class LegacyUser(val country: Country, val user: LocalUser, val session: String)

    private fun loadCountrySessions(): Maybe<LegacySession> {
        /**
         * concat subscribes to the countries' loads one at a time and firstElement stops at the
         * first that emits: if the first eligible country has nothing and the second has a
         * session, the rest are never read; with none at all the result completes empty.
         */
        return Maybe.concat(
            Country.values()
                .filter { it.isGlobalAppAvailable }
                .map { SessionContentProvider.loadSessionFromLegacyApp(it) }
        )
            .firstElement()
            .subscribeOn(SchedulerProvider.io())
    }

    private fun loadUser(legacySession: LegacySession): Single<ValueBox<LegacyUser?>> {
        // The user comes from the auth provider, while country and session string come from the
        // legacy session; an empty auth value gives an empty box.
        return authProvider
            .observeSession()
            .map { loaded ->
                when(val localUser = loaded.value) {
                    null -> ValueBox(null)
                    else -> ValueBox(LegacyUser(
                        country = legacySession.country,
                        user = localUser,
                        session = legacySession.session
                    ))
                }
            }
    }

    private fun onLegacyUserFound(legacyUser: LegacyUser) {
        LogFacade.info { "Found legacy user: country=${legacyUser.country}" }
        // Persists the legacy country as the selected, confirmed country in the same storage the
        // session is written to.
        CountryFactory().createCountryProvider(storage).apply {
            selectedCountry = legacyUser.country
            isCountrySelectionConfirmed = true
        }
        SessionFactory()
            .createSession(legacyUser.country, storage)
            .session = legacyUser.session
        view!!.showProgress()
    }

    private fun onLegacyUserUnavailable() {
        LogFacade.info { "Legacy user is unavailable" }
        view!!.showError()
    }

    private fun onLoadingError(e: Throwable) {
        LogFacade.error(e) { "Failed to load legacy user" }
        // True only for an ApiException whose errors include NOT_LOGGED_IN; any other failure
        // falls through to setting the language.
        val isNotLoggedIn = (e as? ApiException)?.apiErrors?.any { it.type == ApiErrorType.NOT_LOGGED_IN } == true
        when {
            // The user is not logged in: handled as no legacy user.
            isNotLoggedIn -> onLegacyUserUnavailable()
            else -> view!!.setLanguage(country?.systemLocale)
        }
    }

    private fun restoreSession() {
        view!!.showLanguage(country?.systemLocale)
        loadCountrySessions()
            .doOnSuccess { session ->
                LogFacade.debug { "Found legacy session: country=${session.country}" }
                // Runs before the user lookup, so the country and shared session stay set even
                // when that lookup fails or finds no user.
                country = session.country
                this.sessionProviderContract.session = session.session
            }
            .observeOn(SchedulerProvider.computation())
            .flatMapSingle { loadUser(it) }
            // No session in any country: flatMapSingle fails with NoSuchElementException.
            .onErrorResumeNext { e ->
                if (e is NoSuchElementException) {
                    // An empty search ends the same way as a missing user, in
                    // onLegacyUserUnavailable.
                    Single.just(ValueBox(null))
                } else {
                    // Any other error reaches onLoadingError.
                    Single.error(e)
                }
            }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ result ->
                when(val user = result.value) {
                    null -> onLegacyUserUnavailable()
                    else -> onLegacyUserFound(user)
                }
            }, {
                onLoadingError(it)
            })
            .addTo(disposables)
    }

    override fun onDependenciesRecreated(view: RestoreSessionView) {
        this.view = view
        welcomeBackProvider.prepare()
        // onErrorComplete makes a failed initialization also hide progress; the safe call skips it
        // if the view was detached meanwhile.
        startupInitializationProvider.initialize()
            .doOnSubscribe { LogFacade.debug { "Subscribe" } }
            .onErrorComplete()
            .subscribe { this.view?.hideProgress() }
            .addTo(disposables)
    }

    /**
     * Attaches the view and starts looking for a legacy session (the fragment calls it on start).
     */
    fun attachViewAndRestore(view: RestoreSessionView) {
        this.view = view
        // Each call, here or from onStart, adds another search subscription; earlier ones keep
        // running until detachView.
        restoreSession()
    }

    override fun detachView() {
        // clear cancels pending searches and initialization but leaves the container usable for
        // later subscriptions.
        disposables.clear()
        view = null
    }

    override fun onStart() {
        restoreSession()
    }

    override fun onStop() {
        view!!.showError()
    }
}
