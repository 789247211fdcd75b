/*
 * Hosts the balance top-up flow. On a fresh start it inflates its layout and places the flow
 * fragment into the payment container without animation. After recreation the fragment manager
 * restores that fragment.
 */
package com.zenberel.delivery.client.ui.top_up

import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import javax.inject.Inject
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * Activity hosting the balance top-up flow
 */
class TopUpBalanceActivity: FragmentHostActivity() {

    @Inject
    lateinit var appConfigProvider: AppConfigRepository

    @Inject
    lateinit var authProvider: AuthProviderContract

    override val containerId: Int = R.id.activity_top_up_balance__payment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_up_balance)

        // Only on first creation. A restored instance already holds the fragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(TopUpBalanceFlowFragment.create(), animation = FragmentAnimation.NONE)
        }
    }

}
