package ru.mibetec.model.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class WhiteLabelThankYouPopupShown extends Event {
    public WhiteLabelThankYouPopupShown() {
        // BrimeLio receives the prefixed name from the map, while Firebase uses the base name. Mask
        // 8 defaults only the behavior, passed as null.
        super(
            "whiteLabelThankYouPopup_shown",
            MapsKt.mapOf(
                TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_whiteLabelThankYouPopup_shown")
            ), CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO}),
            null,
            8,
            null
        );
    }
}
