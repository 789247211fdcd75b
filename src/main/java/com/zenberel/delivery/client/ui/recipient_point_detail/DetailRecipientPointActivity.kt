/*
 * Hosts the recipient point detail flow in a fragment container. On first creation it reads the
 * point id from the intent extras and shows the flow fragment for it.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail

import android.os.Bundle
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment
import app.resources.LayoutIds
import app.resources.ResourceIds

class DetailRecipientPointActivity : FragmentHostActivity() {
    override val containerId: Int
        get() = ResourceIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityDetailRecipientPoint)
        // A non-null state means the activity is being recreated, so the fragment restored by the
        // system is kept instead of adding a second one.
        if (savedInstanceState == null) {
            val extras = intent.extras!!
            val recipientPointId = extras.getLong("recipientPointIdKey")
            showFragment(DetailRecipientPointFlowFragment.newInstance(recipientPointId))
        }
    }

    companion object
}
