/*
 * Event for the cancel popup, carrying form type and order source strings under @AnalyticsParam
 * keys; its target list names only FIREBASE.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие показа окна отмены заказа
 */
public final class OrderDetailsActiveCancelPopupShown extends Event {

    @AnalyticsParam("form_type")
    private final String formType;

    @AnalyticsParam("order_source")
    private final String orderSource;

    /**
     * Both strings share a type, so the compiler does not check their order at call sites; neither
     * is null-checked.
     */
    public OrderDetailsActiveCancelPopupShown(String formType, String orderSource) {
        super("orderDetails_active_cancelPopup_shown", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
                null, 10, null);
        this.formType = formType;
        this.orderSource = orderSource;
    }

    public String getFormType() {
        return formType;
    }

    public String getOrderSource() {
        return orderSource;
    }
}
