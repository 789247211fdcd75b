/*
 * Declares the three navigation actions a splash view must handle, called through SplashViewState.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.MvpView;

public interface SplashView extends MvpView {
    void proceedToMain(boolean showTutorial);

    void handleChatDeepLink(String deepLink);

    void proceedToWelcome();
}
