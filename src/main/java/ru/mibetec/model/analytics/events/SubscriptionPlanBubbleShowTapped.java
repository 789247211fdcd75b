package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «Показать» для показа обучающего бабла подписки: subscriptionPlan_bubble_show_tapped
 */
public final class SubscriptionPlanBubbleShowTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static SubscriptionPlanBubbleShowTapped INSTANCE = new SubscriptionPlanBubbleShowTapped();

    private SubscriptionPlanBubbleShowTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("subscriptionPlan_bubble_show_tapped", null, null, null, 14, null);
    }
}
