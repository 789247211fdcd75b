/*
 * Parameterless singleton event; only the name is passed, and all other reference arguments are
 * null.
 */
package ru.mibetec.model.analytics.events;

public final class WelcomeBackPopupShowed extends Event {
    public final static WelcomeBackPopupShowed INSTANCE = new WelcomeBackPopupShowed();

    private WelcomeBackPopupShowed() {
        super("welcomeBackPopup_showed", null, null, null, 14, null);
    }
}
