package com.zenberel.delivery.client.ui.phone_number_validation

import com.zenberel.delivery.client.login_ui.AccountBackend
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationProvider
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.DeliveryBackendApiTest
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.bank_card.BankCardRepository

/** J08: the phone given on the order form is confirmed with the SMS code the backend stand-in sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class PhoneNumberValidationJobTest {

    private val backend = AccountBackend()
    private val calls = mutableListOf<String>()

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PhoneNumberValidationView::class.java)) { _, m, a ->
        when (m.name) {
            "showCodeError", "showError", "onPhoneNumberValidated" -> calls += m.name + a.toList()
            "setFabButtonState" -> if (a[0] == FabButtonState.LOADING) calls += "loading"
        }
        null
    } as PhoneNumberValidationView

    private val otp = object : AuthSession {
        override var otpCode: String? = null
        override val codeStream: Observable<String> = Observable.never()
        override fun startListening() {}
        override fun onSmsReceived(sms: String) {}
    }

    private inline fun <reified T> only(method: String, answer: Any): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == method) answer else throw UnsupportedOperationException(m.name)
        } as T

    @After
    fun stop() = backend.close()

    @Test
    fun aWrongCodeIsRejectedAndTheSentCodeConfirmsThePhone() {
        val presenter = PhoneNumberValidationPresenter(backend.strings, backend.phoneMask,
            only<AppConfigRepository>("getClientLocal", AppClientConfig(emptyMap())), only<BankCardRepository>("getCards", emptyList<Any>()),
            PhoneNumberValidationProvider(backend.api, otp), otp, "9876543210", false, backend.auth)
        presenter.attachView(view)
        presenter.onBackPressed()

        val sent = backend.server.lastSmsCode("919876543210")
        val wrong = ((sent.toInt() + 1) % 10000).toString().padStart(4, '0')
        presenter.showPhoneNumber(wrong)
        assertEquals("showCodeError", calls.last().substringBefore('['))

        presenter.showPhoneNumber(sent)
        assertEquals("onPhoneNumberValidated[9876543210, false]", calls.last())
        assertTrue(calls.none { it.startsWith("showError") })
    }
}
