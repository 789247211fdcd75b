/*
 * Display contract for the buyout summary block: setters for the buyout, taking and back-payment
 * labels and the details hint, plus calls that show amounts, back-payment info and its error text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.MvpView;

public interface BuyoutSummaryView extends MvpView {
    void showBuyoutAmount(CharSequence amount);

    void setBackpaymentLabel(String label);

    void showBackPaymentInfoError(CharSequence text);

    void showBackPaymentAmount(CharSequence text);

    void setDetailsHint(String hint);

    void showTakingAmount(CharSequence amount);

    void setTakingLabel(String label);

    void showBackPaymentInfo(CharSequence text);

    void setBuyoutLabel(String label);
}
