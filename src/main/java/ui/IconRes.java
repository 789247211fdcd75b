/*
 * Drawable ids for the info, warning and error alert icons, kept in non-final static fields.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Alert icons. */
public final class IconRes {
    public static int infoIcon = R.drawable.ic_alert_info;
    public static int warningIcon = R.drawable.ic_alert_warning;
    public static int errorIcon = R.drawable.ic_alert_error;
}
