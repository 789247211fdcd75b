/*
 * Listener for the cancel dialog's confirm, dismiss and reason-selection events, none of which
 * take arguments.
 */
package ru.mibetec.client.ui.cancel_order;

public interface OrderCancelCallbacks {
    void onConfirm();

    void onDismiss();

    void onReasonSelected();
}
