package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.view.View
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appPhone
import com.zenberel.delivery.client.deleteKeys
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J08: the phone given on the order form is confirmed on the validation screen with the SMS code the stand-in sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PhoneNumberValidationJobTest {

    @Test
    fun aWrongCodeIsRejectedAndTheSentCodeConfirmsThePhone() {
        val local = "8123456789"
        val main = HostApp.start(MainActivity::class.java)
        main.startActivity(PhoneNumberValidationActivity.createIntent(main, local, false))
        val screen = HostApp.next(PhoneNumberValidationActivity::class.java)
        screen.viewOf<PhoneNumberValidationFragment, View>(R.id.resend_text).performClick()
        HostApp.settle()

        val sent = HostApp.server.lastSmsCode(appPhone(local))
        val code = screen.viewOf<PhoneNumberValidationFragment, View>(R.id.code_view)
        code.typeKeys(((sent.toInt() + 1) % 10000).toString().padStart(4, '0'))
        HostApp.settle()
        assertTrue(HostApp.describe(screen), "Wrong code from the SMS" in HostApp.texts(screen.window.decorView))
        assertFalse(screen.isFinishing)

        code.deleteKeys(4)
        code.typeKeys(sent)
        HostApp.settle(2000) // its progress shows for at least a second
        assertTrue(HostApp.describe(screen), screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(local, shadowOf(screen).resultIntent.getStringExtra("phone_number"))
    }
}
