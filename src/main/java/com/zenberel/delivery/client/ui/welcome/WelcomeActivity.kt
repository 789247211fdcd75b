/*
 * Welcome screen that opens with the session-restore fragment under an app bar; start launches it
 * from any context.
 */
package com.zenberel.delivery.client.ui.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.restore_session.RestoreSessionFragment

class WelcomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and adding it again would duplicate it.
        if (savedInstanceState == null) {
            replaceFragmentWithAppBar(RestoreSessionFragment.createInstance(), true, true, true)
        }
    }


    companion object {

        fun start(context: Context) {
            val intent = Intent(context, WelcomeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
