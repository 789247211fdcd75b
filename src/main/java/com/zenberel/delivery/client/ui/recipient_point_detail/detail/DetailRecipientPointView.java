package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.List;

import moxy.MvpView;

/**
 * Moxy view for the recipient point detail; most elements come as show/hide pairs the presenter
 * toggles.
 */
public interface DetailRecipientPointView extends MvpView {

    void showCallDialog();

    void showMap();

    void hideMap();

    void showName(String name);

    void showCallButton();

    void hideCallButton();

    void showAvatarPlaceholder();

    void showAvatar();

    void hideAvatar();

    void showTime();

    void hideTime();

    void showRoute();

    void hideRoute();

    void showComment(String comment);

    void hideComment();

    void showTitle(String title);

    void showCount(String label, int count);

    void showAddress(String address);

    /**
     * orderItems is a raw List, so the element type is not checked.
     */
    void showOrderItems(List orderItems, String freetext);

    void showNote(String clientNote);

    void hideNote();

    void showPhone(String phone);

    void showDeliveryButton();

    void hideDeliveryButton();

    void showTrackingUrl(String url);

    void showStatus(String status);

    void showRetryButton();

    void hideRetryButton();

    void showSuccess();

    void showError();

    void showLoading();

    void hideError();

    void hideBottomSheet();
}
