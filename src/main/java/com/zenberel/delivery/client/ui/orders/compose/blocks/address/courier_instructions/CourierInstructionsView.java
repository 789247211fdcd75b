/*
 * Commands CourierInstructionsPresenter sends to the sheet: show, hide, select and unselect
 * buyout, Cod and taking, and disable buyout and taking. It also drives the amount, card-number
 * and instructions inputs with their hints, texts and errors, plus the button, title and warnings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.MvpView;

/** The courier-instructions bottom sheet that CourierInstructionsPresenter drives. */
public interface CourierInstructionsView extends MvpView {
    void collapse();
    void disableBuyout();
    /**
     * This is a separate call from the argument-free disableBuyout, so the view can treat the
     * insufficient-balance case on its own.
     */
    void disableBuyoutInsufficientBalance();
    void disableCardNumberInput();
    void disableInstructionsInput();
    void disableMoneyAmountInput();
    void disableTaking();
    void exit();
    void hideBuyout();
    void hideCardNumberChangeMessage();
    void hideCardNumberInput();
    void hideCod();
    void hideCodFee();
    void hideMoneyAmountInput();
    void hideSpecialWarning();
    void hideTaking();
    /**
     * Select and unselect come in pairs for each option, and nothing in this interface makes
     * buyout, Cod and taking exclusive of one another.
     */
    void selectBuyout();
    void selectCod();
    void selectTaking();
    void setAmountError(String error);
    void setAmountHint(String text);
    void setAmountText(String text);
    void setButtonText(String buttonText);
    void setBuyoutText(String text);
    void setCardNumberError(String error);
    void setCardNumberHint(String text);
    void setCardNumberText(String text);
    void setCodText(String text);
    void setCommentError(String error);
    void setCommentText(String text);
    void setInstructionsHint(String text);
    void setInstructionsPlaceholder(String text);
    void setTakingText(String text);
    void setTitle(String title);
    void showBuyout();
    /**
     * Takes a title and a message; hideCardNumberChangeMessage is its counterpart.
     */
    void showCardNumberChangeMessage(String title, String message);
    void showCardNumberInput();
    void showCod();
    void showCodFee(String text);
    void showErrorMessage(String message, boolean isError);
    void showMoneyAmountInput();
    void showSpecialWarning(String text);
    void showTaking();
    void unselectBuyout();
    void unselectCod();
    void unselectTaking();
}
