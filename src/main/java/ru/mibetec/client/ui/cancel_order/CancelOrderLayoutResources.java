/*
 * Layout ids for the order-cancel fragment and for each row of its reason list.
 */
package ru.mibetec.client.ui.cancel_order;

import com.zenberel.delivery.client.R;

public abstract class CancelOrderLayoutResources {
    public static int fragmentLayout = R.layout.fragment_order_cancel;
    public static int reasonItemLayout = R.layout.item_order_cancel_reason;
}
