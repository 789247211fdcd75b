/*
 * Hosts the client notification settings screen. On first creation it inflates the activity layout
 * and puts a new settings fragment into the container without animation, and start launches it
 * from any context.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity

class ClientNotificationSettingsActivity : FragmentHostActivity() {

    override val containerId = ResourceIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityClientNotificationSettings)

        // After recreation the fragment manager restores the existing fragment, so adding one here
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(ClientNotificationSettingsFragment.newInstance(), animation = FragmentAnimation.NONE)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ClientNotificationSettingsActivity::class.java))
        }
    }
}
