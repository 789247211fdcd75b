/*
 * Moxy view contract with three String setters: text, button text and title text.
 */
package ru.mibetec.client.ui.app_report.fail;

import moxy.MvpView;

public interface AppReportFailView extends MvpView {
    void setText(String text);

    void setButtonText(String buttonText);

    void setTitleText(String str);
}
