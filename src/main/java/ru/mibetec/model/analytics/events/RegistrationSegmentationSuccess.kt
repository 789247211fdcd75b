/*
 * Records registration segmentation success; user_type is nullable and may be sent without a
 * value.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class RegistrationSegmentationSuccess(
    @AnalyticsParam("user_type") val userType: String?,
) : Event("registration_segmentation_success")
