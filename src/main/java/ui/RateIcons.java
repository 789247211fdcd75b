/*
 * Filled and empty star drawable ids for rating views, held as non-final statics.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Rating stars. */
public final class RateIcons {
    public static int filledStar = R.drawable.ic_star_filled;
    public static int emptyStar = R.drawable.ic_star_empty;
}
