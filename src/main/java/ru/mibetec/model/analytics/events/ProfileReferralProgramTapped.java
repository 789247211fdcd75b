package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «Реферальная программа» в меню Профиль: profile_referralProgram_tapped
 */
public final class ProfileReferralProgramTapped extends Event {
    /**
     * Single shared instance; the event carries no parameters, so one object serves every send.
     */
    public final static ProfileReferralProgramTapped INSTANCE = new ProfileReferralProgramTapped();

    private ProfileReferralProgramTapped() {
        // The trailing 14 and nulls leave the name map, system list and fourth argument at their
        // defaults.
        super("profile_referralProgram_tapped", null, null, null, 14, null);
    }
}
