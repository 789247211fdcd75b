package ru.mibetec.model.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class OnboardingSkipTapped extends Event {
    public OnboardingSkipTapped() {
        // BrimeLio receives a prefixed name from the map; Firebase keeps the base name. Mask 8
        // defaults only the behavior.
        super(
            "onboarding_skip_tapped",
            MapsKt.mapOf(
                TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onboarding_skip_tapped")
            ), CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO}),
            null,
            8,
            null
        );
    }
}
