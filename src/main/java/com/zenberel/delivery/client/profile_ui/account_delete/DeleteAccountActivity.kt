/*
 * Hosts the account-deletion flow: launch starts this activity from any Context, and onCreate sets
 * its layout and places a DeleteAccountFlowFragment into the flow container.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentHostActivity

class DeleteAccountActivity : FragmentHostActivity() {
    override val containerId = ResourceIds.flow_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_delete_account)
        // A saved state means the activity is being recreated and the fragment manager restores
        // the earlier fragment, so the flow is only shown on a fresh start.
        if (savedInstanceState == null) {
            showFragment(
                DeleteAccountFlowFragment.newInstance()
            )
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, DeleteAccountActivity::class.java)
            )
        }
    }
}
