package ru.mibetec.model.analytics.events;

/**
 * Событие тапа на кнопку «Пропустить» на экране Онбординга: onboard_skip<n>_button_tap
 */
public final class OnboardSkipButtonTapped extends Event {

    public OnboardSkipButtonTapped(int step) {
        // The step number is built into the name, for example step 1 gives
        // "onboard_skip1_button_tap".
        super("onboard_skip" + step + "_button_tap", null, null, null, 14, null);
    }
}
