/*
 * A Moxy view contract for the success screen: a title text and a body text.
 */
package ru.mibetec.client.ui.app_report.success;

import moxy.MvpView;

public interface AppReportSuccessView extends MvpView {

    void setTitleText(String text);

    void setText(String text);
}
