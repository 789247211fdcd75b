/*
 * Holds the snackbar container's view id in a non-final static field.
 */
package ui;

import com.zenberel.delivery.client.R;

/** View ids looked up by the snackbar. */
public final class Ids {
    public static int snackbarContainer = R.id.snackbar_container;
}
