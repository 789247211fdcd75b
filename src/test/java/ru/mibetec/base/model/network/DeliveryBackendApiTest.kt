package ru.mibetec.base.model.network

import app.AppComponentHolder
import app.AppDependencies
import app.BaseComponent
import app.request.LoginPersonRequest
import app.request.RegisterUserRequest
import app.request.VerificationCodeRequest
import com.talledor.base.jsonstorage.MapStorage
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import deliverybackend.DeliveryBackendServer
import device.DeviceId
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import requests.CancelOrderRequest
import requests.ValidateCancelRequest
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.storage.StorageHolder
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.remote.api.OrdersApi
import state.CaptchaListener
import state.Command

/** The app's API classes, built by ApiFactoryImpl, against the backend stand-in in stubs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class DeliveryBackendApiTest {

    /** Gives StorageHolder (which ApiConsts reads the base-URL override from) an in-memory storage. */
    class TestApp : AppComponentHolder() {
        private val storage = MapStorage()
        override fun baseComponent() = object : BaseComponent {
            override fun inject(storageHolder: StorageHolder) {
                storageHolder.cachedStorage = storage
            }
        }
    }

    private val server = DeliveryBackendServer(0).start()
    private val session = object : Session {
        override val country = Country.IN
        override var session: String? = null
    }
    private val captcha = object : CaptchaListener {
        override val state = BehaviorSubject.createDefault<Command>(Command.Begin)
    }

    @After
    fun stop() {
        server.close()
        AppDependencies.testBuild = false
    }

    private fun factory(): ApiFactory {
        AppDependencies.testBuild = true
        AppDependencies.apiVersion = "1.0"
        ApiConsts.baseApiUrlOverride = server.baseUrl
        val context = RuntimeEnvironment.getApplication()
        return ApiFactoryImpl(session, captcha, GlobalApiErrorHandler(), Country.IN, DeviceId(context, MapStorage()))
    }

    private fun point(address: String) = ComposeAddressDto(null, address, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, false, null, null, null)

    private fun order(weight: Int) = ZenreRixRequest(null, null, null, null, null, "standard", null, null, null, null, null,
        "Documents", "cash", null, null, listOf(point("Gateway of India, Mumbai"), point("Juhu Beach, Mumbai")),
        null, null, null, null, null, weight, 8L, null, null, null, null)

    @Test
    fun registeredUserLogsInOnlyWithItsPasswordAndCreatesListsAndCancelsAnOrder() {
        val factory = factory()
        val auth = factory.createApi(AuthApi::class.java)
        val phone = "919876543210"
        auth.requestVerificationCode(VerificationCodeRequest(phone, "signup")).blockingGet()
        val code = server.lastSmsCode(phone)
        assertTrue(auth.registerPerson(RegisterUserRequest(phone, code, "secret1", "Ann")).blockingGet().isUserCreated())
        auth.logout().blockingGet()

        val wrong = assertThrows(ApiException::class.java) { auth.loginPerson(LoginPersonRequest(phone, "secret2")).blockingGet() }
        assertTrue(wrong.apiErrors.any { it.type == ApiErrorType.INVALID_CREDENTIALS })
        assertEquals("Ann", auth.loginPerson(LoginPersonRequest(phone, "secret1")).blockingGet().user?.name)
        assertEquals(phone, auth.getProfile().blockingGet().user.phone)

        val compose = factory.createApi(ZenreRixApi::class.java)
        val light = compose.calculateOrder(order(2)).blockingGet().order!!.payment!!.toBigDecimal()
        val created = compose.createOrder(order(12)).blockingGet().order!!
        assertTrue(created.payment!!.toBigDecimal() > light)

        val orders = factory.createApi(OrdersApi::class.java)
        assertEquals(listOf(created.id), orders.getActiveOrders(0, 20).blockingGet().orders.map { it.id })
        assertTrue(orders.validateOrderCancel(ValidateCancelRequest(created.id!!, null)).blockingGet().isCancellationAllowed!!)
        assertTrue(orders.cancelOrder(CancelOrderRequest(created.id!!, "plans_changed")).blockingGet().isSuccessful)
        assertTrue(orders.getActiveOrders(0, 20).blockingGet().orders.isEmpty())
        assertEquals("canceled", orders.getCompletedOrders(0, 20, "").blockingGet().orders.single().status)
    }

    @Test
    fun invalidPhoneMissingFieldAndNoSessionAreTheAppsErrors() {
        val auth = factory().createApi(AuthApi::class.java)
        val phone = assertThrows(ApiException::class.java) { auth.loginPerson(LoginPersonRequest("12", "secret1")).blockingGet() }
        assertEquals(ApiParameterErrorType.INVALID_PHONE, phone.getFirstParameterCode())
        val name = assertThrows(ApiException::class.java) {
            auth.registerPerson(RegisterUserRequest("919876543210", "0000", "secret1", "")).blockingGet()
        }
        assertEquals(ApiParameterErrorType.REQUIRED, name.getFirstParameterCode())
        val notLoggedIn = assertThrows(ApiException::class.java) { auth.getProfile().blockingGet() }
        assertTrue(notLoggedIn.apiErrors.any { it.type == ApiErrorType.NOT_LOGGED_IN })
    }
}
