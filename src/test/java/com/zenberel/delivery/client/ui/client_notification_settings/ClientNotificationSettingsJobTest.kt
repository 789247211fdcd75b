/*
 * Drives the whole app. One test signs up, opens notification settings from the profile tab and
 * works the sender name switch and its bottom panel: save, change, switch off and over-long input.
 * The other tests start fresh with notifications disabled, choose a region, come back to the main
 * screen and either skip or allow the notification permission panel. Every action is followed by
 * settle so that assertions see the screen after queued work has run.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.zenberel.delivery.client.backToFront
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment

/** The sender name for recipients on the notification settings screen, and the notification permission panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ClientNotificationSettingsJobTest {

    /**
     * Returns the texts of the whole window, including any bottom panel.
     */
    private fun ClientNotificationSettingsActivity.texts() = HostApp.texts(window.decorView)

    /** Types [name] in the open sender name panel and saves it. */
    private fun ClientNotificationSettingsActivity.saveSenderName(name: String) {
        // Typing into the field and tapping save, followed by settle, lets the panel close before
        // the caller asserts anything.
        viewOf<WhiteLabelSignatureFragment, EditText>(R.id.white_label_edit_text).setText(name)
        viewOf<WhiteLabelSignatureFragment, android.view.View>(R.id.save_button).tap()
        settle()
    }

    @Test
    fun senderNameIsSavedChangedAndSwitchedOffAndAnOverLongOneIsRefused() {
        val main = HostApp.start(MainActivity::class.java)
        // Signs up with a phone number, a password and a name, before the profile tab is opened.
        signUpInApp("919876543210", "secret1", "Ann")
        main.openTab(ResourceIds.navigation_profile)
        settle()
        main.tapText(main.getString(StringResIds.PROFILE_NOTIFICATIONS))
        val settings = HostApp.next(ClientNotificationSettingsActivity::class.java)
        settle()
        val switch = settings.viewOf<ClientNotificationSettingsFragment, SwitchCompat>(R.id.switchView)
        // The switch starts off, so the disabled description is shown.
        assertTrue(settings.texts().toString(), "Whitelabel disabled description" in settings.texts())

        // Turning the switch on opens the sender name panel.
        switch.tap()
        settle()
        val field = settings.viewOf<WhiteLabelSignatureFragment, EditText>(R.id.white_label_edit_text)
        // A 51-character name is cut to 50 and the panel shows the too-long message, so 50 is the
        // longest name accepted.
        field.setText("S".repeat(51))
        settle()
        val panel = settings.fragment<WhiteLabelSignatureFragment>()!!.requireView()
        assertTrue(HostApp.texts(panel).toString(), "The name is too long" in HostApp.texts(panel))
        assertEquals("S".repeat(50), field.text.toString())

        // Saving closes the panel, so no bottom panel fragment is left. The description then
        // includes the saved name and the switch stays on.
        settings.saveSenderName("Ann's shop")
        assertNull(settings.fragment<TrivialBottomPanelFlowFragment>())
        assertTrue(settings.texts().toString(), "Whitelabel enabled description: Ann's shop" in settings.texts())
        assertTrue(switch.isChecked)

        // The action text reopens the panel so that the name can be changed to "Bakery".
        settings.viewOf<ClientNotificationSettingsFragment, android.view.View>(R.id.actionText).tap()
        settle()
        settings.saveSenderName("Bakery")
        assertTrue(settings.texts().toString(), "Whitelabel enabled description: Bakery" in settings.texts())

        // Turning the switch off brings back the disabled description and unchecks the switch.
        switch.tap()
        settle()
        assertTrue(settings.texts().toString(), "Whitelabel disabled description" in settings.texts())
        assertTrue(!switch.isChecked)
    }

    /** A fresh start with notifications off: the region is chosen, and back on the main screen the permission panel shows. */
    private fun startWithThePermissionPanel(): MainActivity {
        // Notifications are disabled through the shadow NotificationManager before the start, so
        // the app offers the permission panel.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = HostApp.start(MainActivity::class.java)
        // A fresh start first asks for a region.
        val regions = HostApp.next(SelectRegionActivity::class.java)
        settle()
        regions.tapText("Mumbai")
        settle()
        // Brings MainActivity back to the front, where the permission panel is expected.
        main.backToFront()
        settle()
        // If the panel is missing, the describe dump becomes the failure message.
        val panel = checkNotNull(main.fragment<NotificationPermissionFragment>()) { HostApp.describe(main) }.requireView()
        assertTrue(HostApp.texts(panel).toString(), "Notification permission title" in HostApp.texts(panel))
        return main
    }

    @Test
    fun skipClosesTheNotificationPermissionPanel() {
        val main = startWithThePermissionPanel()
        // The secondary button skips and closes the panel without asking for the permission.
        main.viewOf<NotificationPermissionFragment, android.view.View>(R.id.secondaryButton).tap()
        settle()
        assertNull(HostApp.describe(main), main.fragment<TrivialBottomPanelFlowFragment>())
    }

    @Test
    fun allowAsksForThePermissionAndClosesThePanel() {
        val main = startWithThePermissionPanel()
        // The primary button requests POST_NOTIFICATIONS. The test then grants the permission and
        // passes the result to the activity itself, after which the panel is gone.
        main.viewOf<NotificationPermissionFragment, android.view.View>(R.id.primaryButton).tap()
        settle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        assertNull(HostApp.describe(main), main.fragment<TrivialBottomPanelFlowFragment>())
    }
}
