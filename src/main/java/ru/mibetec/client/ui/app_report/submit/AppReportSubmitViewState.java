/*
 * A Moxy view state that declares no commands, so nothing is queued or replayed.
 */
package ru.mibetec.client.ui.app_report.submit;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class AppReportSubmitViewState extends MvpViewState implements MvpView {
}
