/*
 * Moxy view contract for the order-compose screen. Through it, a presenter adds form blocks,
 * toggles loading, retry, success, empty, tooltip and save-button states, and shows per-field
 * validation messages. It can also ask for confirmation dialogs and navigate back.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock;

import java.util.List;

import moxy.MvpView;

public interface ZenreRixRootView extends MvpView {

    void hideProgress();

    void showDefaultState();

    /**
     * Adds a single block; showAddresses passes a whole list at once.
     */
    void addBlock(ZenreRixBlock block);

    void scrollToTop();

    void showDateError(String error);

    void showPhoneError(String error);

    /**
     * Unlike the other field errors, the price error takes no message text.
     */
    void showPriceError();

    void showNameError(String error);

    void showLoading();

    void hideLoading();

    void setSubmitEnabled(boolean enabled);

    void showTooltip();

    void dismissTooltip();

    void hideTooltip();

    void showSaveButton();

    void hideSaveButton();

    void showNetworkError();

    void showRetry();

    void hideRetry();

    void showLeaveConfirmation();

    void hideLeaveConfirmation();

    /**
     * Receives a ZenreRixPriceViewModel, even though the parameter is named viewState.
     */
    void showStep(ZenreRixPriceViewModel viewState);

    void showSuccess();

    void hideSuccess();

    void navigateBack();

    void hideKeyboard();

    void showEmptyState();

    void hideEmptyState();

    void showAddresses(List<ZenreRixBlock> addresses);

    void hideAddressForm();

    void showAddressError(String string);

    void clearErrors();

    void showCommentError(String error);

    void showTitleError(String error);

    void showDescriptionError(String error);

    void showDiscardDialog();
}
