/*
 * Shows one profile screen chosen by an integer extra. onCreate reads the ordinal stored under the
 * key from getFragmentTypeExtraKey, maps it to a ProfileFragmentType and builds the matching
 * fragment. The fragment is shown only on a fresh start, not on recreation.
 */
package com.zenberel.delivery.client.ui.profile

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.ui.FragmentHostActivity
import serviceinfo.PaymentFragmentKey

class ProfileActivity : FragmentHostActivity() {

    enum class ProfileFragmentType {
        PERSONAL_DATA,
        SERVICE_INFORMATION
    }

    override val containerId = ResourceIds.fragmentContainer

    companion object {
        fun getFragmentTypeExtraKey(): String = fragmentTypeExtraKey

        private var fragmentTypeExtraKey: String = "PROFILE_FRAGMENT_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityProfile)
        val fragmentType = intent.extras?.let {
            // Bundle.getInt returns 0 when the key is absent, so extras without it select
            // PERSONAL_DATA; an ordinal of 2 or more throws ArrayIndexOutOfBoundsException.
            ProfileFragmentType.values()[it.getInt(fragmentTypeExtraKey)]
        }
        val fragment = when (fragmentType) {
            ProfileFragmentType.PERSONAL_DATA -> {
                ProfileEditFragment.newInstance()
            }
            ProfileFragmentType.SERVICE_INFORMATION -> {
                PaymentFragmentKey()
            }
            else -> throw RuntimeException("Unexpected value: $fragmentType")
        }
        // On recreation the fragment manager restores the earlier fragment, so the new one is
        // built but not shown.
        if (savedInstanceState == null) {
            showFragment(fragment)
        }
    }
}
