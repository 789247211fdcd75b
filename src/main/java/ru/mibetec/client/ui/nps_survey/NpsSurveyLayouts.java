/*
 * Holds the layout resource id of the NPS survey's score button.
 */
package ru.mibetec.client.ui.nps_survey;

import com.zenberel.delivery.client.R;

/**
 * Layout ids of the NPS survey sheet.
 */
public abstract class NpsSurveyLayouts {
    public static int scoreButton = R.layout.nps_score_button;
}
