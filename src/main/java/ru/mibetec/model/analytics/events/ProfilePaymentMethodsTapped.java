/*
 * Shares a single profile_paymentMethods_tapped event built at class initialization; mask 14
 * defaults the map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfilePaymentMethodsTapped extends Event {
    public static final ProfilePaymentMethodsTapped instance;

    private ProfilePaymentMethodsTapped() {
        super("profile_paymentMethods_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfilePaymentMethodsTapped();
    }
}
