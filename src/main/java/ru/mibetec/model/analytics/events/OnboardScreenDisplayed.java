package ru.mibetec.model.analytics.events;

/**
 * Событие о том, что показана одна из страниц Онбординга: onboard_screen<n>_displayed
 */
public final class OnboardScreenDisplayed extends Event {

    public OnboardScreenDisplayed(int step) {
        // The step number is built into the name, for example step 3 gives
        // "onboard_screen3_displayed".
        super("onboard_screen" + step + "_displayed", null, null, null, 14, null);
    }
}
