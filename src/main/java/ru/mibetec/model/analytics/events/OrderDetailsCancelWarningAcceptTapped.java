/*
 * Event for accepting a cancellation warning, holding form type, order source, a penalty flag and
 * a warning code, each tagged with an @AnalyticsParam key and sent with a list naming only
 * FIREBASE.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие нажатия "Подтвердить" в окне предупреждения об отмене заказа
 */
public final class OrderDetailsCancelWarningAcceptTapped extends Event {

    @AnalyticsParam("form_type")
    private final String formType;

    @AnalyticsParam("order_source")
    private final String orderSource;

    /**
     * Primitive boolean, so it always holds true or false, unlike the string fields, which may be
     * null.
     */
    @AnalyticsParam("penalty")
    private final boolean penalty;

    @AnalyticsParam("warning_code")
    private final String warningCode;

    /**
     * Three string parameters plus one boolean; the types do not enforce the order of the strings.
     */
    public OrderDetailsCancelWarningAcceptTapped(String formType, String orderSource, boolean penalty, String warningCode) {
        super("orderDetails_cancelWarning_accept_tapped", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE),
                null, 10, null);
        this.formType = formType;
        this.orderSource = orderSource;
        this.penalty = penalty;
        this.warningCode = warningCode;
    }

    public String getFormType() {
        return formType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public boolean getPenalty() {
        return penalty;
    }

    public String getWarningCode() {
        return warningCode;
    }
}
