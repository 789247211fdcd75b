package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие о том, что выбрали тип «Физ. лицо» в анкете: segmentation_completed_as_person
 */
public final class SegmentationCompletedAsPerson extends Event {
    /**
     * Single shared instance of the "Person" answer event.
     */
    public final static SegmentationCompletedAsPerson INSTANCE = new SegmentationCompletedAsPerson();

    private SegmentationCompletedAsPerson() {
        // The event goes only to FIREBASE; 10 keeps the name map and fourth argument at their
        // defaults.
        super("segmentation_completed_as_person", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null,
                10, null);
    }
}
