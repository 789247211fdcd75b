package com.zenberel.delivery.client.profile_ui.account_delete

import app.navigation.AccountDeleteCall
import app.request.LoginPersonRequest
import com.zenberel.delivery.client.login_ui.AccountBackend
import com.zenberel.delivery.client.login_ui.proxyOf
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodeView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.DeliveryBackendApiTest
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig

/** J18: a signed-in person deletes the account with the SMS code sent to its phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class AccountDeletionJobTest {

    private val backend = AccountBackend()
    private val phone = "919876543210"
    private val calls = mutableListOf<String>()

    private val flowView = object : DeleteAccountView {
        override fun showSuccessMessage(message: String) { calls += "deleted" }
        override fun showError(message: String) { calls += "error" }
    }

    private val codeView = proxyOf(SmsCodeView::class.java) { name, _ ->
        if (name == "showInputError" || name == "showErrorMessage") calls += name
        null
    }

    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, m, _ ->
        if (m.name == "getClientLocal") AppClientConfig(emptyMap()) else throw UnsupportedOperationException(m.name)
    } as AppConfigRepository

    private class CodeScreen(val phone: String) : AccountDeleteCall

    @After
    fun stop() = backend.close()

    @Test
    fun theCodeSentToThePhoneDeletesTheAccountAndItCanNoLongerLogIn() {
        backend.register(phone, "secret1")
        backend.auth.loginWithEmail(phone, "secret1").blockingGet()
        val flow = DeleteAccountFlowPresenter(backend.router, backend.strings, object : DeleteAccountFlowFactory {
            override fun create(comment: String) = CodeScreen(comment)
        }, backend.auth).also { it.attachView(flowView) }
        assertEquals(listOf("Replace:CodeScreen"), backend.commands.filter { it.startsWith("Replace") })

        val prompt = SmsCodePromptPresenter(backend.auth, phone, backend.strings, flow, config, backend.phoneMask)
            .also { it.attachView(codeView) }
        prompt.requestCode()
        prompt.onCodeChanged(backend.server.lastSmsCode(phone))

        assertEquals(listOf("deleted"), calls)
        val gone = assertThrows(ApiException::class.java) {
            backend.authApi.loginPerson(LoginPersonRequest(phone, "secret1")).blockingGet()
        }
        assertEquals(listOf("invalid_credentials"), gone.apiErrors.map { it.type.raw() })
    }
}
