/*
 * Holds the theme resource id used by the NPS survey bottom sheet.
 */
package ru.mibetec.client.ui.nps_survey;

import com.zenberel.delivery.client.R;

/**
 * Style ids of the NPS survey sheet.
 */
public abstract class NpsSurveyStyles {
    public static int bottomSheetTheme = R.style.BottomPanelDialog;
}
