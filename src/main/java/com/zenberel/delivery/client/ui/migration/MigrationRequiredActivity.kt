/*
 * Shows a migration popup in a full-screen activity and turns the popup's router callbacks into
 * actions: showTitle opens the chat messenger, showMessage views the given URL, hideProgress opens
 * a store page and showProgress does nothing. startWithPopup is the entry point and puts the popup
 * into the intent that onCreate reads back.
 */
package com.zenberel.delivery.client.ui.migration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.resources.StoreLauncher
import app.resources.StringIds
import com.zenberel.delivery.client.ui.BaseActivity
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.ui.migration_popup.MigrationPopupFragment
import ru.mibetec.ui.migration_popup.MigrationPopupRouter

class MigrationRequiredActivity : BaseActivity(), MigrationPopupRouter {

    override fun showProgress() {
    }

    override fun showTitle(url: String) {
        chatManager.displayMessenger(this)
    }

    override fun showMessage(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun hideProgress() {
        StoreLauncher.openStore(this, "global.mibetec.client")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coordinatorLayout.setBackgroundColor(ContextCompat.getColor(this, StringIds.migrationBackground))

        val extras = intent?.extras

        // A missing or wrongly typed extra makes this non-null cast throw, so the activity has to
        // be launched through startWithPopup.
        val popup = extras?.getParcelable<MigrationPopup>(MIGRATION_POPUP) as MigrationPopup
        // After recreation the fragment manager restores the popup fragment, so it is shown only
        // on a fresh start.
        if (savedInstanceState == null) {
            MigrationPopupFragment.showInActivity(
                this,
                "MigrationPopupFragment",
                popup
            )
        }
    }

    companion object {
        private const val MIGRATION_POPUP = "migration_popup"

        /**
         * JvmStatic exposes this as a static method for Java callers.
         */
        @JvmStatic
        fun startWithPopup(context: Context, migrationPopup: MigrationPopup) {
            val intent = Intent(context, MigrationRequiredActivity::class.java)
            intent.putExtra(MIGRATION_POPUP, migrationPopup)
            context.startActivity(intent)
        }
    }
}
