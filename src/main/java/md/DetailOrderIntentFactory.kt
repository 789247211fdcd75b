/*
 * Builds order detail intents: one for a push, one with explicit messages and popups flags.
 */
package md

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens an order's detail screen.
 */
interface DetailOrderIntentFactory {

    fun createPushIntent(context: Context, orderId: Long, pushId: String): Intent

    fun createIntent(context: Context, orderId: Long, shouldOpenMessages: Boolean, popupsAllowed: Boolean): Intent
}
