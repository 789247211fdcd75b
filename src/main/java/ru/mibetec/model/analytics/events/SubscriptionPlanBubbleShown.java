/*
 * Shares one subscriptionPlan_bubble_shown event built in the static initializer; mask 14 defaults
 * the map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class SubscriptionPlanBubbleShown extends Event {
    public static final SubscriptionPlanBubbleShown instance;

    private SubscriptionPlanBubbleShown() {
        super("subscriptionPlan_bubble_shown", null, null, null, 14, null);
    }

    static {
        instance = new SubscriptionPlanBubbleShown();
    }
}
