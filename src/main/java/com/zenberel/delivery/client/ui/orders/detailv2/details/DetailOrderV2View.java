package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.util.List;

import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem;
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem;

import moxy.MvpView;

import ru.mibetec.base.utils.LabeledText;

/**
 * Display commands for the order details screen; each show/hide call sets one piece of the screen.
 */
public interface DetailOrderV2View extends MvpView {
	void showMap();
	void hideMap();
	void showProgress();
	void hideProgress();
	void showStatus(String status);
	void showDate(String date);
	void showTime(String time);
	void showPhone(String phone);
	void showAddress(String address);
	void showComment(String comment);
	void showAmount(String amount);
	void showItems(List<DetailOrderFlowItem> items);
	void showTimeline(List<Object> items, String title);
	void showCustomerName(String name);
	void showMenu();
	void hideMenu();
	void showEmptyState();
	void showRetry();
	void showCopyHint();
	void showRefresh();
	void showPhoneNumber(String phone);
	void scrollToTop();
	void showPlaceholder();
	void hidePlaceholder();
	void showDocuments(List<AddressViewItem> documents);
	void hideDocuments();
	void hideButtons();
	void hideFab();
	void hideRoute();
	void hideAddress();
	void openDialer();
	void showNotes();
	void showMessage(String message);
	void showCheckbox();
	void hideCheckbox();
	void hideDescription();
	void showSubtitle(String subtitle);
	void showDescription(String description);
	void showLabel(String label);
	void showColor(int color);
	void showHeader();
	void hideHeader();
	void showTitle(String title);
	void showTag(String name);
	/**
	 * The count is passed as an int next to the title.
	 */
	void showPaymentItem(String title, int trashedCount);
	void showPrice(String price);
	void showLink(String link);
	void showCompany(String company);
	void showHint(String hint);
	void hideTimeline();
	void showDivider();
	void hidePrices();
	void showPhotos(List<String> photos, String delimiter);
	void hideStatus();
	void showCancelDialog();
	void hideKeyboard();
	void showCountry(String country);
	void hideEmpty();
	void showClose();
	void showBack();
	void showEmptyList();
	/**
	 * Takes a LabeledText rather than a plain string.
	 */
	void showOrderStatus(LabeledText context);
	void hideOrderStatus();
	void hideAdditionalActionsButton();
	void hideClose();
	void hideCourierDeafMute();
	void hideCourierLabel();
	void hideCourierNotAssignedLabel();
	void hideDocumentsPlaceholder();
	void hideDocumentsProgress();
	void hideEmptyState();
	void hideFoundCouriersLabel();
	void hideHint();
	void hideLoading();
	void hideNextPointIcon();
	void hidePhoneNumber();
	void hideRefresh();
	void hideRouteImage();
	void hideTime();
	void hideWhatsappButton();
	void hideWillAssignCourierLabel();
	void openWhatsAppChat(String phone);
	void showCourierDeafMute();
	void showCourierImagePlaceholder();
	void showCourierLabel(String label);
	void showCourierNotAssignedLabel(String text);
	void showEditButton(String editButtonText);
	void showFoundCouriersLabel(String label);
	void showShadow();
	void showWhatsappButton();
	void showWillAssignCourierLabel(String label);
}
