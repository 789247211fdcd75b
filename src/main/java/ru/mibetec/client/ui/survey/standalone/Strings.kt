/*
 * Groups the string resource ids used on the standalone survey screen.
 */
package ru.mibetec.client.ui.survey.standalone

import com.zenberel.delivery.client.R

/**
 * Strings of the standalone survey screen.
 */
object Strings {
    /**
     * Each value is an Int id from R.string, not the text itself, and must be resolved through
     * resources before it is shown.
     */
    val surveyTitle = R.string.standalone_survey_title
    val surveySubtitle = R.string.standalone_survey_subtitle
    val skippedMessage = R.string.standalone_survey_skipped_message
    val surveyHeader = R.string.standalone_survey_header
    val surveyDescription = R.string.standalone_survey_description
}
