/*
 * Holds the progress view's accent colour id in a non-final static field.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Colours of the progress view. */
public final class ProgressColors {
    public static int accent = R.color.progress_accent;
}
