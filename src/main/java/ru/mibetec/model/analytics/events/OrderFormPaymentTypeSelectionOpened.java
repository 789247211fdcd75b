/*
 * Records the opening of the order form's payment type selection, carrying the type selected
 * before opening and the default type. The constructor fixes routing and naming through super,
 * then stores both values, which the getters return unchanged.
 */
package ru.mibetec.model.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OrderFormPaymentTypeSelectionOpened extends Event {
    /**
     * Holds the value from before the selection opened; no null check is made on it.
     */
    @AnalyticsParam(value = "selected_payment_method_before_opening")
    private final OrderFormEvents.PaymentType selectedPaymentTypeBeforeOpening;
    /**
     * Independent of the field above; both may hold the same type.
     */
    @AnalyticsParam(value = "default_payment_method")
    private final OrderFormEvents.PaymentType defaultPaymentType;

    public OrderFormPaymentTypeSelectionOpened(
        OrderFormEvents.PaymentType selectedPaymentTypeBeforeOpening,
        OrderFormEvents.PaymentType defaultPaymentType
    ) {
        // The map sends this event to BrimeLio under a different name; Firebase keeps the base
        // name. Mask 8 leaves only the fourth argument, here null, to its default.
        super(
            "orderForm_paymentTypeSelection_opened",
            MapsKt.mapOf(
                TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_orderForm_paymentMethodSelectionPopup_opened")
            ),
            CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO}),
            null,
            8,
            null
        );
        // Assigned only after super returns, so both fields are unset while the parent constructor
        // runs.
        this.selectedPaymentTypeBeforeOpening = selectedPaymentTypeBeforeOpening;
        this.defaultPaymentType = defaultPaymentType;
    }

    public final OrderFormEvents.PaymentType getSelectedPaymentTypeBeforeOpening() {
        return this.selectedPaymentTypeBeforeOpening;
    }

    public final OrderFormEvents.PaymentType getDefaultPaymentType() {
        return this.defaultPaymentType;
    }
}
