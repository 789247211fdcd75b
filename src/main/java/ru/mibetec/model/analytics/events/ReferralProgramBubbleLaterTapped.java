package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «Позже» для закрытия бабла рефералки: referralProgram_bubble_later_tapped
 */
public final class ReferralProgramBubbleLaterTapped extends Event {
    /**
     * Single shared instance of the "Later" tap event on the referral bubble.
     */
    public final static ReferralProgramBubbleLaterTapped INSTANCE = new ReferralProgramBubbleLaterTapped();

    private ReferralProgramBubbleLaterTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("referralProgram_bubble_later_tapped", null, null, null, 14, null);
    }
}
