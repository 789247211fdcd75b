package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по разделу «Условия» меню «Профиль»: profile_terms_tapped
 */
public final class ProfileTermsTapped extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static ProfileTermsTapped INSTANCE = new ProfileTermsTapped();

    private ProfileTermsTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("profile_terms_tapped", null, null, null, 14, null);
    }
}
