package yd

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens a recipient point's detail screen.
 */
interface DetailRecipientPointIntentFactory {

    /** [pushId] is set when the screen is opened from a push notification. */
    fun createIntent(context: Context, recipientPointId: Long, pushId: String? = null): Intent
}
