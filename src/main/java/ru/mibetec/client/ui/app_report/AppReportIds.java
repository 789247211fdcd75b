/*
 * Holds named int values for the report screens as public static fields that are not final, so any
 * class reads them without an instance and any class can also reassign them, changing what later
 * readers see.
 */
package ru.mibetec.client.ui.app_report;

/**
 * Abstract with only static members, so it is never instantiated directly and acts purely as a
 * holder of these values.
 */
public abstract class AppReportIds {
    public static int reportTitleText = 2131361936;
    public static int reportScrollView = 2131361972;
    public static int reportToolbar = 2131362006;
    public static int reportRootLayout = 2131362161;

    public static int reportCategoryList = 2131362163;
    public static int reportDescriptionField = 2131362165;
    public static int reportPhoneField = 2131362317;
    public static int reportEmailField = 2131362619;

    public static int reportPhotoView = 2131363076;
    public static int reportImageRow = 2131363150;
    public static int reportIconView = 2131363162;
    public static int reportBadge = 2131363185;

    public static int reportHintText = 2131363186;
    public static int reportDivider = 2131363187;
    public static int reportCheckBox = 2131363188;

    public static int reportCancelButton = 2131363193;
    public static int reportSubmitButton = 2131363316;
    public static int reportFooter = 2131363319;

    public static int reportErrorText = 2131363377;
    public static int reportRetryButton = 2131363420;
    public static int reportProgressBar = 2131363428;
    public static int reportSuccessView = 2131363452;
    public static int reportCloseButton = 2131363453;

    public static int reportContainer = 2131363454;
    public static int reportSpinner = 2131363455;
}
