/*
 * Hosts the notification list and opens the order form from it. createIntent packs a notification
 * id, category and push id into the intent, while start launches with no extras. onCreate reads
 * the first two back and passes them to the fragment. As the fragment's listener, the activity
 * turns openOrderForm into a launch of the order-composing activity.
 */
package com.zenberel.delivery.client.ui.notification_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentAnimation
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.NotificationCenterListener
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

class NotificationCenterActivity : FragmentHostActivity(), NotificationCenterListener {

    companion object {

        fun createIntent(context: Context, notificationId: Long, categoryId: String?, pushId: String?): Intent {
            val intent = Intent(context, NotificationCenterActivity::class.java)
            intent.putExtra("notificationId", notificationId)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("PUSH_ID", pushId)
            return intent
        }

        fun start(context: Context) {
            val intent = Intent(context, NotificationCenterActivity::class.java)
            context.startActivity(intent)
        }

    }

    override val containerId = ResourceIds.notificationCenterContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before showFragment so the container with containerId exists when the
        // fragment is added.
        setContentView(LayoutIds.activityNotificationCenter)
        if (savedInstanceState == null) {
            // The safe casts give null when the activity is launched through start, which adds no
            // extras, so the fragment gets null for both values.
            val notificationId = intent.extras?.get("notificationId") as? Long
            val categoryId = intent.extras?.get("categoryId") as? String
            showFragment(
                NotificationCenterFragment.newInstance(this, notificationId, categoryId),
                animation = FragmentAnimation.NONE
            )
        }
    }

    /**
     * This is always a new order with no reference order, no buyout and no vehicle type; type may
     * be null and is passed on unchanged, together with the promocode.
     */
    override fun openOrderForm(type: OrderFormType?, promocode: String) {
        startActivity(
            ZenreRixActivity.createIntent(
                this, ZenreRixOrigin.NEW, referenceOrderId = null, buyoutOrder = false,
                orderFormType = type, vehicleTypeId = null, promocode = promocode
            )
        )
    }
}
