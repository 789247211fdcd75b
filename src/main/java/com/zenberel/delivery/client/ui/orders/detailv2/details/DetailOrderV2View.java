/*
 * Moxy view contract for the order detail screen, driven one section at a time: price, number,
 * status, addresses, estimated time, courier details and contact buttons, rating, preassigned
 * couriers, sharing, documents and order info. Most parts come as a show or set method paired with
 * a hide method. That lets each section be cleared explicitly through its matching hide call when
 * its data is absent.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.util.List;

import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem;

import moxy.MvpView;

import ru.mibetec.base.utils.LabeledText;

public interface DetailOrderV2View extends MvpView {
	void setOrderPrice(String price);
	void setOrderNumber(String number);
	void hideOrderNumber();
	/**
	 * Marks one point by index. setNoActivePoint is the separate call for having no active point,
	 * instead of a special index value.
	 */
	void setActivePoint(int index);
	void setNoActivePoint();
	void setOrderStatus(String status, int statusColor);
	void setReturnInProgress(String returnAddressString);
	void setCurrentAddress(String address);
	void hideCurrentAddress();
	/**
	 * Takes a LabeledText range; setNoEstimatedTime is the call to use when no range is available.
	 */
	void setEstimatedTime(LabeledText range);
	void setNoEstimatedTime();
	void measureTopSectionHeight();
	void appendEditButton(String title);
	void hideEditButton();
	void appendAdditionalActionsButton();
	void hideAdditionalActionsButton();
	void appendRepeatButton(String label);
	void hideRepeatButton();
	void setCourierAvatar(String courierAvatarUrl);
	void showCourierAvatarPlaceholder();
	void hideCourierAvatar();
	void showDeafMuteIcon();
	void hideDeafMuteIcon();
	void setCourierLabel(String message);
	void hideCourierLabel();
	void setCouriersName(String courierName);
	void hideCourierName();
	void setCouriersPhone(String couriersPhoneNumber);
	void hideCouriersPhone();
	void showCallButton();
	/**
	 * openDial and openWhatsApp each receive the phone number to use as an argument.
	 */
	void openDial(String phone);
	void hideCallButton();
	void showWhatsappButton();
	void openWhatsApp(String phone);
	void hideWhatsAppButton();
	void showCopyPhoneButton();
	void hideCopyPhoneButton();
	void setCourierNotAssignedLabel(String text);
	void hideCourierNotAssignedLabel();
	void showRateButton(String price);
	void hideRateButton();
	void showRateLabel(String price);
	void hideRateLabel();
	void showPreassignedCouriers(List<String> couriers, String couriersServiceType);
	void hidePreassignedCouriers();
	void showPreassignedCouriersLabel(String couriersDescription);
	void hidePreassignedCouriersLabel();
	void showWillAssignLabel(String text);
	void hideWillAssignLabel();
	void showWillAssignDateTime(String text);
	void hideWillAssignDateTime();
	void showShareTrackingLinkButton(String text);
	void hideShareTrackingLinkButton();
	void showDownloadDocumentsButton(String buttonLabel);
	void hideDownloadDocumentsButton();
	/**
	 * Receives the attachments as DetailOrderFlowItem entries. The loading-progress show and hide
	 * pair below is a separate set of calls.
	 */
	void showDownloadDocumentsDialog(List<DetailOrderFlowItem> orderAttachments);
	void showDocumentLoadingProgress();
	void hideDocumentLoadingProgress();
	/**
	 * Items are typed only as List<? extends Object>, so each implementation decides which item
	 * types it can render. referralCode is passed alongside the items.
	 */
	void showOrderInfo(List<? extends Object> orderInfoItems, String referralCode);
	void hideOrderInfo();
	void expandOrderInfo();
	void collapseOrderInfo();
	void refreshAddressSection(List<AddressViewItem> addresses);
}
