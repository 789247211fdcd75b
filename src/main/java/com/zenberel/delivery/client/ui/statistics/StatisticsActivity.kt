package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentHostActivity

class StatisticsActivity : FragmentHostActivity() {

    override val titleResId = ResourceIds.statistics_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_statistics)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            openFragment(StatisticsFragment.newInstance())
        }
    }

    companion object {
    }
}
