/*
 * Singleton event for a tap outside the subscription bubble; it holds no parameters and passes
 * null for every reference argument except its name.
 */
package ru.mibetec.model.analytics.events;

/**
 * Событие тапа вне зоны на бабле подписки: subscriptionPlan_bubbleOutsideZone_tap
 */
public final class SubscriptionPlanBubbleOutsideZoneTapped extends Event {
    public final static SubscriptionPlanBubbleOutsideZoneTapped INSTANCE = new SubscriptionPlanBubbleOutsideZoneTapped();

    private SubscriptionPlanBubbleOutsideZoneTapped() {
        super("subscriptionPlan_bubbleOutsideZone_tap", null, null, null, 14, null);
    }
}
