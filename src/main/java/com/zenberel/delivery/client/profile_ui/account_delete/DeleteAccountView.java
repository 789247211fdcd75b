/*
 * Both methods use OneExecutionStateStrategy, so each message is delivered once and is not
 * replayed when the view is recreated.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface DeleteAccountView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccessMessage(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String message);
}
