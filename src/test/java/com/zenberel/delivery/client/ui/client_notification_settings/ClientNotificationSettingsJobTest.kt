package com.zenberel.delivery.client.ui.client_notification_settings

import app.resources.ResourceIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22: the notification settings screen opens from the app's own intent and shows its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ClientNotificationSettingsJobTest {

    @Test
    fun settingsScreenShowsItsContent() {
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_profile)
        signUpInApp("919876543210", "secret1", "Ann")
        ClientNotificationSettingsActivity.start(main)
        val settings = HostApp.next(ClientNotificationSettingsActivity::class.java)
        assertNotNull(HostApp.describe(settings), settings.fragment<ClientNotificationSettingsFragment>())
        assertTrue(HostApp.describe(settings), HostApp.texts(settings.window.decorView).isNotEmpty())
    }
}
