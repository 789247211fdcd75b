/*
 * Groups the string resource ids of the survey's start and end screens: four for the intro and
 * three for the outro. Each value is an Int id that the caller resolves to text.
 */
package base64

import com.zenberel.delivery.client.R

/** String resources of the onboarding survey's intro and closing screens. */
object OnboardingSurveyKeys {
    val TITLE = R.string.onboarding_survey_intro_title
    val DESCRIPTION = R.string.onboarding_survey_intro_description
    val CONTINUE = R.string.onboarding_survey_intro_continue
    val SKIP = R.string.onboarding_survey_intro_skip
    val OUTRO_TITLE = R.string.onboarding_survey_outro_title
    val OUTRO_DESCRIPTION = R.string.onboarding_survey_outro_description
    val OUTRO_NEXT = R.string.onboarding_survey_outro_next
}
