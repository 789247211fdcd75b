/*
 * Runs the order form model over real HTTP against a local DeliveryBackendServer. `api()` points
 * the API factory at that server and registers a user through the SMS code flow. The resulting
 * ZenreRixApi goes to `form()`, which assembles the form from fixed settings and collaborators
 * that never emit or that complete at once, so only the API calls produce calculations. TestApp
 * gives the app's storage holder an in-memory storage. `stop()` closes the server and clears the
 * test-build switch after each test.
 */
package ru.mibetec.model.compose_order.local

import app.AppComponentHolder
import app.AppDependencies
import app.BaseComponent
import app.phone.IndiaPhoneMask
import app.request.RegisterUserRequest
import app.request.VerificationCodeRequest
import com.talledor.base.jsonstorage.MapStorage
import deliverybackend.DeliveryBackendServer
import device.DeviceId
import experiments2.Experiment
import geocoding.GeocodedAddress
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.ApiConsts
import ru.mibetec.base.model.network.ApiFactoryImpl
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.storage.StorageHolder
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.server.local.HyperlocalTariff
import ru.mibetec.model.appconfig.server.local.SameDayTariff
import ru.mibetec.model.appconfig.server.local.Tariff
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.compose_order.ZenreRixAnalytics
import ru.mibetec.model.compose_order.ZenreRixDataSource
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.vehicle_type.local.VehicleType
import state.CaptchaListener
import state.Command
import time.ClockDefaults

/** The order form model against the backend stand-in in stubs: a rejected promo code and address edits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZenreRixFormTest.TestApp::class)
class ZenreRixFormTest {

    class TestApp : AppComponentHolder() {
        /**
         * There is one storage per application instance, and it becomes the holder's
         * `cachedStorage`.
         */
        private val storage = MapStorage()
        override fun baseComponent() = object : BaseComponent {
            override fun inject(storageHolder: StorageHolder) {
                storageHolder.cachedStorage = storage
            }
        }
    }

    /**
     * Started when the test instance is created; JUnit creates a new instance for each test
     * method, so each test gets its own server, which `stop()` closes.
     */
    private val server = DeliveryBackendServer(0).start()
    /**
     * The country matches the factory's Country.IN and the Indian phone number and mask used
     * below; the mutable `session` value starts as null.
     */
    private val session = object : Session {
        override val country = Country.IN
        override var session: String? = null
    }

    @After
    fun stop() {
        server.close()
        // `api()` sets this global switch to true; resetting it here keeps it from leaking into
        // later tests.
        AppDependencies.testBuild = false
    }

    private fun api(): ZenreRixApi {
        // These global settings are assigned before the factory is built, so the APIs it creates
        // use test mode and target the local server's URL.
        AppDependencies.testBuild = true
        AppDependencies.apiVersion = "1.0"
        ApiConsts.baseApiUrlOverride = server.baseUrl
        val captcha = object : CaptchaListener {
            // The captcha listener reports Command.Begin as its starting state and never changes
            // it.
            override val state = BehaviorSubject.createDefault<Command>(Command.Begin)
        }
        val factory = ApiFactoryImpl(session, captcha, GlobalApiErrorHandler(), Country.IN,
            DeviceId(RuntimeEnvironment.getApplication(), MapStorage()))
        val auth = factory.createApi(AuthApi::class.java)
        val phone = "919876543210"
        // The code sent for "signup" is read back from the server with `lastSmsCode` and passed to
        // registration. This is why registerPerson must follow requestVerificationCode;
        // `blockingGet` makes each call finish before the next begins.
        auth.requestVerificationCode(VerificationCodeRequest(phone, "signup")).blockingGet()
        auth.registerPerson(RegisterUserRequest(phone, server.lastSmsCode(phone), "secret1", "Ann")).blockingGet()
        // Created from the same factory and session as the registration calls.
        return factory.createApi(ZenreRixApi::class.java)
    }

    private fun form(): ZenreRixForm {
        // There is a single vehicle type, marked as the default and allowed to create orders.
        val motorbike = VehicleType.empty.copy(vehicleTypeId = 8, parentId = null, name = "Motorbike", maxWeightKg = 20,
            isCreateOrderAllowed = true, isDefault = true)
        val money = Money(0.0)
        // The settings are built positionally, so each literal's meaning depends on its place in
        // the constructor. Every order form type maps to cash, both as its allowed list and as its
        // default.
        val settings = ZenreRixSettings(true, true, true, true, true, true, true, false, false, java.math.BigDecimal(50000),
            java.math.BigDecimal(50000), null, false, false, false, true, false, true, false, false, null, false,
            listOf(motorbike), OrderFormType.values().associateWith { listOf(PaymentType.CASH) },
            OrderFormType.values().associateWith { PaymentType.CASH },
            Tariff(20, money, false, money, emptyList(), emptyList()),
            SameDayTariff(false, null, null, null, null, false, null, emptyList()),
            HyperlocalTariff(false, false, false, emptyList()), null,
            listOf(SyveVia(OrderFormType.STANDARD, null, emptyList(), SyveVia.Availability.SHOW)),
            ZenreRixSettings.EtaAvailability.DISABLED, false, false, null, emptyList(), emptyList(), false, false, null, false)
        // The defaults prefer the STANDARD form, with no preferred payment type and no default
        // bank card.
        val defaults = object : ZenreRixDefaultDataProvider {
            override var preferredOrderFormType: OrderFormType? = OrderFormType.STANDARD
            override var preferredPaymentType: PaymentType? = null
            override fun getDefaultBankCardId(): Int? = null
        }
        // Every analytics call completes at once, so sending events never delays or fails the
        // form.
        val mibetec = object : MibetecAnalytics {
            override fun sendEvent(name: String?) = Completable.complete()
            override fun sendScreen(name: String?) = Completable.complete()
            override fun sendOrderFormEvent(context: OrderFormEvents.FormContext?) = Completable.complete()
            override fun observeEvents() = Single.just(true)
        }
        val experiments = object : ExperimentsProvider {
            override fun fetchExperiments(userId: Long?, experiments: List<Experiment>?) = Completable.complete()
            override fun isEnabled() = false
            override fun getSource() = "test"
        }
        // Every geocoding call returns `Single.never`, so any lookup the form starts stays
        // pending. Addresses in these tests must therefore carry their own coordinates, as
        // `route()` gives them.
        val geocoder = object : GeocoderProvider2 {
            override fun geocode(address: String, formFillingId: String?) = Single.never<GeocodedAddress>()
            override fun geocodeByPlaceId(placeId: String, formFillingId: String?) = geocode(placeId, formFillingId)
            override fun reverseGeocode(latitude: Double, longitude: Double, formFillingId: String?) = geocode("", formFillingId)
        }
        // Attribution never emits and starts as null.
        val attribution = object : AttributionProvider2 {
            override val attributionUpdates = Observable.never<Attribution>()
            override var currentAttribution: Attribution? = null
            override fun saveAttribution(attribution: Attribution) {}
            override fun onAttributionRequested() {}
        }
        val advertising = object : ZenreRixDataSource {
            // Advertising data resolves at once to an AdvertisingInfo with all three values null.
            override fun loadComposeData(): Single<*> = Single.just(AdvertisingInfo(null, null, null))
        }
        // Calling `api()` here means each `form()` call also registers a new user on the server.
        // The same origin, NEW, is given to both the form and its analytics.
        return ZenreRixForm(ZenreRixOrigin.NEW, null, settings, defaults, ClockDefaults, DateTimeZone.UTC, api(),
            ZenreRixAnalytics(ZenreRixOrigin.NEW, mibetec), experiments, geocoder, ZenreRixStateRepositoryImpl(),
            attribution, IndiaPhoneMask(), advertising)
    }

    /**
     * Fills the first two points with both text and coordinates, so the stub geocoder is never
     * needed for them.
     */
    private fun ZenreRixForm.route() {
        changeAddress(0, "Gateway of India, Mumbai", GeoLocation(18.922, 72.8347))
        changeAddress(1, "Juhu Beach, Mumbai", GeoLocation(19.0988, 72.8267))
    }

    @Test
    fun rejectedPromoCodeFailsWithTheServerCodes() {
        // The form's analytics report to no system here.
        CountryProvider(MapStorage())
        // Reflection with a null target writes static fields. This replaces Analytics's `systems`
        // with an empty list and its `storage` with a fresh map storage before the form is built.
        listOf("systems" to emptyList<Any>(), "storage" to MapStorage()).forEach { (name, value) ->
            Analytics::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
        val form = form()
        form.route()
        // The cast below requires the thrown error to be the form's own exception type, since the
        // server's codes are read from it.
        val error = assertThrows(RuntimeException::class.java) { form.applyPromoCode("SUMMER").blockingAwait() }
        assertEquals(listOf("invalid_promo_code"), (error as ZenreRixForm.ApplyPromoCodeFailedException).codes)
        // The rejection is also recorded on the current calculation as a PROMO_CODE parameter
        // error with the same codes.
        assertEquals(listOf("invalid_promo_code"), form.currentCalculation!!.findParameterError(OrderParameter.PROMO_CODE)!!.codes)
        // Applying null afterwards must complete, since `blockingAwait` would rethrow a failure
        // and fail the test.
        form.applyPromoCode(null).blockingAwait()
    }

    @Test
    fun addressEditsKeepIndexesAndThePaymentPoint() {
        val form = form()
        // The form must start with two points: one removal below leaves indexes 0 and 1, so this
        // call makes three.
        form.addAddress()
        // There is no point at index 5; the call changes nothing and does not throw.
        form.changeAddressNote(5, "ignored")
        // After point 0 is removed, this point is renumbered to index 1 and keeps its payment
        // flag, giving false then true below.
        form.markAddressSelected(2)
        form.removeAddress(0)
        val addresses = form.currentState.addresses
        assertEquals(listOf(0, 1), addresses.map { it.index })
        assertEquals(listOf(false, true), addresses.map { it.isOrderPaymentHere })
        assertTrue(addresses.none { it.note == "ignored" })
    }
}
