/*
 * Tests how the restore-session presenter takes over a session that another app stores behind a
 * content provider, without the app's dependency graph. RestoreTestApp throws if anything asks for
 * its component, and LegacySessionProvider answers any query with one session row. presenter wires
 * the real presenter to an in-memory storage, a session backed by savedSession, and stubs that
 * throw on every call except observeSession. setUp routes all Rx schedulers to the trampoline, so
 * attachViewAndRestore finishes synchronously and calls can be checked right after it; tearDown
 * resets the schedulers.
 */
package com.zenberel.delivery.client.ui.restore_session

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import app.AppComponentHolder
import app.BaseComponent
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.MapStorage
import com.zenberel.delivery.client.model.initialization.Initializer
import device.DeviceId
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryFactory
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.User
import welcomeback.WelcomeBackProvider

class RestoreTestApp : AppComponentHolder() {
    /**
     * Any attempt to build the real component fails the test, so the presenter must work with what
     * presenter passes in.
     */
    override fun baseComponent(): BaseComponent = throw UnsupportedOperationException()
}

/** The legacy app of India answering with its stored session. */
class LegacySessionProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the uri, projection and selection and returns a single row with one session column.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("session")).apply { addRow(arrayOf("legacy-token")) }
    /**
     * The provider is only read from; its write methods change nothing and report no rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RestoreTestApp::class)
class RestoreSessionPresenterTest {

    private val user = User(7, isPerson = true, paymentMethods = emptyList(), unreadNotificationsCategoryIds = emptyList(),
        experiments = emptyList(), isCashVoucherIssueAllowed = false, defaultMotoboxFlagValue = null)
    private val calls = mutableListOf<String>()
    private val storage: JsonStorage2 = MapStorage()
    private var savedSession: String? = null

    /**
     * The view logs its calls under labels that differ from the method names: hideProgress is
     * logged as main, showError as welcome and setLanguage as retry, and the tests assert those
     * labels.
     */
    private val view = object : RestoreSessionView {
        override fun showLanguage(countryLocale: Locale?) { calls += "language:$countryLocale" }
        override fun showProgress() { calls += "progress" }
        override fun hideProgress() { calls += "main" }
        override fun showError() { calls += "welcome" }
        override fun setLanguage(locale: Locale?) { calls += "retry:$locale" }
    }

    /**
     * Every call, including hashCode and equals, is passed to answer with only the method's name.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun presenter(user: Single<ValueBox<User?>>): RestoreSessionPresenter {
        // The session's token is kept in savedSession, so the tests read what the presenter stored
        // there.
        val session = object : Session {
            override val country = Country.IN
            override var session: String?
                get() = savedSession
                set(value) { savedSession = value }
        }
        // WelcomeBackProvider and DeviceId use the same storage that the tests later read the
        // country and session from.
        return RestoreSessionPresenter(stub<Initializer> { throw UnsupportedOperationException(it) }, WelcomeBackProvider(storage),
            stub { throw UnsupportedOperationException(it) }, stub { throw UnsupportedOperationException(it) },
            stub<AuthProviderContract> { if (it == "observeSession") user else throw UnsupportedOperationException(it) },
            session, DeviceId(RuntimeEnvironment.getApplication(), storage), storage)
    }

    private fun installLegacyApp() {
        // Registering the provider under this authority is what makes a legacy session visible to
        // the presenter.
        Robolectric.buildContentProvider(LegacySessionProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.delivery.india.client.session" })
    }

    @Before
    fun setUp() {
        // The trampoline runs scheduled work on the calling thread, so the whole restore chain
        // completes inside attachViewAndRestore.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Resetting brings back the default schedulers for the tests that run afterwards.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun legacySessionOfAnotherAppIsTakenOverWithItsCountry() {
        installLegacyApp()
        presenter(Single.just(ValueBox(user))).attachViewAndRestore(view)

        // Exactly two calls are expected: the language is shown with a null locale and progress
        // starts, and nothing follows on success.
        assertEquals(listOf("language:null", "progress"), calls)
        assertEquals("legacy-token", savedSession)
        // A fresh country provider on the same storage must report India and a confirmed
        // selection, which shows both were persisted.
        val countries = CountryFactory().createCountryProvider(storage)
        assertEquals(Country.IN, countries.selectedCountry)
        assertEquals(true, countries.isCountrySelectionConfirmed)
        // A session created for India from the storage carries the token too, so it was saved to
        // storage and not only to the session object.
        assertEquals("legacy-token", SessionFactory().createSession(Country.IN, storage).session)
    }

    @Test
    fun withoutAnyLegacySessionTheWelcomeScreenIsShown() {
        presenter(Single.just(ValueBox(user))).attachViewAndRestore(view)
        // With no provider installed nothing is found, and the welcome screen follows right after
        // the language.
        assertEquals(listOf("language:null", "welcome"), calls)
    }

    @Test
    fun loadingErrorsOfferARetryUnlessTheLegacySessionIsLoggedOut() {
        installLegacyApp()
        // A generic loading error while a legacy session exists ends in a retry call with India's
        // system locale.
        presenter(Single.error(RuntimeException("offline"))).attachViewAndRestore(view)
        assertEquals("retry:" + Country.IN.systemLocale, calls.last())

        // An error of type NOT_LOGGED_IN leads to the welcome screen instead.
        val loggedOut = ApiException(setOf(ApiErrorType.NOT_LOGGED_IN), null, "getUser")
        // The provider from the first half is still installed and calls is not cleared, so only
        // the last entry is checked.
        presenter(Single.error(loggedOut)).attachViewAndRestore(view)
        assertEquals("welcome", calls.last())
    }
}
