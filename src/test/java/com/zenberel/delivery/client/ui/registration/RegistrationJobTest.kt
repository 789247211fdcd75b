/*
 * Registers two clients through the real registration screens, in the order phone, SMS code,
 * password and name. It then checks the account on the server and the welcome banner afterwards.
 * register starts from the profile tab and counts SMS sends on the server around each resend. It
 * types one wrong code and then the right one, and finally hands the registration screen's result
 * to main and checks that the banner sits above the tab bar. The first client is logged out before
 * the second registers, so main is a visitor again, and the second closes the banner through the
 * dimmed bar instead of its button.
 */
package com.zenberel.delivery.client.ui.registration

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.resources.ResourceIds
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appAuth
import com.zenberel.delivery.client.appPhone
import com.zenberel.delivery.client.backToFront
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.serverUser
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.viewOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** New clients register on the app's screens: phone, SMS code, password and name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RegistrationJobTest {

    /**
     * Counts the server's send-verification-sms calls, so a resend is proven by the difference
     * between two counts.
     */
    private fun sent() = HostApp.server.calls().count { it == "send-verification-sms" }

    /**
     * Registers [name] from the profile tab, each step moving on at its first tap; [resends] codes resent, one wrong code
     * typed. The welcome banner is then closed by its button, or by a tap on the dimmed tab bar.
     */
    private fun register(main: MainActivity, local: String, name: String, resends: Int, byDimmedBar: Boolean = false) {
        main.openTab(ResourceIds.navigation_profile)
        // For a visitor, the profile tab's secondary button leads to registration.
        main.findViewById<View>(R.id.secondary_button)!!.tap()
        val screen = HostApp.next(RegistrationActivity::class.java)
        screen.viewOf<PhoneFragment, TextView>(R.id.phone_edit_text).typeKeys(local)
        HostApp.settle()
        // Tapping the frame container submits the phone step.
        screen.viewOf<PhoneFragment, View>(R.id.frame_container).tap()
        HostApp.settle()

        val resend = screen.viewOf<PhoneConfirmationFragment, TextView>(R.id.hint_text)
        // On each resend the count must grow by one, a second of looper time must lower the
        // trailing countdown by one, and sixty more seconds run the countdown out before the next
        // resend.
        repeat(resends) {
            val before = sent()
            resend.tap()
            HostApp.settle()
            assertEquals(before + 1, sent())
            // The countdown is the number at the end of the hint text, so a text ending in 59
            // gives 59, and one second later 58 is expected.
            val left = Regex("\\d+$").find(resend.text)!!.value.toInt()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(resend.text.toString(), left - 1, Regex("\\d+$").find(resend.text)!!.value.toInt())
            // idleFor moves the paused main looper's clock forward and runs the tasks due within
            // that span, without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        }
        val code = HostApp.server.lastSmsCode(appPhone(local))
        val codeView = screen.viewOf<PhoneConfirmationFragment, View>(R.id.code_view)
        // Keyboards commit empty text while composing; the code field takes it as no digit.
        codeView.onCreateInputConnection(EditorInfo())!!.commitText("", 1)
        // The wrong code is the sent one plus one, modulo 10000, padded to four digits, so it
        // never equals the sent code; 9999 wraps to 0000.
        codeView.typeKeys(((code.toInt() + 1) % 10000).toString().padStart(4, '0'))
        HostApp.settle()
        assertEquals("Wrong code from the SMS", screen.viewOf<PhoneConfirmationFragment, TextInputLayout>(R.id.error_text).error)
        codeView.typeKeys(code)
        HostApp.settle(2000) // its progress shows for at least a second

        screen.viewOf<PasswordFragment, TextView>(R.id.input_field).typeKeys("secret1")
        HostApp.settle()
        // Tapping the progress frame submits the password step.
        screen.viewOf<PasswordFragment, View>(R.id.progress_frame).tap()
        HostApp.settle()
        // The keyboard commits the name as one word: the step echoes each saved change back into its field
        // from an io thread, so keys typed faster than that could be overwritten by an older echo.
        screen.viewOf<NameFragment, TextView>(R.id.input_field).onCreateInputConnection(EditorInfo())!!.commitText(name, 1)
        HostApp.settle()
        screen.viewOf<NameFragment, View>(R.id.progress_frame).tap()
        HostApp.settle()
        // The registration screen finishes once the name is saved.
        assertTrue(HostApp.describe(screen), screen.isFinishing)
        // The server record is looked up by phone and password, and it must hold the typed name
        // and the phone's digits.
        val user = serverUser(appPhone(local), "secret1")!!
        assertEquals(name to appPhone(local).filter(Char::isDigit), user["user_name"].asString to user["phone"].asString)

        // Back on the main screen, the welcome banner greets the new client by name, above the tab bar; its button (or a
        // tap on the dimmed bar) closes it and the dimming.
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        main.backToFront()
        settle() // it shows 700 ms later
        val banner = main.findViewById<TextView>(R.id.banner_text)!!
        val bar = main.findViewById<View>(ResourceIds.bottom_navigation)!!
        val seen = Rect()
        // The banner must be shown, must have a visible rect with some height whose bottom is at
        // or above the bar's top in the window, and its text must contain the name.
        assertTrue(HostApp.describe(main), banner.isShown && banner.getGlobalVisibleRect(seen) && seen.height() > 0 &&
            seen.bottom <= IntArray(2).also(bar::getLocationInWindow)[1] && name in banner.text)
        (if (byDimmedBar) bar else main.findViewById<View>(R.id.banner_button)!!).tap()
        // Closing must hide both the banner and the dimming overlay.
        assertFalse(HostApp.describe(main), banner.getGlobalVisibleRect(seen) || main.findViewById<View>(ResourceIds.overlay)!!.isShown)
    }

    @Test
    fun twoClientsRegisterAndTheCodeIsResentTwice() {
        val main = HostApp.start(MainActivity::class.java)
        register(main, "812345678901", "Ann", resends = 2)
        // Logging out before the second registration makes main a visitor again, so the profile
        // tab offers registration once more.
        appAuth.logout().blockingAwait()
        HostApp.settle()
        register(main, "812345678902", "Bob", resends = 0, byDimmedBar = true)
    }
}
