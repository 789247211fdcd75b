/*
 * Hands a ready RestoreSessionPresenter to a RestoreSessionFragment by writing its presenter field
 * directly.
 */
package com.zenberel.delivery.client.ui.restore_session;

public abstract class RestoreSessionFragmentInjector {
    public static void injectPresenter(RestoreSessionFragment restoreSessionFragment, RestoreSessionPresenter presenter) {
        restoreSessionFragment.presenter = presenter;
    }
}
