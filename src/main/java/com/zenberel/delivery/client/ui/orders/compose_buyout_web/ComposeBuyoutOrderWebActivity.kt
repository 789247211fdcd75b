/*
 * Hosts the buyout order web screen as a single fragment inside a fragment container. The activity
 * itself only sets its layout, adds the fragment once and answers the host's questions about
 * messages and the container id.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import app.resources.LayoutIds
import app.resources.ResourceIds
import javax.inject.Inject
import ru.mibetec.model.appconfig.AppConfigRepository

class ComposeBuyoutOrderWebActivity : FragmentHostActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ComposeBuyoutOrderWebActivity::class.java)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.composeBuyoutOrderWebActivity)
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(ComposeBuyoutOrderWebFragment.newInstance(), animation = FragmentAnimation.NONE)
        }
    }

    /**
     * Messages are shown unless the client-local config disables them.
     */
    override fun shouldShowMessages(): Boolean = !appConfigProvider.clientLocal.isMessagesDisabled()
    override val containerId: Int
        get() = ResourceIds.fragmentContainer
}
