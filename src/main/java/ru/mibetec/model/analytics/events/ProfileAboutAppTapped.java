package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «О приложении». profile_aboutApp_tapped
 */
public final class ProfileAboutAppTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static ProfileAboutAppTapped INSTANCE = new ProfileAboutAppTapped();

    private ProfileAboutAppTapped() {
        super("profile_aboutApp_tapped", null, null, null, 14, null);
    }
}
