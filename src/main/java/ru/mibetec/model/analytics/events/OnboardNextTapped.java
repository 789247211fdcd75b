package ru.mibetec.model.analytics.events;

/**
 * Событие тапа на кнопку «Далее» на экране Онбординга: onboard_next<n>_tap
 */
public final class OnboardNextTapped extends Event {

    public OnboardNextTapped(int step) {
        // The step number is built into the name, for example step 2 gives "onboard_next2_tap".
        super("onboard_next" + step + "_tap", null, null, null, 14, null);
    }
}
