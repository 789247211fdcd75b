/*
 * Shared single instance of the profile_region_tapped event; the private constructor prevents
 * further instances.
 */
package ru.mibetec.model.analytics.events;

/**
 * Событие тапа по разделу «Регион». profile_region_tapped
 */
public final class ProfileRegionTapped extends Event {
    public final static ProfileRegionTapped INSTANCE = new ProfileRegionTapped();

    private ProfileRegionTapped() {
        super("profile_region_tapped", null, null, null, 14, null);
    }
}
