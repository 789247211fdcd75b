/*
 * Holds six string resource ids for the NPS survey sheet, one for each text that NpsSurveyView can
 * set, from the title through the button.
 */
package ru.mibetec.client.ui.nps_survey;

import com.zenberel.delivery.client.R;

/**
 * String ids of the NPS survey sheet.
 */
public abstract class NpsSurveyStrings {
    public static int title = R.string.nps_survey_title;
    public static int subtitle = R.string.nps_survey_subtitle;
    public static int promocodeHint = R.string.nps_survey_promocode_hint;
    public static int previousScoreCaption = R.string.nps_survey_previous_score_caption;
    public static int inputHint = R.string.nps_survey_input_hint;
    public static int buttonText = R.string.nps_survey_button;
}
