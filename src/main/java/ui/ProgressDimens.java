/*
 * Holds the progress view's padding dimension id in a non-final static field.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Dimensions of the progress view. */
public final class ProgressDimens {
    public static int padding = R.dimen.progress_view_padding;
}
