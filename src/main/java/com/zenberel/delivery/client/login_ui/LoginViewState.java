/*
 * View state over plain MvpView, which has no view methods, so there are no commands to record.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class LoginViewState extends MvpViewState<MvpView>
        implements MvpView
{

}
