/*
 * Drives the login flows end to end under Robolectric. Each test first calls loginScreen, which
 * signs a person up, signs them out and opens the login screen from the profile tab. It then types
 * into and taps real views, and lets HostApp.settle run the posted work before asserting. The
 * password test checks the visibility toggle, a refused wrong password and the screen closing on
 * the right one. The restore test walks the phone, SMS code and new password prompts in turn. The
 * last test counts server calls to show that quick repeated taps cause one request each.
 */
package com.zenberel.delivery.client.login_ui

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import app.resources.ResourceIds
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appAuth
import com.zenberel.delivery.client.appPhone
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.touch
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.AuthProviderContract

/** A registered person logs in from the profile tab through the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class LoginJobTest {

    /**
     * Raw digits typed into the phone field; wherever the server or the session is queried, the
     * number goes through appPhone instead.
     */
    private val local = "812345678901"

    /** A person registered earlier and signed out; the login screen opened from the profile tab. */
    private fun loginScreen(): Pair<MainActivity, LoginActivity> {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp(appPhone(local), "secret1", "Ann")
        HostApp.settle()
        // Logging out after sign-up leaves a registered account with no session, so the profile
        // tab offers login; blockingAwait makes the logout complete before the settle below.
        appAuth.logout().blockingAwait()
        // The main screen takes the session's changes on the main thread before the tab opens.
        HostApp.settle()
        main.openTab(ResourceIds.navigation_profile)
        // On the signed-out profile tab this button starts LoginActivity, which HostApp.next
        // returns as the next started activity.
        main.findViewById<android.view.View>(R.id.primary_button)!!.tap()
        return main to HostApp.next(LoginActivity::class.java)
    }

    @Test
    fun personLogsInWithThePasswordItRegisteredAndTheScreenCloses() {
        val (main, login) = loginScreen()
        login.viewOf<LoginPersonFragment, EditText>(R.id.phone_edit_text).typeKeys(local)
        val password = login.viewOf<LoginPersonFragment, EditText>(R.id.text_field)
        password.typeKeys("secret2")
        // The toggle shows the password typed.
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        login.viewOf<LoginPersonFragment, android.view.View>(R.id.close_button).tap()
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        // progress_frame acts as the submit control here; the password typed differs from the
        // registered one, so the session must stay unauthorized.
        login.viewOf<LoginPersonFragment, android.view.View>(R.id.progress_frame).tap()
        HostApp.settle()
        assertFalse(appAuth.isAuthorized())

        // Clearing first leaves only the registered password in the field.
        password.text!!.clear()
        password.typeKeys("secret1")
        login.viewOf<LoginPersonFragment, android.view.View>(R.id.progress_frame).tap()
        HostApp.settle()
        // The describe text becomes the failure message, so a failing run shows the screen's
        // state; isFinishing shows login closed itself on success.
        assertTrue(HostApp.describe(login), login.isFinishing)
        assertEquals("Ann", appAuth.peekUser()?.name)
        // This second settle lets the main screen react to the new session and show the authorized
        // ProfileFragment.
        HostApp.settle()
        assertNotNull(HostApp.describe(main), main.fragment<ProfileFragment>())
    }

    @Test
    fun aForgottenPasswordIsRestoredWithTheCodeSentToThePhoneGivenAndThatPhoneIsFilledIn() {
        val (_, login) = loginScreen()
        // label_view is the forgotten-password entry on the login screen.
        login.viewOf<LoginPersonFragment, android.view.View>(R.id.label_view).tap()
        HostApp.settle()
        login.viewOf<PhonePromptFragment, EditText>(R.id.phone_edit_text).typeKeys(local)
        login.viewOf<PhonePromptFragment, android.view.View>(R.id.overlay_frame).tap()
        HostApp.settle()
        val sent = HostApp.server.lastSmsCode(appPhone(local))
        val code = login.viewOf<SmsCodePromptFragment, android.view.View>(R.id.code_view)
        // The wrong code is the sent one plus one, wrapped to four digits: sent "9999" gives (9999
        // + 1) % 10000 = 0, padded to "0000", so it always differs from the sent code but keeps
        // its length.
        code.typeKeys(((sent.toInt() + 1) % 10000).toString().padStart(4, '0'))
        HostApp.settle()
        assertEquals("Wrong code from the SMS", login.viewOf<SmsCodePromptFragment, TextInputLayout>(R.id.code_input_layout).error)
        code.typeKeys(sent)
        HostApp.settle(2000) // its progress shows for at least a second
        login.viewOf<NewPasswordPromptFragment, EditText>(R.id.inputField).typeKeys("secret33")
        HostApp.settle()
        login.viewOf<NewPasswordPromptFragment, android.view.View>(R.id.progressFrame).tap()
        // The login screen comes back two seconds after its success message.
        HostApp.settle(3000)
        val phone = login.viewOf<LoginPersonFragment, EditText>(R.id.phone_edit_text).text.toString()
        // Only digits are compared, so any formatting the phone field adds does not matter.
        assertEquals(appPhone(local).filter(Char::isDigit), phone.filter(Char::isDigit))
        // A fresh login through appAuth with the new password confirms that the server stored it.
        assertTrue(appAuth.loginWithEmail(appPhone(local), "secret33").blockingGet() is AuthProviderContract.UserResult.UserSuccessResult)
    }

    @Test
    fun aDoubleTapSendsOneCodeAndAContinueTapRightAfterTheCodeChecksItOnce() {
        val (_, login) = loginScreen()
        login.viewOf<LoginPersonFragment, android.view.View>(R.id.label_view).tap()
        HostApp.settle()
        login.viewOf<PhonePromptFragment, EditText>(R.id.phone_edit_text).typeKeys(local)
        HostApp.settle()
        // The count before the taps is a baseline, so calls made earlier in the test are not
        // included.
        val sent = calls("send-verification-sms")
        // Both touches are dispatched before the looper runs, so the second arrives while the
        // first request is still pending; only one send may result.
        touchQuickly(login.viewOf<PhonePromptFragment, android.view.View>(R.id.overlay_frame), 2)
        HostApp.settle()
        assertEquals(sent + 1, calls("send-verification-sms"))
        val verified = calls("verify-phone")
        login.viewOf<SmsCodePromptFragment, android.view.View>(R.id.code_view).typeKeys(HostApp.server.lastSmsCode(appPhone(local)))
        // The continue tap lands right after the fourth digit is typed; the check triggered by the
        // full code plus this tap must still make one verify-phone call.
        touchQuickly(login.viewOf<SmsCodePromptFragment, android.view.View>(R.id.fab_container), 1)
        HostApp.settle(2000)
        assertEquals(verified + 1, calls("verify-phone"))
    }

    /**
     * HostApp.server.calls() lists endpoint names; this counts the exact matches.
     */
    private fun calls(name: String) = HostApp.server.calls().count { it == name }

    /** Touches the centre of [view] [times] times in a row, before the app runs what the touches posted. */
    private fun touchQuickly(view: android.view.View, times: Int) {
        // getLocationInWindow fills the view's top-left in window coordinates, and half the size
        // is added to reach the centre: a 200×80 view at 100,400 is touched at 200,440.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        repeat(times) { touch(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f) }
    }
}
