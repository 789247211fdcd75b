/*
 * Presenter contract that takes a RestoreSessionView and receives start and stop callbacks.
 */
package com.zenberel.delivery.client.ui.restore_session;

import qi.BasePresenter;

public interface RestoreSessionPresenter2 extends BasePresenter {

    void attachView(RestoreSessionView restoreSessionView);

    void onStart();

    void onStop();
}
