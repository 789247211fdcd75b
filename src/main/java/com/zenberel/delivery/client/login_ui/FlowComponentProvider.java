/*
 * Contract for handing out a Cicerone Screen through getFlowComponent; implementations decide
 * which.
 */
package com.zenberel.delivery.client.login_ui;

import com.github.terrakok.cicerone.Screen;

public interface FlowComponentProvider {
    Screen getFlowComponent();
}
