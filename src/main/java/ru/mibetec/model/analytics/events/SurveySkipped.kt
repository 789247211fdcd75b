package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * The standalone survey was skipped, with the analytics value of the skip answer if it has one.
 */
class SurveySkipped(
    @AnalyticsParam("skip_answer") val skipAnswer: String?
) : Event("segmentation_skipped")
