package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по "крестику" для закрытия бабла рефералки: referralProgram_bubble_close_tapped
 */
public final class ReferralProgramBubbleCloseTapped extends Event {
    /**
     * Single shared instance of the close-tap event, which carries no parameters.
     */
    public final static ReferralProgramBubbleCloseTapped INSTANCE = new ReferralProgramBubbleCloseTapped();

    private ReferralProgramBubbleCloseTapped() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("referralProgram_bubble_close_tapped", null, null, null, 14, null);
    }
}
