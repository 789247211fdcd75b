/*
 * Runs the real ApiFactoryImpl and AuthApi against a DeliveryBackendServer started on port 0, with
 * ApiConsts pointed at it through baseApiUrlOverride. When a Command.Invoke appears in the
 * CaptchaListener state, the test fetches the captcha page, follows its link and pushes
 * Command.End. The server's call log then shows the held call being sent again.
 */
package ru.mibetec.base.model.network

import app.AppComponentHolder
import app.AppDependencies
import app.BaseComponent
import app.request.VerificationCodeRequest
import com.talledor.base.jsonstorage.MapStorage
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaProvider
import deliverybackend.DeliveryBackendServer
import device.DeviceId
import io.reactivex.subjects.BehaviorSubject
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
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
        /**
         * The same MapStorage is handed to every StorageHolder this component injects.
         */
        private val storage = MapStorage()
        override fun baseComponent() = object : BaseComponent {
            override fun inject(storageHolder: StorageHolder) {
                storageHolder.cachedStorage = storage
            }
        }
    }

    /**
     * Created with each test instance and closed in stop after each test.
     */
    private val server = DeliveryBackendServer(0).start()
    private val session = object : Session {
        override val country = Country.IN
        override var session: String? = null
    }
    private val captcha = object : CaptchaListener {
        // As a BehaviorSubject it replays Command.Begin to new subscribers before any captcha is
        // asked for.
        override val state = BehaviorSubject.createDefault<Command>(Command.Begin)
    }

    @After
    fun stop() {
        server.close()
        // The static testBuild flag is reset so it does not leak into later tests in the same
        // process.
        AppDependencies.testBuild = false
    }

    /** Opens a page the stand-in serves, following its redirect, as the app's web view would. */
    private fun open(url: String) = URL(url).readText()

    @Test
    fun aCallThatNeedsACaptchaIsSentAgainOnceTheCaptchaIsSolved() {
        AppDependencies.testBuild = true
        AppDependencies.apiVersion = "1.0"
        ApiConsts.baseApiUrlOverride = server.baseUrl
        val factory = ApiFactoryImpl(session, captcha, GlobalApiErrorHandler(), Country.IN,
            DeviceId(RuntimeEnvironment.getApplication(), MapStorage()))
        // firstElement reacts only to the first Invoke. The page loads run on a new thread so the
        // subscriber that emitted Invoke is not blocked.
        captcha.state.filter { it is Command.Invoke }.firstElement().subscribe {
            Thread {
                val page = open(CaptchaProvider(factory).requestCaptchaUrl().blockingGet())
                // The first href in the page is appended to baseUrl, so it is treated as a
                // server-relative path.
                open(server.baseUrl + Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1])
                captcha.state.onNext(Command.End)
            }.start()
        }
        val auth = factory.createApi(AuthApi::class.java)
        // Of the four calls, the last three logged requests must be: the call that needed a
        // captcha, the captcha-url request, and that call sent again.
        repeat(4) { auth.requestVerificationCode(VerificationCodeRequest("919876543212", "signup")).blockingGet() }
        assertEquals(listOf("send-verification-sms", "captcha-url", "send-verification-sms"), server.calls().takeLast(3))
    }
}
