package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по кнопке «Показать» для показа бабла рефералки: referralProgram_bubble_show_tapped
 */
public final class ReferralProgramBubbleShowTapped extends Event {
    /**
     * Single shared instance of the "Show" tap event on the referral bubble.
     */
    public final static ReferralProgramBubbleShowTapped INSTANCE = new ReferralProgramBubbleShowTapped();

    private ReferralProgramBubbleShowTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("referralProgram_bubble_show_tapped", null, null, null, 14, null);
    }
}
