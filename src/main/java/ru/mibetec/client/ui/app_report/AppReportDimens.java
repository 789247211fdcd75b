/*
 * Holds five named int values for the report screens as public static fields that are not final,
 * so they can be reassigned.
 */
package ru.mibetec.client.ui.app_report;

public abstract class AppReportDimens {
    public static int reportCornerRadius = 2131558569;
    public static int reportSpacingSmall = 2131558570;
    public static int reportSpacingMedium = 2131558571;
    public static int reportSpacingLarge = 2131558572;

    public static int reportElevation = 2131558573;
}
