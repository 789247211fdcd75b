/*
 * Adds no commands to MvpViewState, so this screen records and replays nothing.
 */
package com.zenberel.delivery.client.login_ui.restore.person;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class RestorePersonViewState extends MvpViewState<MvpView> implements MvpView {
}
