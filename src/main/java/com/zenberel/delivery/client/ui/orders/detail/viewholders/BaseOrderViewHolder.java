/*
 * Base class for the order-detail list rows. It holds the Context, ViewType and current Order for
 * subclasses. setOrder stores the order and then calls the subclass's bind at once, so bind can
 * rely on order being set. The lifecycle hooks do nothing unless a subclass overrides them.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.mibetec.model.order.local.Order;

public abstract class BaseOrderViewHolder extends RecyclerView.ViewHolder {

    protected Order order;
    protected Context context;
    protected ViewType viewType;

    public BaseOrderViewHolder(Context context, ViewType viewType, View itemView) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
    }

    public void setOrder(Order order) {
        this.order = order;
        bind();
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public abstract void bind();
}
