package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «Позже» для закрытия обучающего бабла подписки: subscriptionPlan_bubble_later_tapped
 */
public final class SubscriptionPlanBubbleLaterTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static SubscriptionPlanBubbleLaterTapped INSTANCE = new SubscriptionPlanBubbleLaterTapped();

    private SubscriptionPlanBubbleLaterTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("subscriptionPlan_bubble_later_tapped", null, null, null, 14, null);
    }
}
