/*
 * Folds the order statuses into three badge colours; DELAYED shares status_finished with COMPLETED
 * and CANCELED.
 */
package uiresources

import androidx.annotation.ColorRes
import com.zenberel.delivery.client.R
import ru.mibetec.model.order.local.Order

/**
 * Colour of the status badge of an order or recipient point in the lists.
 */
object StatusColors {

    @JvmStatic
    @ColorRes
    fun colorRes(status: Order.Status): Int = when (status) {
        // The when has no else, so a new Order.Status fails to compile until it is placed in a
        // group.
        Order.Status.NEW, Order.Status.AVAILABLE, Order.Status.PLANNED,
        Order.Status.SUSPENDED_ORDER_PLANNED -> R.color.status_pending
        Order.Status.ACTIVE, Order.Status.COURIER_IS_ON_HIS_WAY, Order.Status.REACTIVATED -> R.color.status_in_progress
        Order.Status.COMPLETED, Order.Status.CANCELED, Order.Status.DELAYED -> R.color.status_finished
    }
}
