/*
 * Event with three string fields, each marked by @AnalyticsParam with its key; the constructor
 * sends it to FIREBASE and BRIMELIO and stores the strings unchanged, so null or empty values are
 * kept as given.
 */
package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Показ модалки анкеты в финальном онбординге: onboarding_finalScreen_shown: client_onboarding_finalScreen_shown
 */
public final class OnboardingFinalScreenShown extends Event {

    @AnalyticsParam("client_type")
    private final String clientType;

    @AnalyticsParam("client_vertical")
    private final String clientVertical;

    @AnalyticsParam("client_size")
    private final String clientSize;

    /**
     * Arrays.asList gives a fixed-size list, so the two target systems cannot be added to or
     * removed from it later.
     */
    public OnboardingFinalScreenShown(String clientType, String clientVertical, String clientSize) {
        // BRIMELIO receives the event under the mapped name, and FIREBASE receives the base name.
        super("onboarding_finalScreen_shown", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onboarding_finalScreen_shown")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
        // The three fields are assigned only after super returns, so the superclass constructor
        // sees them unset.
        this.clientType = clientType;
        this.clientVertical = clientVertical;
        this.clientSize = clientSize;
    }

    public String getClientSize() {
        return clientSize;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientVertical() {
        return clientVertical;
    }
}
