/*
 * Copies R.string values into public static, non-final int fields once, when this class
 * initializes, so report code can refer to them through one class.
 */
package ru.mibetec.client.ui.app_report;

import com.zenberel.delivery.client.R;

/**
 * String resource ids of the report flow, taken from the app's R.
 */
public abstract class AppReportStrings {
    /**
     * Each field takes the R.string entry of the same name; reassigning a field later changes only
     * this copy, not R.
     */
    public static int reportCancelLabel = R.string.reportCancelLabel;
    public static int reportCategoryLabel = R.string.reportCategoryLabel;
    public static int reportContactLabel = R.string.reportContactLabel;
    public static int reportDefaultValue = R.string.reportDefaultValue;

    public static int reportDescriptionHint = R.string.reportDescriptionHint;
    public static int reportEmailLabel = R.string.reportEmailLabel;
    public static int reportErrorMessage = R.string.reportErrorMessage;

    public static int reportPhotoLabel = R.string.reportPhotoLabel;
    public static int reportPhoneLabel = R.string.reportPhoneLabel;
    public static int reportRetryLabel = R.string.reportRetryLabel;

    public static int reportSendLabel = R.string.reportSendLabel;
    public static int reportTitleLabel = R.string.reportTitleLabel;

    public static int reportSuccessMessage = R.string.reportSuccessMessage;
    public static int reportFooterText = R.string.reportFooterText;
}
