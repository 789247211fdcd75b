/*
 * Copies color resource ids from R into static fields with the same names. The values are ids to
 * resolve against a context, not color values.
 */
package resources;

import com.zenberel.delivery.client.R;

public abstract class ColorIds {

    /**
     * The three CODE_ colors form one set, for cursor, line and text.
     */
    public static int CODE_CURSOR = R.color.CODE_CURSOR;
    public static int CODE_LINE = R.color.CODE_LINE;
    public static int CODE_TEXT = R.color.CODE_TEXT;
    /**
     * The completed colors come as a pair, for line and text.
     */
    public static int completedLine = R.color.completedLine;
    public static int completedText = R.color.completedText;
    public static int defaultItemText = R.color.defaultItemText;
    public static int disabledText = R.color.disabledText;
    public static int dropdownBackground = R.color.dropdownBackground;
    public static int firstTextColor = R.color.firstTextColor;
    public static int highlightColor = R.color.highlightColor;
    public static int iconTint = R.color.iconTint;
    public static int inactive = R.color.inactive;
    public static int notification_color = R.color.notification_color;
    public static int requiredUpdateBackground = R.color.requiredUpdateBackground;
    /**
     * The resend text color in its active and inactive states.
     */
    public static int resendTextActive = R.color.resendTextActive;
    public static int resendTextInactive = R.color.resendTextInactive;
    public static int screenBackground = R.color.screenBackground;
    public static int secondTextColor = R.color.secondTextColor;
    public static int titleText = R.color.titleText;
}
