/*
 * Singleton event for a tap outside the referral bubble; it has no parameters and passes only its
 * name, leaving every other reference argument null.
 */
package ru.mibetec.model.analytics.events;

/**
 * Событие тапа вне зоны на баббле рефералки: referralProgram_bubbleOutsideZone_tapped
 */
public final class ReferralProgramBubbleOutsideZoneTapped extends Event {
    public final static ReferralProgramBubbleOutsideZoneTapped INSTANCE = new ReferralProgramBubbleOutsideZoneTapped();

    private ReferralProgramBubbleOutsideZoneTapped() {
        super("referralProgram_bubbleOutsideZone_tapped", null, null, null, 14, null);
    }
}
