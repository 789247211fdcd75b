/*
 * Placeholder row: bind does nothing, so setting an order leaves its view untouched.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

public class EmptyOrderViewHolder extends BaseOrderViewHolder {

    public EmptyOrderViewHolder(Context context, ViewType viewType, View itemView) {
        super(context, viewType, itemView);
    }

    @Override
    public void bind() {

    }
}
