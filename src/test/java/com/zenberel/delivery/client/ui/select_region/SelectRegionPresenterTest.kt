/*
 * Tests SelectRegionPresenter on its own: which region is selected, where it goes after a region
 * change, and how it handles a failed change. The presenter is given proxies that throw on any
 * method the test doesn't expect. Its RxJava io and main-thread schedulers are swapped for
 * trampolines in `setUp`, so every Single finishes inside the click call that started it. The view
 * records navigation calls in `calls` and keeps the last list in `shown`. The `change` parameter
 * is the result that the region change returns, and the other parameters set the survey,
 * authorization, back-blocking, onboarding-skip and onboarding-shown inputs.
 */
package com.zenberel.delivery.client.ui.select_region

import com.talledor.base.jsonstorage.MapStorage
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import localization.StringProvider
import maintenance.MaintenanceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.survey.local.Survey

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectRegionPresenterTest {

    /**
     * South starts as the current region, so the first list shown is [false, true], and clicking
     * `shown[0]` is always a change to North.
     */
    private val north = Region(1, "North", 0, null, null, null, null, current = false)
    private val south = Region(2, "South", 0, null, null, null, null, current = true)

    private val calls = mutableListOf<String>()
    private var shown: List<RegionViewModel> = emptyList()

    private val view = object : SelectRegionView {
        override fun updateListItem(position: Int) {}
        override fun displayRegions(items: List<RegionViewModel>) { shown = items }
        override fun openCountrySelectionScreen() { calls += "country" }
        override fun showErrorMessage(errorMessage: String) { calls += "error:$errorMessage" }
        override fun showOnboardingSurvey() { calls += "survey" }
        override fun exit() { calls += "exit" }
        override fun showRegularOnboarding() { calls += "onboarding" }
        override fun setTitle(title: String) {}
        override fun setCountryButtonText(text: String) {}
    }

    /**
     * Unlike a name-only stub, this handler also gets the call's arguments, which may be null for
     * methods that take none.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun presenter(
        change: Single<Region>, survey: Survey? = null, authorized: Boolean = false,
        blockBack: Boolean = false, skipOnboarding: Boolean = false, onboarding: OnboardingShownPreference = OnboardingShownPreference(MapStorage())
    ): SelectRegionPresenter {
        // A single network resource proxy serves every resource getter below. It answers `update`
        // with a Single of Unit and throws on anything else.
        val resource = stub<ru.mibetec.base.model.base.NetworkResource<Any>> { n, _ -> if (n == "update") Single.just(Unit) else throw UnsupportedOperationException(n) }
        // The country is fixed to India and already confirmed, so in these tests nothing in the
        // country setup holds up the region flow.
        val countries = object : CountryProvider2 {
            override var selectedCountry: Country? = Country.IN
            override var isCountrySelectionConfirmed = true
            override val currentCountry: Country get() = Country.IN
            override fun defaultCountry(): Country = Country.IN
        }
        // The arguments are positional. The StringProvider proxy echoes its first argument as
        // "text:<arg>", so an error message shows which key the presenter asked for. Each bare
        // `stub` that throws on every method stands for a dependency these tests must never call.
        return SelectRegionPresenter(blockBack, skipOnboarding, onboarding, stub<StringProvider> { _, a -> "text:${a?.firstOrNull()}" }, stub { n, _ -> throw UnsupportedOperationException(n) },
            countries,
            stub { n, _ -> when (n) { "observeCurrentRegion" -> Single.just(listOf(north, south)); "hasCurrentRegion" -> true; "observeRegion" -> change; else -> throw UnsupportedOperationException(n) } },
            stub { n, _ -> if (n == "getServerResource" || n == "getClientResource") resource else throw UnsupportedOperationException(n) },
            stub { n, _ -> if (n == "update") Single.just(emptyList<Any>()) else throw UnsupportedOperationException(n) },
            stub { n, _ -> if (n == "getResource") resource else throw UnsupportedOperationException(n) },
            stub { n, _ -> if (n == "observeSurveyUpdates") Single.just(ValueBox(survey)) else throw UnsupportedOperationException(n) },
            stub { n, _ -> if (n == "isAuthorized") authorized else throw UnsupportedOperationException(n) },
            MaintenanceProvider(stub { n, _ -> throw UnsupportedOperationException(n) }),
        ).also { it.attachView(view) }
    }

    @Before
    fun setUp() {
        // Trampoline schedulers run the work on the calling thread right away, so the assertions
        // can follow a click without waiting. `tearDown` resets both plugins so the handlers don't
        // leak into other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun choosingARegionSelectsItAndHandsOverToTheOnboardingSlidesOnce() {
        val onboarding = OnboardingShownPreference(MapStorage())
        // The change returns North as current, and the presenter is expected to rebuild the list
        // from that result.
        val presenter = presenter(Single.just(north.copy(current = true)), onboarding = onboarding)
        assertEquals(listOf(false, true), shown.map { it.isSelected })

        presenter.onRegionClicked(shown[0])
        assertEquals(listOf(true, false), shown.map { it.isSelected })
        // When onboarding hasn't been shown yet, a successful change first opens the regular
        // onboarding and then exits.
        assertEquals(listOf("onboarding", "exit"), calls)

        calls.clear()
        // Once the preference says onboarding was shown, the next successful change only exits.
        onboarding.markShown()
        presenter.onRegionClicked(shown[1])
        assertEquals(listOf("exit"), calls)
    }

    @Test
    fun serverSurveyIsOfferedOnlyToGuestsAndSkippingOnboardingJustCloses() {
        val survey = Survey(emptyList())
        // Three presenters share the `calls` list in order: a guest with a survey gets "survey,
        // exit", a signed-in client gets "onboarding, exit", and `skipOnboarding` gets just
        // "exit".
        presenter(Single.just(north), survey = survey).apply { onRegionClicked(shown[0]) }
        presenter(Single.just(north), survey = survey, authorized = true).apply { onRegionClicked(shown[0]) }
        presenter(Single.just(north), survey = survey, skipOnboarding = true).apply { onRegionClicked(shown[0]) }
        assertEquals(listOf("survey", "exit", "onboarding", "exit", "exit"), calls)
    }

    @Test
    fun failedChangeKeepsTheSelectionAndBackIsBlockedOnFirstChoice() {
        // The change fails with an ApiException of type UNKNOWN_ERROR, and `blockBack` marks this
        // as the first, required choice.
        val presenter = presenter(Single.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, "set-region")), blockBack = true)
        presenter.onRegionClicked(shown[0])
        presenter.onBackPressed()
        presenter.onContinueClicked()
        // After the failure, the selection stays on South and no row is left loading.
        assertEquals(listOf(false, true), shown.map { it.isSelected })
        assertEquals(listOf(false, false), shown.map { it.isLoading })
        // The error text shows the presenter passed "unknown_error" to the string lookup. The Back
        // press and the continue click together add only the opening of the country screen, and
        // never an exit.
        assertEquals(listOf("error:text:unknown_error", "country"), calls)
    }
}
