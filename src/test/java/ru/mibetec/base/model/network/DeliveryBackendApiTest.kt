package ru.mibetec.base.model.network

import app.AppComponentHolder
import app.AppDependencies
import app.BaseComponent
import app.request.LoginPersonRequest
import app.request.RegisterUserRequest
import app.request.VerificationCodeRequest
import com.talledor.base.jsonstorage.MapStorage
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
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.storage.StorageHolder
import ru.mibetec.client.model.auth.remote.AuthApi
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
    fun stop() = server.close()

    private fun factory(): ApiFactory {
        AppDependencies.testBuild = true
        AppDependencies.apiVersion = "1.0"
        ApiConsts.baseApiUrlOverride = server.baseUrl
        val context = RuntimeEnvironment.getApplication()
        return ApiFactoryImpl(session, captcha, GlobalApiErrorHandler(), Country.IN, DeviceId(context, MapStorage()))
    }

    @Test
    fun registeredUserLogsInOnlyWithItsPassword() {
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
