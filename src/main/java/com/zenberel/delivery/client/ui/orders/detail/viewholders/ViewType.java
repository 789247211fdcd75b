/*
 * Maps each kind of order-detail item to the layout resource it is built from; getLayout returns
 * that resource id for inflation.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import com.zenberel.delivery.client.R;

public enum ViewType {
    ORDER_DESCRIPTION(R.layout.order_detail_description),
    DOCS(R.layout.order_detail_docs),
    EMPTY(R.layout.order_detail_empty),
    MAP(R.layout.order_detail_map),
    ORDER_STATUS(R.layout.order_detail_status),
    ADDRESS(R.layout.order_detail_address),
    TRACKING_URL(R.layout.order_detail_tracking_url);

    private final int layout;

    ViewType(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }
}
