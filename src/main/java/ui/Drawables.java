/*
 * Background and icon ids come in pairs for each snackbar kind: success, error and neutral. The
 * fields are non-final statics, so they can be reassigned at run time.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Snackbar backgrounds and icons. */
public final class Drawables {
    public static int successBackground = R.drawable.snackbar_success_background;
    public static int successIcon = R.drawable.ic_snackbar_success;
    public static int errorBackground = R.drawable.snackbar_error_background;
    public static int errorIcon = R.drawable.ic_snackbar_error;
    public static int neutralBackground = R.drawable.snackbar_neutral_background;
    public static int neutralIcon = R.drawable.ic_snackbar_neutral;
}
