package ru.mibetec.client.ui.chat

import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.splash.SplashActivity
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J24: opening the chat through the app's injected chat handler reaches Intercom's messenger. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChatJobTest {

    @Test
    fun openingChatDisplaysIntercomMessenger() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val chat = activity.chat
        assertTrue(chat is ChatWrapper)
        val before = Intercom.client().messengerDisplayCount
        chat.displayMessenger(activity)
        assertEquals(before + 1, Intercom.client().messengerDisplayCount)
        // An unidentified user is registered for a signed-out visitor.
        assertTrue(Intercom.client().isUnidentifiedUserRegistered)
    }
}
