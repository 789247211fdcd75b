package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по "крестику" для закрытия обучающего бабла подписки: subscriptionPlan_bubble_close_tapped
 */
public final class SubscriptionPlanBubbleCloseTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static SubscriptionPlanBubbleCloseTapped INSTANCE = new SubscriptionPlanBubbleCloseTapped();

    private SubscriptionPlanBubbleCloseTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("subscriptionPlan_bubble_close_tapped", null, null, null, 14, null);
    }
}
