package ru.mibetec.model.analytics.events;

public final class RegistrationOpened extends Event {
    public static final RegistrationOpened instance;

    private RegistrationOpened() {
        // Mask 14: name only, all other options default.
        super("registration_opened", null, null, null, 14, null);
    }

    static {
        instance = new RegistrationOpened();
    }
}
