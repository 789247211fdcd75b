package ru.mibetec.model.analytics.events;

/**
 * Событие тапа на кнопке «Создать первый заказ» после онбординга: onboard_create_order_tap
 */
public final class OnboardCreateOrderTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static OnboardCreateOrderTapped INSTANCE = new OnboardCreateOrderTapped();

    private OnboardCreateOrderTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("onboard_create_order_tap", null, null, null, 14, null);
    }
}
