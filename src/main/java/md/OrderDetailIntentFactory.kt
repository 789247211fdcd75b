/*
 * Builds intents that open an order's detail screen, choosing the newer or older activity by the
 * remote config flag read on every call. Push intents carry the order id and push id as extras,
 * and regular intents carry the order id and two flags in a Bundle.
 */
package md

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class OrderDetailIntentFactory(private val firebaseConfigProvider: FirebaseConfigProviderContract) : DetailOrderIntentFactory {
    override fun createPushIntent(context: Context, orderId: Long, pushId: String): Intent {
        return if (firebaseConfigProvider.shouldShowNewOrderTrackingScreen) {
            Intent(context, DetailOrderV2Activity::class.java).apply {
                // Both push branches use the same keys, orderId and PUSH_ID, and only the target
                // activity differs.
                putExtra("orderId", orderId)
                putExtra("PUSH_ID", pushId)
            }
        } else {
            Intent(context, DetailOrderActivity::class.java).apply {
                putExtra("orderId", orderId)
                putExtra("PUSH_ID", pushId)
            }
        }
    }

    override fun createIntent(context: Context, orderId: Long, shouldOpenMessages: Boolean, popupsAllowed: Boolean): Intent {
        if (firebaseConfigProvider.shouldShowNewOrderTrackingScreen) {
            val intent = Intent(context, DetailOrderV2Activity::class.java)
            
            val args = Bundle().apply {
                putLong("orderId", orderId)
                putBoolean("shouldOpenMessages", shouldOpenMessages)
                putBoolean("popupsAllowed", popupsAllowed)
            }
            
            // putExtras copies the Bundle's entries into the intent's extras.
            intent.putExtras(args)
            return intent
        } else {
            val intent = Intent(context, DetailOrderActivity::class.java)
            
            val args = Bundle().apply {
                putLong("orderId", orderId)
                putBoolean("shouldOpenMessages", shouldOpenMessages)
                // The older screen receives the popups flag under popupsAllowedKey, while the
                // newer screen's intent uses popupsAllowed.
                putBoolean("popupsAllowedKey", popupsAllowed)
            }
            
            intent.putExtras(args)
            return intent
        }
    }
}
