/*
 * Renders one delivery address of an order as a route row. The row covers the address,
 * description, phone with a call button, navigation comment, details link, contact, buyout and
 * taking sums, note, and point icon. It also draws the separators to neighbouring points, the
 * delivery window, a status line and a paid-waiting timer. setOrder must come before setItem: bind
 * returns early while item is null, but otherwise reads order. bind fills the plain fields and
 * writes the delivery window into timeView, and only then calls bindStatus and bindTimer. Any time
 * text bindStatus writes therefore replaces the window text. The point number is supplied
 * separately through setAmount.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.phone.CountryPhoneMaskProvider;

import resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.StringResIds;

import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.utils.DurationFormatter;

import java.util.concurrent.TimeUnit;

import localization.LocalizedStrings;
import localization.StringProvider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import formatting.Formatters;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.base.utils.BigDecimalExtensionsKtKt;
import ru.mibetec.base.utils.PhoneUtilsKtKt;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.OrderAddress;
import ru.mibetec.model.order.local.WaitingFee;

public class OrderDetailViewHolder extends BaseOrderViewHolder {

    private final TextView titleView;
    private final TextView timeView;
    private final TextView timeRow;
    private final ImageView iconView;
    private final TextView amountView;
    private final TextView footerView;
    private final DateFormatter2 dateFormatter = DateFormatter.getInstance();
    private final View separatorTop;
    private final View separatorBottom;

    private final TextView addressView;
    private final ImageView copyAddressButton;
    private final TextView descriptionView;
    private final TextView descriptionLabel;
    private final TextView commentView;
    private final TextView contactLabel;
    private final TextView contactView;
    private final View addressRow;

    private final TextView pickupAddressView;
    private final TextView dropoffAddressView;
    private final TextView dropoffRow;
    private final TextView pickupRow;

    private final LinearLayout tagContainer;

    /**
     * Address shown by this row; bind does nothing until setItem supplies it.
     */
    private OrderAddress item;
    private AddressListener listener;

    private final TextView noteView;
    private final TextView noteRow;
    private final TextView detailsLink;

    /**
     * Localized strings for the country's system locale, fixed when the holder is built. Status
     * titles and the footer come from here, while format patterns come from context resources.
     */
    private final StringProvider textFormatter;

    private final TextView statusTitleView;
    private final TextView statusValueView;

    public interface AddressListener {
        void onAddressSelected(String raw);
    }

    /**
     * Takes the number shown in addressView, reformats it with the country phone format and passes
     * it to callPhone with the current activity. If that returns false, an error alert with the
     * call-error message is shown.
     */
    private void copyAddress(Context c, View v) {
        Boolean copied = PhoneUtilsKtKt.callPhone(BaseActivity.getCurrentActivity(), CountryPhoneMaskProvider.getProvider().getFormat().formatNumber(addressView.getText().toString()));
        if (!copied) {
            new AlertMessageBuilder(c)
                    .setIcon(AlertIcon.ErrorIcon.INSTANCE)
                    .setMessage(StringResIds.callError)
                    .create()
                    .show(c);
        }
    }

    public OrderDetailViewHolder(Context context, ViewType viewType, View itemView) {
        super(context, viewType, itemView);

        textFormatter = new LocalizedStrings(TranslationsProvider.getRequireInstance(), context, CountryProvider.getInstance().getCurrentCountry().getSystemLocale());

        titleView = (TextView) itemView.findViewById(ResourceIds.addressTitle);
        descriptionView = (TextView) itemView.findViewById(ResourceIds.description);
        descriptionLabel = (TextView) itemView.findViewById(ResourceIds.descriptionLabel);
        timeView = (TextView) itemView.findViewById(ResourceIds.time);
        timeRow = (TextView) itemView.findViewById(ResourceIds.timeStatus);
        addressView = (TextView) itemView.findViewById(ResourceIds.phone);
        copyAddressButton = (ImageView) itemView.findViewById(ResourceIds.callButton);
        contactLabel = (TextView) itemView.findViewById(ResourceIds.contactLabel);
        contactView = (TextView) itemView.findViewById(ResourceIds.contact);
        addressRow = itemView.findViewById(ResourceIds.phoneRow);
        pickupAddressView = (TextView) itemView.findViewById(ResourceIds.pickupAmount);
        pickupRow = (TextView) itemView.findViewById(ResourceIds.pickupAmountLabel);
        dropoffAddressView = (TextView) itemView.findViewById(ResourceIds.dropoffAmount);
        dropoffRow = (TextView) itemView.findViewById(ResourceIds.dropoffAmountLabel);
        commentView = (TextView) itemView.findViewById(ResourceIds.comment);
        extraLabel = (TextView) itemView.findViewById(ResourceIds.extraLabel);
        noteView = (TextView) itemView.findViewById(ResourceIds.note);
        noteRow = (TextView) itemView.findViewById(ResourceIds.noteLabel);
        detailsLink = (TextView) itemView.findViewById(ResourceIds.detailsLink);
        statusTitleView = (TextView) itemView.findViewById(ResourceIds.waitingTitle);
        statusValueView = (TextView) itemView.findViewById(ResourceIds.waitingValue);
        iconView = (ImageView) itemView.findViewById(ResourceIds.pointIcon);
        amountView = (TextView) itemView.findViewById(ResourceIds.pointNumber);
        tagContainer = (LinearLayout) itemView.findViewById(ResourceIds.tagContainer);
        footerView = (TextView) itemView.findViewById(ResourceIds.footer);
        separatorTop = itemView.findViewById(ResourceIds.topSeparator);
        separatorBottom = itemView.findViewById(ResourceIds.bottomSeparator);
        copyAddressButton.setOnClickListener(v -> copyAddress(context, v));
    }

    /**
     * The tracking URL takes precedence over the alternative details URL. With no listener, or
     * neither URL set, the tap does nothing.
     */
    private void openDetailsLink(View v) {
        if (listener != null) {
            if (item.getTrackingUrl() != null)
                listener.onAddressSelected(item.getTrackingUrl());
            else if (item.getAlternativeDetailsUrl() != null)
                listener.onAddressSelected(item.getAlternativeDetailsUrl());
        }
    }

    private final TextView extraLabel;

    /**
     * Picks the status title and sometimes the time text. If not completed: an arrival time in the
     * waiting fee gives the arrived title with that time. Otherwise, an active order with a
     * delivery window gives the time-slot title with the from–to range. Otherwise the default
     * title is used and timeView is left as bind set it. If completed: the completed title, plus
     * the visit date and time when the visit time is known.
     */
    private void bindStatus(WaitingFee info, boolean completed, boolean timeSlotAllowed) {

        String statusText;

        if (!completed) {
            if (info != null && info.getArrivalDateTime() != null) {
                statusText = textFormatter.getString(StringResIds.arrivedStatus);
                StringBuilder timeFormat = new StringBuilder();
                timeFormat.append(String.format(context.getResources().getString(StringResIds.arrivalTimeFormat), dateFormatter.format(DateFormatter.Format.TIME, info.getArrivalDateTime(), null)));
                timeView.setText(timeFormat);
            } else if (timeSlotAllowed && order.getStatus() == Order.Status.ACTIVE) {
                statusText = textFormatter.getString(StringResIds.timeSlotStatus);
                timeView.setText(String.format(context.getResources().getString(StringResIds.timeRangeFormat), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryFrom(), null), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryTo(), null)));
            } else {
                statusText = textFormatter.getString(StringResIds.defaultTimeStatus);
            }
        } else {
            statusText = textFormatter.getString(StringResIds.completedStatus);
            if (item.getVisitedDateTime() != null) {
                StringBuilder timeFormat = new StringBuilder();
                timeFormat.append(dateFormatter.format(DateFormatter.Format.DATE_SMART, item.getVisitedDateTime(), null) + " ");
                timeFormat.append(String.format(context.getResources().getString(StringResIds.startTimeFormat), dateFormatter.format(DateFormatter.Format.TIME, item.getVisitedDateTime(), null)));
                timeView.setText(timeFormat);
            }
        }
        timeRow.setText(statusText);

    }

    /**
     * The timer shows only when paid waiting has a start time and a non-zero compensation fee.
     * Otherwise both views get null text and are hidden.
     */
    private void bindTimer(WaitingFee info, DateTime completedTime) {
        String status = null;
        String timer = null;
        Boolean start = info != null && info.getStartPaidWaitingDatetime() != null && info.getWaitCompensationFeeAmount() != null && !info.getWaitCompensationFeeAmount().isZero();
        Boolean end = completedTime != null;

        if (start) {
            if (end) {
                // After the visit, this counts whole minutes from the paid-waiting start to
                // completion and adds the fee. For example, a start at 10:00 and a visit at 10:25
                // give 25 minutes plus the formatted fee.
                Long waitingTime = TimeUnit.MILLISECONDS.toMinutes(completedTime.getMillis() - info.getStartPaidWaitingDatetime().getMillis());
                status = textFormatter.getString(StringResIds.waitingTimeTitle);
                timer = String.format("%s (%s)", DurationFormatter.format(waitingTime.intValue()), Formatters.getInstance().getMoneyFormatter().format(info.getWaitCompensationFeeAmount()));
            } else {
                // Positive value: minutes left until paid waiting starts
                Long waitingTime = TimeUnit.MILLISECONDS.toMinutes(info.getStartPaidWaitingDatetime().getMillis() - DateTime.now().getMillis());
                // toMinutes truncates toward zero. A 10:30 start seen at 10:20 gives 10 and the
                // remaining title. Seen at 10:45 it gives -15, the exceeded title and 15 shown.
                // Less than a minute either side gives 0 and the exceeded title.
                status = waitingTime > 0 ? textFormatter.getString(StringResIds.waitingRemainingTitle) : textFormatter.getString(StringResIds.waitingExceededTitle);
                timer = DurationFormatter.format(Math.abs(waitingTime.intValue()));
            }
        }
        statusTitleView.setText(status);
        statusValueView.setText(timer);
        statusTitleView.setVisibility(timer != null ? View.VISIBLE : View.GONE);
        statusValueView.setVisibility(timer == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bind() {
        // The base setOrder calls bind before any item exists; this return covers that call.
        if (item == null)
            return;

        titleView.setText(item.getAddress());

        if (!TextUtils.isEmpty(item.getDescription())) {
            descriptionView.setText(item.getDescription());
            descriptionLabel.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionLabel.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        }

        // A null phone number is treated like an empty raw number and hides the whole phone row.
        if (!TextUtils.isEmpty(item.getPhoneNumber() != null ? item.getPhoneNumber().getRaw() : null)) {
            addressRow.setVisibility(View.VISIBLE);
            addressView.setText(CountryPhoneMaskProvider.getProvider().getFormat().formatPhone(item.getPhoneNumber()));
        } else {
            addressRow.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getInvisibleMileNavigationInstructions())) {
            commentView.setText(item.getInvisibleMileNavigationInstructions());
            commentView.setVisibility(View.VISIBLE);
        } else {
            commentView.setVisibility(View.GONE);
        }

        // The link hides only when both URLs are empty. The underline flag is OR-ed in, so
        // repeated binds keep it set instead of toggling it.
        if (TextUtils.isEmpty(item.getTrackingUrl()) && TextUtils.isEmpty(item.getAlternativeDetailsUrl())) {
            detailsLink.setVisibility(View.GONE);
        } else {
            detailsLink.setVisibility(View.VISIBLE);
            detailsLink.setPaintFlags(detailsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            detailsLink.setOnClickListener(v -> openDetailsLink(v));
        }

        if (!TextUtils.isEmpty(item.getContactPerson())) {
            contactLabel.setVisibility(View.VISIBLE);
            contactView.setVisibility(View.VISIBLE);
            contactView.setText(item.getContactPerson());
        } else {
            contactLabel.setVisibility(View.GONE);
            contactView.setVisibility(View.GONE);
        }

        // The buyout and taking sums each show only when present and non-zero. The money formatter
        // receives the whole amount object.
        if (item.getBuyout() != null && !BigDecimalExtensionsKtKt.isZero(item.getBuyout().getAmount())) {
            String pickupSum = Formatters.getInstance().getMoneyFormatter().format(item.getBuyout());
            pickupAddressView.setText(pickupSum);

            pickupRow.setVisibility(View.VISIBLE);
            pickupAddressView.setVisibility(View.VISIBLE);
        } else {
            pickupRow.setVisibility(View.GONE);
            pickupAddressView.setVisibility(View.GONE);
        }


        if (item.getTaking() != null && !BigDecimalExtensionsKtKt.isZero(item.getTaking().getAmount())) {
            String dropoutSum = Formatters.getInstance().getMoneyFormatter().format(item.getTaking());
            dropoffAddressView.setText(dropoutSum);

            dropoffRow.setVisibility(View.VISIBLE);
            dropoffAddressView.setVisibility(View.VISIBLE);
        } else {
            dropoffRow.setVisibility(View.GONE);
            dropoffAddressView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(item.getNote())) {
            noteView.setText(item.getNote());
            noteRow.setVisibility(View.VISIBLE);
            noteView.setVisibility(View.VISIBLE);
        } else {
            noteRow.setVisibility(View.GONE);
            noteView.setVisibility(View.GONE);
        }

        // Visited addresses get the completed icon, number colour and bottom line colour; pending
        // ones get the inactive colour.
        if (item.isVisited()) {
            iconView.setImageDrawable(context.getResources().getDrawable(DrawableIds.completedPointIcon));
            amountView.setTextColor(context.getResources().getColor(ColorIds.completedText));
        } else {
            iconView.setImageDrawable(context.getResources().getDrawable(DrawableIds.pendingPointIcon));
            amountView.setTextColor(context.getResources().getColor(ColorIds.inactive));
        }

        if (item.isVisited()) {
            separatorBottom.setBackgroundColor(context.getResources().getColor(ColorIds.completedLine));
        } else {
            separatorBottom.setBackgroundColor(context.getResources().getColor(ColorIds.inactive));
        }

        // The top separator follows the state of the previous address
        Boolean activeTop = false;

        // Finds this address's index by id. At index 0 there is no previous address, so the top
        // line stays inactive. The loop does not stop at a match, so the last match decides. For
        // the third address, for example, the top line is completed only when the second address
        // is visited.
        for (int i = 0; i < order.getAddresses().size(); i++)
            if (order.getAddresses().get(i).getAddressId() == item.getAddressId() && i != 0) {
                activeTop = order.getAddresses().get(i - 1).isVisited();
            }

        if (activeTop) {
            separatorTop.setBackgroundColor(context.getResources().getColor(ColorIds.completedLine));
        } else {
            separatorTop.setBackgroundColor(context.getResources().getColor(ColorIds.inactive));
        }

        // The first address hides its bottom separator and the last address hides its top one.
        // INVISIBLE keeps the space so rows stay aligned. A single-address order hides both.
        if (order.getFirstAddress() != null && order.getFirstAddress().getAddressId() == item.getAddressId()) {
            separatorBottom.setVisibility(View.INVISIBLE);
        } else {
            separatorBottom.setVisibility(View.VISIBLE);
        }

        if (order.getLastAddress() != null && order.getLastAddress().getAddressId() == item.getAddressId()) {
            separatorTop.setVisibility(View.INVISIBLE);
        } else {
            separatorTop.setVisibility(View.VISIBLE);
        }

        // Window text is written only for non-ASAP orders with at least one bound set. Calendar
        // days are compared in UTC.
        if ((item.getDeliveryFrom() != null || item.getDeliveryTo() != null) && order.getFormType() != OrderFormType.ASAP) {

            LocalDate startDate = item.getDeliveryFrom() != null ? new LocalDate(item.getDeliveryFrom(), DateTimeZone.UTC) : null;
            LocalDate endDate = item.getDeliveryTo() != null ? new LocalDate(item.getDeliveryTo(), DateTimeZone.UTC) : null;

            // True only when both bounds are set and the end's UTC date falls after the start's.
            // For example, 22:00 on one day to 02:00 the next (UTC) gives one day between, so each
            // end is shown with its own time and date.
            Boolean moreThanOneDay = (startDate != null && endDate != null) && Days.daysBetween(startDate, endDate).getDays() > 0;

            if (moreThanOneDay) {
                timeView.setText(String.format(context.getString(StringResIds.dateTimeRangeFormat), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryFrom(), null), dateFormatter.format(DateFormatter.Format.DATE_SMART, item.getDeliveryFrom(), null),
                        dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryTo(), null), dateFormatter.format(DateFormatter.Format.DATE_SMART, item.getDeliveryTo(), null)));
            } else {
                StringBuilder timeFormat = new StringBuilder();
                // The date comes from the start unless the start is missing or flagged as having
                // no time; in that case it comes from the end.
                timeFormat.append(startDate != null && !item.isEmptyTimeStart() ? dateFormatter.format(DateFormatter.Format.DATE_SMART, item.getDeliveryFrom(), null) : dateFormatter.format(DateFormatter.Format.DATE_SMART, item.getDeliveryTo(), null));
                timeFormat.append(" ");
                // A start only uses the start-time pattern, and an end only (or a start flagged
                // empty) uses the end-time pattern. Anything else gets the from–to range, so a
                // same-day window shows the date followed by the range.
                if (startDate != null && !item.isEmptyTimeStart() && endDate == null)
                    timeFormat.append(String.format(context.getResources().getString(StringResIds.startTimeFormat), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryFrom(), null)));
                else if ((startDate == null || item.isEmptyTimeStart()) && endDate != null)
                    timeFormat.append(String.format(context.getResources().getString(StringResIds.endTimeFormat), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryTo(), null)));
                else
                    timeFormat.append(String.format(context.getResources().getString(StringResIds.timeRangeFormat), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryFrom(), null), dateFormatter.format(DateFormatter.Format.TIME, item.getDeliveryTo(), null)));
                timeView.setText(timeFormat);
            }
        }

        // Both time views hide for ASAP or cancelled orders, but bindStatus still writes their
        // text below.
        timeRow.setVisibility(order.getFormType() != OrderFormType.ASAP && order.getStatus() != Order.Status.CANCELED ? View.VISIBLE : View.GONE);
        timeView.setVisibility(order.getFormType() != OrderFormType.ASAP && order.getStatus() != Order.Status.CANCELED ? View.VISIBLE : View.GONE);

        WaitingFee info = item.getWaitingFee();
        Boolean completed = item.isVisited();
        // A window exists when either bound is set; bindStatus uses this to offer the time-slot
        // title.
        Boolean timeSlotAllowed = !(item.getDeliveryFrom() == null && item.getDeliveryTo() == null);

        // Runs after the window text so that bindStatus output wins. The visit time serves as the
        // completion time for the timer.
        bindStatus(info, completed, timeSlotAllowed);
        bindTimer(info, item.getVisitedDateTime());

        amountView.setVisibility(View.VISIBLE);
        footerView.setText(textFormatter.getString(StringResIds.footerTitle));
        tagContainer.setVisibility(item.getHasTags() ? View.VISIBLE : View.GONE);
    }

    public void setItem(OrderAddress item) {
        this.item = item;
        bind();
    }

    /**
     * The number drawn in the point marker. bind never sets this text, so it survives rebinding.
     */
    public void setAmount(int amount) {
        amountView.setText(String.valueOf(amount));
    }

    public void setAddressListener(AddressListener listener) {
        this.listener = listener;
    }
}
