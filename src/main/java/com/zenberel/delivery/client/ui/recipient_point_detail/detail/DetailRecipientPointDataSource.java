/*
 * Supplies the current RecipientPoint through getOrder and offers a close action.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import ru.mibetec.model.order.local.RecipientPoint;

public interface DetailRecipientPointDataSource {
    RecipientPoint getOrder();

    void close();
}
