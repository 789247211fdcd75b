package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по разделу «Статистика» меню «Профиль»: profile_statistics_tapped
 */
public final class ProfileStatisticsTapped extends Event {

    /**
     * Single shared instance of a parameterless event.
     */
    public final static ProfileStatisticsTapped INSTANCE = new ProfileStatisticsTapped();

    private ProfileStatisticsTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("profile_statistics_tapped", null, null, null, 14, null);
    }
}
