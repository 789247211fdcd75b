/*
 * Tests StatisticsViewModel against a local backend that holds accounts and orders. A signed-in
 * client with two finished orders must get a Total page followed by one more page, with the first
 * page selected, and `changePeriod` must move the selection. Without a session, loading has to end
 * in an error state. `load` attaches the model and drains the main looper before returning, so
 * callers always read settled state.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Looper
import com.talledor.base.jsonstorage.MapStorage
import com.zenberel.delivery.client.login_ui.AccountBackend
import com.zenberel.delivery.client.placeOrder
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.ContentState
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.PageItem.Period
import currency.CountryCurrencyFormatProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.network.DeliveryBackendApiTest
import ru.mibetec.model.statistics.StatisticsProviderFactory

/** The order statistics screen's model over the backend stand-in: the pages of finished orders and the error without a session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class StatisticsViewModelTest {

    /**
     * Holds the server, the APIs and the string lookup for one test, and is closed after each
     * test.
     */
    private val backend = AccountBackend()

    @After
    fun stop() = backend.close()

    /**
     * Places an order between two fixed addresses and finishes it on the server right away.
     */
    private fun placeFinishedOrder() = backend.server.finishOrder(backend.api.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai").id!!)

    private fun load(): StatisticsViewModel {
        // Formats currency for India and uses a fresh country provider over empty in-memory
        // storage.
        val model = StatisticsViewModel(StatisticsProviderFactory().createStatisticsProvider(backend.api),
            CountryCurrencyFormatProvider(Country.IN), DateFormatter2(), CountryProvider(MapStorage()), backend.strings)
        model.attach()
        // Runs everything posted to the main looper, so the loaded or error state is in
        // `statesFlow` before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun finishedOrdersShowATotalPageThenTheMonthAndAPageCanBeSelected() {
        backend.register("919876543210", "secret1")
        // Signing in is what creates the session; without these two calls the model ends up in the
        // error state checked below.
        backend.authApi.loginPerson(app.request.LoginPersonRequest("919876543210", "secret1")).blockingGet()
        placeFinishedOrder()
        placeFinishedOrder()

        val model = load()
        val pages = (model.statesFlow.value.contentState as ContentState.Loaded).items
        assertEquals(listOf(Period.Total), pages.take(1).map { it.period })
        // Two orders finished at the same time give exactly one page after Total, which the test
        // name takes to be the month.
        assertEquals(2, pages.size)
        assertEquals(listOf(true, false), pages.map { it.selected })

        // Selecting the second page's period moves the selection there and leaves the pages
        // themselves in place.
        model.changePeriod(pages[1].period)
        assertEquals(listOf(false, true), (model.statesFlow.value.contentState as ContentState.Loaded).items.map { it.selected })
    }

    @Test
    fun noSessionShowsAnError() {
        // Nobody is registered or signed in here, so the load fails; the state's text is the
        // failure message.
        val error = load().statesFlow.value.contentState
        assertTrue(error.toString(), error is ContentState.ErrorState)
    }
}
