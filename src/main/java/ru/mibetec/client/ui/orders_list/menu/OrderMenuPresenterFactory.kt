/*
 * Builds OrderMenuPresenter for a menu fragment by finding the nearest enclosing
 * OrderListCallbacks and pairing it with the actions stored in the fragment's arguments.
 */
package ru.mibetec.client.ui.orders_list.menu

import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import localization.StringProvider
import app.ui.injection.OrderScreenFactory
import app.ui.FragmentRouterResolver

class OrderMenuPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(strings: StringProvider, fragment: OrderMenuFragment): OrderMenuPresenter {
        // Walks up the parent fragments (checking their presenters first), then falls back to the activity
        val coordinator: OrderScreenFactory.OrderListCallbacks = run {
            var parent = fragment.parentFragment
            while (parent != null) {
                val presenter: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                // At each level the parent's presenter is checked before the parent fragment
                // itself, and the closest matching level wins.
                if (presenter is OrderScreenFactory.OrderListCallbacks) {
                    return@run presenter
                }
                if (parent is OrderScreenFactory.OrderListCallbacks) {
                    return@run parent
                }
                parent = parent.parentFragment
            }
            // Reached only when no parent fragment matched. If the activity does not implement
            // OrderListCallbacks either, creation fails with an IllegalStateException naming the
            // fragment class.
            fragment.activity as? OrderScreenFactory.OrderListCallbacks
                ?: throw IllegalStateException(
                    "Fragment " + fragment.javaClass.simpleName +
                        " has no parent coordinator of " + OrderScreenFactory.OrderListCallbacks::class.simpleName
                )
        }
        // Reads the fragment's lazy property, so the fragment must already carry arguments from
        // OrderMenuFragment.newInstance.
        val availableActions = fragment.availableActions
        return OrderMenuPresenter(coordinator, availableActions, strings)
    }
}
