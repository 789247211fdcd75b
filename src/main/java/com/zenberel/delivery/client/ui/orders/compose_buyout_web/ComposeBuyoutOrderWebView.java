/*
 * Screen contract for the web-based buyout order flow. The presenter drives the page's title, URL,
 * progress and error block through it, and asks it to open order details or a survey, or to exit.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import moxy.MvpView;

import ru.mibetec.model.survey.local.Survey;

public interface ComposeBuyoutOrderWebView extends MvpView {
    void setTitle(String title);

    void showLoadingProgress();

    void hideLoadingProgress();

    void loadUrl(String url);

    void showWebView();

    void hideWebView();

    void setErrorText(String message);

    void setRetryButtonTitle(String title);

    void showErrorBlock();

    void hideErrorBlock();

    void openOrderDetails(long orderId, boolean zenreRixId);

    void openSurvey(Survey survey);

    void exit();
}
