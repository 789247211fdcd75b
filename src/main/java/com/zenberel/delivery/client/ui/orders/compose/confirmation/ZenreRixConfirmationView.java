/*
 * Contract that the confirmation presenter drives, with one method per UI action or state update.
 * ZenreRixConfirmationViewState implements it to queue these calls and replay them to a view that
 * attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import recycler.ListItem;

import moxy.MvpView;

import ru.mibetec.model.compose_order.local.ZenreRixCalculation;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.survey.local.Survey;

/**
 * View contract for ZenreRixConfirmationFragment
 */

public interface ZenreRixConfirmationView extends MvpView {

    /**
     * The view state keeps only the latest list and replays it whenever a view reattaches.
     */
    void showOrder(List<ListItem> order);

    void openPdf(String url);

    void displayPrice(String price);

    void openOtpScreen(String phone, boolean isRetry);

    void openExternalUrl(String externalUrl);

    void showPdfViewers(String firstPdf, String secondPdf, String kontraktPdf);

    void displaySubmitOrderError(String error);

    void openOrderDetails(Order order, boolean showAddInvoiceButton);

    void openUpdateCvvDialog(int orderId, String bankCardId);

    void returnToZenreRix(boolean continuePublishing);

    void displaySubmitOrderButtonTitle(String title);

    void displayErrorMessage(String error);

    void hideSubmitProgress();

    /**
     * Paired with hideSubmitProgress; the view state keeps only whichever of the two was called
     * last.
     */
    void showSubmitProgress();

    void closeZenreRixScreen();

    void displayAgreementText(CharSequence agreementText);

    void hideCalculationProgress();

    void openPaymentSystemFlow(long orderId, ZenreRixCalculation.PaymentData data);

    void openSurvey(Survey survey, Order order);

    void hideAgreementText();

    void showCalculationProgress();

    void displaySuccessMessage(String successMessage);
}
