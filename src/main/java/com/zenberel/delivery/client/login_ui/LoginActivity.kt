/*
 * Hosts the login flow. The activity inflates its layout and, only on a fresh start, places
 * LoginFlowFragment in the container without animation.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import app.resources.LayoutIds
import app.resources.ResourceIds
import ru.mibetec.model.appconfig.AppConfigRepository

class LoginActivity : FragmentHostActivity() {
    /**
     * Must be assigned before shouldShowMessages runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appConfigProvider: AppConfigRepository

    override val containerId: Int = ResourceIds.containerId

    override fun shouldShowMessages(): Boolean = !appConfigProvider.clientLocal.isMessagesHidden

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityLogin)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(LoginFlowFragment.createInstance(), animation = FragmentAnimation.NONE)
        }
    }
}
