/*
 * Drives the country picker's presenter through its three outcomes: confirmed change, cancelled
 * change and returning a pick to the caller. It uses an in-memory CountryProvider2, a view that
 * records every call, and interface proxies built by `stub`. The view writes its calls as strings
 * into `calls` and keeps the last list it was given in `shown`. The database proxy counts
 * `clearAllTables` calls in `cleared`. `presenter()` attaches the view straight away, so `shown`
 * already holds the list when each test starts asserting. `setUp` must run first so that
 * CountryProvider and the static Analytics fields are set up before any presenter exists.
 */
package com.zenberel.delivery.client.ui.select_country

import app.database.room.AppDatabase
import cache.CacheManager
import com.talledor.base.jsonstorage.MapStorage
import items.CountryItem
import java.lang.reflect.Proxy
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recycler.ListItem
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.push_token.PushTokenManager

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectCountryPresenterTest {

    /**
     * `currentCountry` falls back to IN while nothing is selected, and `defaultCountry` answers
     * MX. This lets the tests tell the two apart: in the first test MX leads the list, while the
     * title call carries IN.
     */
    private class Countries(override var selectedCountry: Country?) : CountryProvider2 {
        override var isCountrySelectionConfirmed = false
        override val currentCountry: Country get() = selectedCountry ?: Country.IN
        override fun defaultCountry(): Country = Country.MX
    }

    /**
     * JUnit builds a fresh test instance for every test, so these three recorders always start
     * empty.
     */
    private val calls = mutableListOf<String>()
    private var shown: List<CountryItem> = emptyList()
    private var cleared = 0

    private val view = object : SelectCountryView {
        override fun showProgress() {}
        override fun selectCountry(code: Int, country: Country) { calls += "title:$country" }
        override fun showError(message: String) {}
        override fun displaySelectionConfirmation(title: String, text: String, okText: String, cancelText: String) { calls += "confirm" }
        override fun showCountries(countries: List<ListItem>) { shown = countries.map { it as CountryItem } }
        override fun showCountry(country: CountryItem) { calls += "return:${country.country}" }
        // The tests read `setLoading(true)` as the restart of the app after a saved change, hence
        // the `restart` label.
        override fun setLoading(showProgress: Boolean) { calls += "main:restart=$showProgress" }
    }

    /**
     * Builds a JDK dynamic proxy for interface T, and every call is answered from the method name
     * alone. Arguments are ignored, so one lambda must serve all methods; a method whose return
     * type doesn't fit the answer fails at the call.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun presenter(countries: CountryProvider2, returnSelected: Boolean = false): SelectCountryPresenter {
        // Only `clearAllTables` is allowed; any other database call throws, so the test fails if
        // the presenter touches the database in any other way.
        val database = stub<AppDatabase> { if (it == "clearAllTables") cleared++ else throw UnsupportedOperationException(it) }
        // Every string lookup answers "text", and any push-token call throws, which makes sure
        // none of these flows reaches the push-token manager.
        return SelectCountryPresenter(countries, returnSelected, stub<StringProvider> { "text" },
            stub<PushTokenManager> { throw UnsupportedOperationException(it) }, CacheManager(database))
            .also { it.attachView(view) }
    }

    @Before
    fun setUp() {
        // The provider is built only for the side effect of its constructor; the instance is not
        // kept.
        CountryProvider(MapStorage())
        // Reflection overwrites the static Analytics fields with an empty list of systems and a
        // fresh storage, so no analytics state carries over from one test to the next.
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
    }

    @Test
    fun firstChoiceOfAnotherCountryIsConfirmedSavedAndRestartsTheApp() {
        val countries = Countries(selectedCountry = null)
        val presenter = presenter(countries)
        // The detected country first, then the other available ones by English name; TR is not offered.
        assertEquals(listOf(Country.MX, Country.BR, Country.IN, Country.ID), shown.map { it.country })
        assertTrue(shown.none { it.isSelected })

        // Tapping BR marks it as selected in a re-shown list and asks for confirmation, but
        // nothing is saved yet: `countries.selectedCountry` stays null until the confirmation.
        presenter.showCountryList(shown.first { it.country == Country.BR })
        assertEquals(Country.BR, shown.single { it.isSelected }.country)
        assertEquals(listOf("title:IN", "confirm"), calls)

        // Confirming saves BR, sets the confirmed flag, clears the database exactly once and ends
        // with a restart.
        presenter.onSelectionConfirmed()
        assertEquals(Country.BR, countries.selectedCountry)
        assertTrue(countries.isCountrySelectionConfirmed)
        assertEquals(1, cleared)
        assertEquals("main:restart=true", calls.last())
    }

    @Test
    fun currentCountryNeedsNoConfirmationAndCancelRestoresTheSelection() {
        val presenter = presenter(Countries(selectedCountry = Country.ID))
        // Picking the country that is already selected skips confirmation and ends with
        // `setLoading(false)`, so there is no restart.
        presenter.showCountryList(shown.first { it.country == Country.ID })
        assertEquals("main:restart=false", calls.last())

        presenter.showCountryList(shown.first { it.country == Country.MX })
        assertEquals("confirm", calls.last())
        // Back while a confirmation is pending drops the pending choice: the selection returns to
        // ID and the database is left alone.
        presenter.onBackPressed()
        assertEquals(Country.ID, shown.single { it.isSelected }.country)
        assertEquals(0, cleared)
    }

    @Test
    fun pickerOpenedForAResultOnlyReturnsTheCountry() {
        val countries = Countries(selectedCountry = null)
        // With `returnSelected` the pick is handed back through `showCountry` only, and the
        // provider's confirmed flag stays false.
        presenter(countries, returnSelected = true).showCountryList(shown.first { it.country == Country.BR })
        assertEquals("return:BR", calls.last())
        assertFalse(countries.isCountrySelectionConfirmed)
    }
}
