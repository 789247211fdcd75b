/*
 * Walks account deletion from the personal data screen. personalData signs a person up and opens
 * that screen. Tapping the delete node starts DeleteAccountActivity with the SMS code prompt. The
 * test types a wrong code and then the code the server recorded. The wrong code must show the
 * deletion error text. The right one must close the screen, end the session and remove the user
 * from the server.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.view.View
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appAuth
import com.zenberel.delivery.client.deleteKeys
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.profile_ui.personal_data.personalData
import com.zenberel.delivery.client.profile_ui.personal_data.tapNode
import com.zenberel.delivery.client.serverUser
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A client deletes its account from the personal data screen's delete button with the code sent by SMS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class AccountDeletionJobTest {

    @Test
    fun aWrongCodeIsRefusedAndTheSentCodeDeletesTheAccount() {
        val phone = "919876543210"
        val profile = personalData(phone, "Ann")
        profile.tapNode(profile.getString(R.string.profileEditDeleteAccount))
        // personalData paused the choreographer for Compose; unpausing lets the new screen's
        // frames run as usual.
        ShadowChoreographer.setPaused(false)
        val screen = HostApp.next(DeleteAccountActivity::class.java)
        val sent = HostApp.server.lastSmsCode(phone)
        val code = screen.viewOf<SmsCodePromptFragment, View>(R.id.code_view)
        // Same off-by-one code as elsewhere: the sent code plus one, kept to four digits, so it
        // never matches.
        code.typeKeys(((sent.toInt() + 1) % 10000).toString().padStart(4, '0'))
        HostApp.settle()
        assertTrue(HostApp.describe(screen), screen.getString(R.string.delete_account_error) in HostApp.texts(screen.window.decorView))

        // Removing the four wrong digits leaves the field empty for the sent code.
        code.deleteKeys(4)
        code.typeKeys(sent)
        HostApp.settle(2000) // its progress shows for at least a second
        assertTrue(HostApp.describe(screen), screen.isFinishing)
        assertFalse(appAuth.isAuthorized())
        // serverUser gives null once no user matches this phone and password.
        assertNull(serverUser(phone, "secret1"))
    }
}
