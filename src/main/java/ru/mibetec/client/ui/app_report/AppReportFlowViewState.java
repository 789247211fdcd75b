/*
 * Moxy view state for the report flow that adds no view commands.
 */
package ru.mibetec.client.ui.app_report;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class AppReportFlowViewState extends MvpViewState<MvpView> implements MvpView {
}
