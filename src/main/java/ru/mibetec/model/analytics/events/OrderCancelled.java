/*
 * Cancellation event carrying form type, order source and reason code as final strings under
 * @AnalyticsParam keys, sent with a list naming only FIREBASE.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие отмены заказа
 */
public final class OrderCancelled extends Event {

    @AnalyticsParam("form_type")
    private final String formType;

    @AnalyticsParam("order_source")
    private final String orderSource;

    @AnalyticsParam("reason_code")
    private final String reasonCode;

    /**
     * Arguments are stored in the order given; swapping two strings at a call site still compiles,
     * since all three share a type.
     */
    public OrderCancelled(String formType, String orderSource, String reasonCode) {
        super("order_cancelled", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
        this.formType = formType;
        this.orderSource = orderSource;
        this.reasonCode = reasonCode;
    }

    public String getFormType() {
        return formType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
