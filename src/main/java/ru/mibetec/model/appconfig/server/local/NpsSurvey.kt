/*
 * Carries whether the NPS survey should be shown now and the previous score, taken directly from
 * its DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.NpsSurveyDto

data class NpsSurvey(
    val isTimeToShowNpsSurvey: Boolean,
    val previousNpsSurveyScore: Int?
) {
    constructor(dto: NpsSurveyDto) : this(
        isTimeToShowNpsSurvey = dto.isTimeToShowNpsSurvey,
        previousNpsSurveyScore = dto.previousNpsSurveyScore
    )
}
