/*
 * Hosts the app report flow: on a fresh launch it sets its layout and shows a new
 * AppReportFlowFragment in the fragment container, with no animation. Messages are shown only
 * while the client-local config leaves chat enabled, so appConfigProvider must be set before the
 * host asks.
 */
package com.zenberel.delivery.client.ui.app_report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity

import app.resources.LayoutIds
import app.resources.ResourceIds

import ru.mibetec.client.ui.app_report.AppReportFlowFragment
import ru.mibetec.model.appconfig.AppConfigRepository

class AppReportActivity : FragmentHostActivity() {

    private val layoutId = ResourceIds.fragmentContainer

    override val containerId get() = layoutId

    override fun shouldShowMessages(): Boolean {
        return !appConfigProvider.getClientLocal().isChatDisabled()
    }

    lateinit var appConfigProvider: AppConfigRepository


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.appReportActivity)

        // A null state means a first launch; after recreation the fragment manager restores the
        // existing fragment, so adding one here would show it twice.
        if (savedInstanceState == null) {
            val fragment = AppReportFlowFragment.newInstance()
            showFragment(fragment, tag = null, animation = FragmentAnimation.NONE)
        }
    }

    companion object {
        /**
         * Starts the activity itself and returns the same Intent only for the caller's reference.
         */
        fun start(context: Context): Intent {
            val intent = Intent(context, AppReportActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }
}
