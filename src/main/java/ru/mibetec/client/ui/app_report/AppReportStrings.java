package ru.mibetec.client.ui.app_report;

/**
 * String resource ids; their values have to match the build's resource table.
 */
public abstract class AppReportStrings {
    public static int reportCancelLabel = 2131951714;
    public static int reportCategoryLabel = 2131951715;
    public static int reportContactLabel = 2131951716;
    public static int reportDefaultValue = 2131951717;

    public static int reportDescriptionHint = 2131951718;
    public static int reportEmailLabel = 2131951719;
    public static int reportErrorMessage = 2131951720;

    public static int reportPhotoLabel = 2131951721;
    public static int reportPhoneLabel = 2131951722;
    public static int reportRetryLabel = 2131951723;

    public static int reportSendLabel = 2131951724;
    public static int reportTitleLabel = 2131951725;

    /**
     * This value is outside the consecutive range above, so it cannot be derived by offset from
     * the others.
     */
    public static int reportSuccessMessage = 2131952231;
}
