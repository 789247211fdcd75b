package ru.mibetec.model.analytics.events;

/**
 * Событие о том, что на экране показан бабл рефералки: referralProgram_bubble_shown
 */
public final class ReferralProgramBubbleShown extends Event {
    /**
     * Single shared instance of a parameterless event.
     */
    public final static ReferralProgramBubbleShown INSTANCE = new ReferralProgramBubbleShown();

    private ReferralProgramBubbleShown() {
        // The value 14 keeps the optional super arguments at their defaults.
        super("referralProgram_bubble_shown", null, null, null, 14, null);
    }
}
