package com.zenberel.delivery.client.ui.registration

import app.request.LoginPersonRequest
import com.github.terrakok.cicerone.Screen
import com.talledor.base.jsonstorage.MapStorage
import com.zenberel.delivery.client.login_ui.AccountBackend
import com.zenberel.delivery.client.login_ui.proxyOf
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowStreams
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordStepView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationView
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.DeliveryBackendApiTest
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.client.ui.auth.AuthLocalStorage
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository

/** J07: a new person registers step by step (phone, SMS code, password, name) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class RegistrationJobTest {

    private val backend = AccountBackend()
    private val calls = mutableListOf<String>()

    private inline fun <reified V> view(vararg recorded: String): V = proxyOf(V::class.java) { name, args ->
        if (name in recorded) calls += name + args
        null
    }

    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answers.firstOrNull { it.first == m.name }?.second ?: throw UnsupportedOperationException(m.name)
        } as T

    private class Step(val name: String) : Screen { override val screenKey = name }

    private val screens = object : RegistrationFlowStreams {
        override fun observeRegistration(firstName: String?, lastName: String?, password: String?) = Step("phone")
        override fun observeBack() = Step("code")
        override fun observeError() = Step("password")
        override fun observeSteps() = Step("survey")
        override fun observeFinish() = Step("name")
    }

    private val otp = object : AuthSession {
        override var otpCode: String? = null
        override val codeStream: Observable<String> = Observable.never()
        override fun startListening() {}
        override fun onSmsReceived(sms: String) {}
    }

    private val config = unused<AppConfigRepository>("getClientLocal" to AppClientConfig(emptyMap()))
    private val firebase = unused<FirebaseConfigProviderContract>("isSurveyEnabled" to false)
    private val surveys = unused<SurveyRepository>()

    @After
    fun stop() = backend.close()

    @Test
    fun phoneCodePasswordAndNameRegisterAPersonWhoCanThenLogIn() {
        val flow = RegistrationFlowPresenter(backend.router, otp, screens, backend.auth, firebase, config, surveys,
            AuthLocalStorage(MapStorage()), backend.strings, null, null, null)
        flow.attachView(view<RegistrationFlowView>("closeView"))

        PhonePresenter(backend.strings, flow, backend.auth, config, backend.phoneMask, null, null, null).run {
            attachView(view<PhoneView>("showFieldError", "showErrorSnackbar"))
            onPhoneChanged("9876543210", true)
            onFabClicked()
        }
        backend.idle()
        val phone = backend.phoneMask.formatNumber("9876543210")
        PhoneConfirmationPresenter(backend.strings, flow, backend.auth, otp, backend.phoneMask, config).run {
            attachView(view<PhoneConfirmationView>("showCodeError", "showError"))
            onTextEntered(backend.server.lastSmsCode(phone))
        }
        backend.idle()
        PasswordPresenter(backend.strings, flow, backend.auth, config, firebase, surveys).run {
            attachView(view<PasswordStepView>("showFieldError", "showError"))
            onPasswordChanged("secret1")
            submitPassword()
        }
        backend.idle()
        NamePresenter(backend.strings, flow, backend.auth, backend.phoneMask, config, surveys).run {
            attachView(view<NameView>("showInputError", "showErrorMessage"))
            onNameTextChanged("Ann")
            onFabClicked()
        }
        backend.idle()

        assertEquals(listOf("closeView[true, Ann]"), calls)
        assertEquals(listOf("Replace:Step", "Forward:Step", "Forward:Step", "Forward:Step"), backend.commands.filter { it != "BackTo" })
        backend.authApi.logout().blockingGet()
        assertEquals("Ann", backend.authApi.loginPerson(LoginPersonRequest(phone, "secret1")).blockingGet().user?.name)
    }
}
