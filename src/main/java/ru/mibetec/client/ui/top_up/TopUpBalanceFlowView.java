/*
 * Declares a Moxy view contract with a single command, exit, and nothing else.
 */
package ru.mibetec.client.ui.top_up;

import moxy.MvpView;

public interface TopUpBalanceFlowView extends MvpView {
    void exit();
}
