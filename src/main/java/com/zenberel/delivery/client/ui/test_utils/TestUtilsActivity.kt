/*
 * Hosts the test utilities screens: launch opens it from any Context, the first creation shows the
 * list fragment without animation, and showOverrideConfig adds the override-config fragment under
 * the tag OVERRIDE_CONFIG.
 */
package com.zenberel.delivery.client.ui.test_utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import app.resources.LayoutIds
import app.resources.ResourceIds

class TestUtilsActivity : FragmentHostActivity() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TestUtilsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val containerId: Int = ResourceIds.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_test_utils)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragments and replacing again would reset the screen.
        if (savedInstanceState == null) {
            replaceFragment(
                TestUtilsListFragment.create(),
                animation = FragmentAnimation.NONE,
            )
        }
    }

    fun showOverrideConfig() {
        addFragment(OverrideConfigFragment.create(), "OVERRIDE_CONFIG")
    }
}
