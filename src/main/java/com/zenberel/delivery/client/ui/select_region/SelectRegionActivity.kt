/*
 * Hosts the region selection fragment and carries two flags into it. Launcher.start puts the flags
 * into the intent, and the lazy properties read them back. onCreate passes them to
 * SelectRegionFragment.newInstance, but only on first creation.
 */
package com.zenberel.delivery.client.ui.select_region

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentHostActivity

/**
 * Экран выбора региона.
 */
class SelectRegionActivity : FragmentHostActivity() {
    /**
     * Read on first use, once the intent is available; a missing extra gives false.
     */
    private val shouldBlockNavigationBack: Boolean by lazy { intent.getBooleanExtra(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, false) }
    private val shouldSkipOnboarding: Boolean by lazy { intent.getBooleanExtra(EXTRA_SHOULD_SKIP_ONBOARDING, false) }

    override val containerId: Int = ResourceIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.selectRegionActivity)
        // On recreation the fragment manager restores the fragment shown before, so a new one is
        // added only on first creation.
        if (savedInstanceState != null) return
        showFragment(SelectRegionFragment.newInstance(shouldBlockNavigationBack, shouldSkipOnboarding))
    }

    companion object Launcher {
        private const val EXTRA_SHOULD_BLOCK_NAVIGATION_BACK = "should_block_navigation_back"
        private const val EXTRA_SHOULD_SKIP_ONBOARDING = "should_skip_onboarding"

        @JvmStatic
        fun start(
            context: Context,
            shouldBlockNavigationBack: Boolean,
            shouldSkipOnboarding: Boolean
        ) {
            val intent = Intent(context, SelectRegionActivity::class.java).apply {
                putExtra(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, shouldBlockNavigationBack)
                putExtra(EXTRA_SHOULD_SKIP_ONBOARDING, shouldSkipOnboarding)
            }
            context.startActivity(intent)
        }
    }
}
