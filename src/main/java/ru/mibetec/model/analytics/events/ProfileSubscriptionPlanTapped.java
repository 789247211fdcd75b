package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «Подписка и тариф». profile_subscriptionPlan_tapped
 */
public final class ProfileSubscriptionPlanTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static ProfileSubscriptionPlanTapped INSTANCE = new ProfileSubscriptionPlanTapped();

    private ProfileSubscriptionPlanTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("profile_subscriptionPlan_tapped", null, null, null, 14, null);
    }
}
