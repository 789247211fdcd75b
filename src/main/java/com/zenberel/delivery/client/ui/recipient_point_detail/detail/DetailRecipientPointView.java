/*
 * With AddToEndSingleStrategy set on the interface, Moxy keeps only the latest call of each
 * command and replays it when a view attaches again. Because show and hide variants are separate
 * commands, both can sit in the state and replay in the order they were last called. openDial and
 * openWhatsApp override this with OneExecutionStateStrategy.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Moxy view for the recipient point detail: courier, status and order info, driven by
 * DetailRecipientPointPresenter; RecipientPointDetailViewState records the calls.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface DetailRecipientPointView extends MvpView {
    void collapseOrderInfo();

    void expandOrderInfo();

    void hideCallButton();

    void hideCopyPhoneButton();

    void hideCourierAvatar();

    void hideCourierLabel();

    void hideCourierName();

    void hideCourierNotAssignedLabel();

    void hideCourierPhone();

    void hideDeafMuteIcon();

    void hideOrderInfo();

    void hideOrderNumber();

    void hidePreassignedCouriers();

    void hidePreassignedCouriersLabel();

    void hideWhatsAppButton();

    void hideWillAssignDateTime();

    void hideWillAssignLabel();

    void measureTopSectionHeight();

    /**
     * Runs once on the attached view and is not replayed, so dialing is not repeated when the view
     * reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openDial(String phoneNumber);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openWhatsApp(String phoneNumber);

    void setCourierAvatar(String avatarUrl);

    void setCourierLabel(String labelText);

    void setCourierName(String courierName);

    void setCourierPhone(String phoneNumber);

    void setOrderNumber(String orderNumber);

    void setOrderStatus(String status, int statusCode);

    void showCallButton();

    void showCopyPhoneButton();

    void showCourierAvatarPlaceholder();

    void showCourierNotAssignedLabel(String text);

    void showDeafMuteIcon();

    /**
     * Takes untyped items, so the view decides how each entry is rendered.
     */
    void showOrderInfo(List<Object> items, String title);

    void showWhatsappButton();
}
