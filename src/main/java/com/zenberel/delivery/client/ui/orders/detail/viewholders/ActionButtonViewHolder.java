package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.resources.ResourceIds;

import ru.mibetec.model.order.local.OrderAddress;

/**
 * Row holding a single action button whose whole item is hidden unless some address of the order
 * has action info.
 */
public class ActionButtonViewHolder extends BaseOrderViewHolder {

    private final Button button;
    private ActionListener listener;

    public interface ActionListener {
        void onShareTrackingLinkRequested();
    }

    public ActionButtonViewHolder(Context context, ViewType viewType, View itemView) {
        super(context, viewType, itemView);
        button = (Button) itemView.findViewById(ResourceIds.actionButton);
        button.setOnClickListener(this::onButtonClick);
    }

    /**
     * Clicks before a listener is set are dropped silently.
     */
    private void onButtonClick(View v) {
        if (listener != null)
            listener.onShareTrackingLinkRequested();
    }

    @Override
    public void bind() {
        // The button is shown only when at least one address carries a tracking link
        Boolean found = false;
        // Stops at the first address with a tracking link; an order with no addresses hides the row.
        for (OrderAddress address : order.getAddresses())
            if (address.getTrackingUrl() != null) {
                found = true;
                break;
            }
        if (found) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }
}
