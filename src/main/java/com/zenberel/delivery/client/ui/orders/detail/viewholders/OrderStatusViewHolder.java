/*
 * Hands the whole order to an OrderStatusIndicator found in the item view. Because the base
 * setOrder calls bind, each new order reaches the indicator at once.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

import com.zenberel.delivery.client.ui.orders.detail.OrderStatusIndicator;

import app.resources.ResourceIds;

public class OrderStatusViewHolder extends BaseOrderViewHolder {

    private final OrderStatusIndicator statusIndicator;

    public OrderStatusViewHolder(Context context, ViewType viewType, View itemView) {
        super(context, viewType, itemView);
        statusIndicator = (OrderStatusIndicator) itemView.findViewById(ResourceIds.statusIndicator);
    }

    @Override
    public void bind() {
        statusIndicator.setOrder(order);
    }
}
