/*
 * BaseRouter extension that also exposes the current RecipientPoint and opens a recipient point by
 * string id.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import routing.BaseRouter;

import ru.mibetec.model.order.local.RecipientPoint;

public interface DetailRecipientPointFlowRouter extends BaseRouter {
    RecipientPoint getOrder();

    void openRecipientPoint(String id);
}
