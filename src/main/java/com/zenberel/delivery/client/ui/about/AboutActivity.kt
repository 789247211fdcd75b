/*
 * Hosts the About screen. On first creation only, after the layout is set, AboutFragment is put in
 * the container as the root, with no animation and no back-stack entry. On recreation the saved
 * state restores the fragment instead.
 */
package com.zenberel.delivery.client.ui.about

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity

class AboutActivity : FragmentHostActivity() {
    override val containerId = ResourceIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.aboutActivity)
        if (savedInstanceState == null) {
            replaceFragmentStack(
                AboutFragment.newInstance(),
                animation = FragmentAnimation.NONE
            )
        }
    }
}
