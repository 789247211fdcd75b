/*
 * Builds an explicit intent for the detail activity, with the point id as a Long extra.
 */
package yd

import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity

/**
 * Opens [DetailRecipientPointActivity], which reads the point id from "recipientPointIdKey"; the
 * push id goes under "PUSH_ID", the key BaseActivity reads.
 */
class DefaultRecipientPointIntentFactory : DetailRecipientPointIntentFactory {

    /**
     * pushId keeps the interface's null default, because an override cannot redeclare it.
     */
    override fun createIntent(context: Context, recipientPointId: Long, pushId: String?): Intent {
        return Intent(context, DetailRecipientPointActivity::class.java).apply {
            putExtra("recipientPointIdKey", recipientPointId)
            // Without a pushId, no PUSH_ID extra is added at all.
            pushId?.let { putExtra("PUSH_ID", it) }
        }
    }
}
