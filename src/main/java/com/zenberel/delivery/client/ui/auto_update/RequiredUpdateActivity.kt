/*
 * Full-screen host for the mandatory update screen. It paints the required-update background and
 * adds RequiredUpdateFragment on first creation. When the result for request code 250 comes back
 * cancelled, it calls init() on the update helper again.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract
import com.zenberel.delivery.client.ui.BaseActivity

import resources.ColorIds

class RequiredUpdateActivity : BaseActivity() {

    lateinit var appUpdateManagerHelper: AppUpdateManagerHelperContract

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The literal 250 must match the request code the update flow is launched with, or
        // cancellations are never seen here.
        if (requestCode == 250 && resultCode == Activity.RESULT_CANCELED) {
            appUpdateManagerHelper.init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, ColorIds.requiredUpdateBackground))

        // Only on first creation, so a recreated activity keeps its restored fragment instead of
        // stacking a new one.
        if (savedInstanceState == null) {
            val fragment = RequiredUpdateFragment.newInstance()
            replaceFragmentWithAppBar(fragment, true, true, true)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RequiredUpdateActivity::class.java))
        }
    }
}
