package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.orderInfoDelegate

/**
 * Rows of the order info block; the fragment swaps items and dispatches the diff itself.
 */
class OrderInfoAdapter : ListDelegationAdapter<List<Any>>(orderInfoDelegate())
