/*
 * One shared instance, built when the class initializes, for the segmentation_opened event, whose
 * target list holds only FIREBASE; it carries no parameters.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие открытия/показа анкеты: segmentation_opened
 */
public final class SegmentationOpened extends Event {
    public final static SegmentationOpened INSTANCE = new SegmentationOpened();

    private SegmentationOpened() {
        super("segmentation_opened", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }
}
