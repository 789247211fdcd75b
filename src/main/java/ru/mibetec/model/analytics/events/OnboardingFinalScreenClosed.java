package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Закрытие модалки анкеты в финальном онбординге: onboarding_finalScreen_closed: client_onboarding_finalScreen_closed
 */
public final class OnboardingFinalScreenClosed extends Event {

    public OnboardingFinalScreenClosed() {
        // BRIMELIO receives the event under the mapped name, and 8 keeps the fourth argument at its
        // default.
        super("onboarding_finalScreen_closed", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onboarding_finalScreen_closed")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
    }
}
