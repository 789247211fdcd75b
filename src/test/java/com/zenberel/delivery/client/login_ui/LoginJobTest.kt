package com.zenberel.delivery.client.login_ui

import app.navigation.AccountDeleteCall
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenter
import com.zenberel.delivery.client.login_ui.person.LoginPersonView
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.DeliveryBackendApiTest

/** J06: a person logs in with phone and password and asks for a restore code, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliveryBackendApiTest.TestApp::class)
class LoginJobTest {

    private val backend = AccountBackend()
    private val phone = "919876543210"
    private val calls = mutableListOf<String>()

    private val view = object : LoginPersonView {
        override fun setPasswordVisible(visible: Boolean) {}
        override fun setPhone(phone: String) { calls += "phone:$phone" }
        override fun showError(message: String) { calls += "error" }
        override fun setPasswordHint(passwordHint: String) {}
        override fun hideLoading() {}
        override fun showSuccess(message: String) {}
        override fun enableSubmit() { calls += "enable" }
        override fun disableSubmit() { calls += "disable" }
        override fun setForgotPasswordText(text: String) {}
        override fun showLoading() {}
        override fun setPhoneHint(phoneHint: String) {}
    }

    private class RestoreScreen(val phone: String?) : AccountDeleteCall

    private val screens = object : ScreenFactoryContract {
        override fun createRestorePasswordScreen(phone: String?, onResult: (ScreenFactoryContract.RestorePasswordResult) -> Unit) =
            RestoreScreen(phone)
    }

    private fun presenter() = LoginPersonPresenter(backend.router, screens, backend.strings, backend.auth, backend.phoneMask)
        .also { it.attachView(view) }

    @After
    fun stop() = backend.close()

    @Test
    fun personLogsInWithThePasswordItRegisteredAndTheScreenCloses() {
        backend.register(phone, "secret1")
        val presenter = presenter()

        presenter.onPhoneChanged(phone, true)
        presenter.onPasswordChanged("secret2")
        presenter.onSubmitClick()
        assertEquals(listOf("disable", "enable", "error", "disable"), calls)
        assertTrue(backend.commands.isEmpty())

        presenter.onPasswordChanged("secret1")
        presenter.onSubmitClick()
        assertEquals(listOf("Back"), backend.commands)
        assertEquals("Ann", backend.auth.peekUser()?.name)
    }

    @Test
    fun forgottenPasswordSendsARestoreCodeOnlyForACompletePhone() {
        val presenter = presenter()

        presenter.onPhoneChanged("9198765", false)
        presenter.onForgotPasswordClick()
        assertNull(backend.server.lastSmsCode(phone))
        presenter.onPhoneChanged(phone, true)
        presenter.onForgotPasswordClick()

        assertEquals(listOf("Forward:RestoreScreen", "Forward:RestoreScreen"), backend.commands)
        assertNotNull(backend.server.lastSmsCode(backend.phoneMask.formatNumber(phone)))
    }

    @Test
    fun submitNeedsACompletePhoneAndANonBlankPasswordAndOtherwiseSendsNothing() {
        val presenter = presenter()
        presenter.onPasswordChanged("   ")
        presenter.onPhoneChanged(phone, true)
        presenter.onSubmitClick()
        presenter.onPasswordChanged("secret1")
        presenter.onPhoneChanged("91987", false)
        presenter.onSubmitClick()

        assertEquals(listOf("disable", "disable", "enable", "disable"), calls)
        assertTrue(backend.commands.isEmpty())
    }
}
