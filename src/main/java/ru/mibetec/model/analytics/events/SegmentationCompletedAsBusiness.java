/*
 * Singleton event, created once when the class initializes, for the business choice in the form;
 * its constructor passes a list naming only FIREBASE and adds no parameters.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие о том, что выбрали тип «Бизнес» в анкете: segmentation_completed_as_business
 */
public final class SegmentationCompletedAsBusiness extends Event {
    public final static SegmentationCompletedAsBusiness INSTANCE = new SegmentationCompletedAsBusiness();

    private SegmentationCompletedAsBusiness() {
        super("segmentation_completed_as_business", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null,
                10, null);
    }
}
