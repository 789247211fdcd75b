/*
 * Builds an OrderCancelPresenter for an OrderCancelFragment, passing the fragment's order id and
 * the given services, and picks who receives the cancellation callbacks by searching the
 * fragment's ancestors. It must run once the fragment is attached and has its arguments, since it
 * reads parentFragment, activity and orderId.
 */
package ru.mibetec.client.ui.cancel_order

import androidx.fragment.app.Fragment
import currency.CurrencyFormatProvider
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.order.OrderRepository

class OrderCancelPresenterFactory: FragmentRouterResolver() {

    fun createPresenter(
        fragment: OrderCancelFragment,
        strings: StringProvider,
        orderProvider: OrderRepository,
        currencyFormatProvider: CurrencyFormatProvider
    ): OrderCancelPresenter {
        val parentCoordinator = calculateParentCoordinator(fragment)
        return OrderCancelPresenter(
            parentCoordinator,
            orderId = fragment.orderId,
            strings,
            orderProvider,
            currencyFormatProvider)
    }

    // Walks up the fragment hierarchy: a parent's presenter wins over the parent itself, the activity is the last resort
    private fun calculateParentCoordinator(fragment: Fragment): OrderCancelCallbacks {
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {

            val parentCoordinator =
                (parentFragment as? BaseMoxyFragment<*>)?.presenter
                    ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter

            // At each level the presenter is checked before the fragment itself, so the nearest
            // matching ancestor is used.
            if (parentCoordinator is OrderCancelCallbacks) {
                return parentCoordinator
            }
            if (parentFragment is OrderCancelCallbacks) {
                return parentFragment
            }
            parentFragment = parentFragment.parentFragment
        }

        // With no match among the parents, the host activity must implement the callbacks, or this
        // throws IllegalStateException naming the fragment class.
        return fragment.activity as? OrderCancelCallbacks
            ?: throw IllegalStateException(
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${OrderCancelCallbacks::class.simpleName}"
            )
    }
}
