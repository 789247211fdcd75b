/*
 * A page reports through these calls, keyed by its OrderPageType, and the implementing list
 * decides which tabs are visible. Completed orders travel upward as a plain list, and the
 * scroll-up and reset calls ask the list to react.
 */
package ru.mibetec.client.ui.orders_list.page

import ru.mibetec.model.order.local.Order

/**
 * What a page of the orders list (orders or recipient points) tells the list holding it; the
 * list fragment (parent of the page fragments) implements it.
 */
interface OrderPageListener {

    /** The page has content and its tab should be shown. */
    fun showPage(type: OrderPageType)

    /** The page has nothing to show and its tab should be hidden. */
    fun hidePage(type: OrderPageType)

    fun onOrdersShown(type: OrderPageType)

    fun onEmptyStateShown(type: OrderPageType)

    fun onCompletedOrdersLoaded(orders: List<Order>)

    fun onScrollUpRequested()

    /** The page's content was cleared (for example by a new search). */
    fun onContentReset()
}
