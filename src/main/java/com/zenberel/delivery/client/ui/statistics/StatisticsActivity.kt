/*
 * Hosts the statistics screen, setting the layout and title and placing StatisticsFragment in the
 * fragment container.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentHostActivity

class StatisticsActivity : FragmentHostActivity() {

    override val containerId = ResourceIds.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_statistics)
        setTitle(getString(ResourceIds.statistics_title))
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // showing it again would add a duplicate.
        if (savedInstanceState == null) {
            showFragment(StatisticsFragment.newInstance())
        }
    }

    companion object {
    }
}
