/*
 * Fills one item of the order details screen from a single order. The constructor looks up the
 * child views once and wires the button, phone and rating clicks. bind() reads the inherited order
 * field and sets the money rows, the ASAP badge, and the note and time window of the current stop.
 * It then calls bindOrder for the header, which shows the courier, a suspension message or the
 * default title. Last it sets payment, rating and separators, and chooses between the main block
 * and the courier-assignment photo block. Click handlers read the same order field at click time.
 * Cancel and repeat go through the OrderActionListener; report, rate and edit start screens
 * directly.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zenberel.delivery.client.App;
import com.zenberel.delivery.client.ui.WhatsAppHelperKt;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.service.ServiceActivity;
import com.squareup.picasso.Callback;

import localization.LocalizedStrings;

import formatting.Formatters;

import app.phone.CountryPhoneMaskProvider;

import com.zenberel.delivery.client.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.model.phone.PhoneNumber;
import ru.mibetec.base.translations.TranslationsProvider;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import app.resources.StringResIds;
import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.views.RateSelectView;
import ru.mibetec.base.utils.ContextUtilsKt;
import ru.mibetec.base.utils.DensityHelper;
import ru.mibetec.base.utils.ImageLoader;
import ru.mibetec.base.utils.ItemDecoration;
import ru.mibetec.base.utils.PhoneUtilsKtKt;
import ru.mibetec.base.utils.StringTransformer;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.CallCourierTappedEvent;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.analytics.events.WhatsAppTappedEvent;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.order.local.Courier;
import ru.mibetec.model.order.local.CourierAssignment;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.OrderAddress;
import ru.mibetec.model.region.RegionsProvider;
import ru.mibetec.model.vehicle_type.VehicleTypesProvider;
import ru.mibetec.model.vehicle_type.local.VehicleType;

import transformations.AvatarTransformation;

import schedulers.SchedulerProvider;

/**
 * Вьюшка, отображающая детальную информацию про заказ в экране деталей
 */
public class DetailsViewHolder extends BaseOrderViewHolder {

    /**
     * Built in the constructor with the current country's system locale. Used for localized labels
     * and for strings with named placeholders such as "time", "day" and "datetime".
     */
    private final LocalizedStrings translator;
    private final AppConfigRepository appConfig;
    private final TextView deliveryDateView;
    private final TextView deliveryTimeView;
    private final TextView amountView;
    private final TextView amountIconView;
    private final TextView vehicleTypeView;
    private final TextView vehicleIconView;
    private final TextView paidFromView;
    private final TextView paidToView;
    private final TextView optionalTextView;
    private final TextView optionalTextIconView;
    private final TextView commentView;
    private final TextView commentIconView;
    private final TextView addressLabelView;
    private final TextView addressView;
    private final View separatorView;
    private final TextView priceIconView;
    private final TextView priceView;
    private final TextView paymentTypeView;
    private final TextView paymentIconView;
    private final TextView ratingLabelView;
    private final View ratingSeparatorView;
    private final RateSelectView ratingView;

    /**
     * Decoration using the dot-separator colour. Only bind() uses it, to format the assignment
     * date/time before it is inserted into the completion message.
     */
    private final StringTransformer transformation;

    private final TextView titleView;
    private final TextView urgentView;
    private final TextView phoneView;
    private final ImageButton copyPhoneButton;
    private final ImageButton whatsAppButton;
    private final Group contactGroup;
    private TextView contactNameView;
    private ImageView photoView;
    /**
     * URL of the courier avatar that last loaded successfully. It is written only in the Picasso
     * success callback, so an unchanged URL is not reloaded on a later bind, while a failed load
     * is attempted again.
     */
    private String lastPhotoUrl;
    private final TextView timeView;
    private final TextView noteView;
    private final TextView timeWindowView;
    private final TextView timeWindowIconView;
    private final TextView asapView;
    private final Button cancelButton;
    private final Button helpButton;
    private final Button reportButton;
    private final Button editButton;

    private final ConstraintLayout mainLayout;
    private final ConstraintLayout extraLayout;
    private final TextView ratingTextView;
    private final LinearLayout photosLayout;
    private final TextView photosTitleView;
    private final LinearLayout photoContainer;

    /**
     * May be null. onSupportClick and onHelpClick check it and do nothing when no listener has
     * been set.
     */
    private OrderActionListener listener;

    /**
     * Sent as the "size" query parameter in buildPhotoUrl when the app config enables image
     * resizing.
     */
    private static final Integer imageSize = 128;

    /**
     * Static, so the pattern is read from the application context's resources once, when the class
     * is initialized, and not from the holder's context.
     */
    private static final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(App.getAppContext().getString(R.string.date_time_format));


    /**
     * zenreRixProvider is not stored in a field; only the edit button's click lambda captures it.
     */
    public DetailsViewHolder(Context context, ViewType viewType, View view, AppConfigRepository appConfig, ZenreRixProvider2 zenreRixProvider) {
        super(context, viewType, view);
        this.appConfig = appConfig;

        translator = new LocalizedStrings(TranslationsProvider.getRequireInstance(), context, CountryProvider.getInstance().getCurrentCountry().getSystemLocale());

        transformation = new ItemDecoration(context, R.color.text_dot_separator, null, 4, 6, 4, 6, 4);

        this.photoView = (ImageView) view.findViewById(R.id.order_item_photo);
        titleView = (TextView) view.findViewById(R.id.order_item_title);
        urgentView = (TextView) view.findViewById(R.id.order_item_urgent);
        phoneView = (TextView) view.findViewById(R.id.order_item_phone);
        copyPhoneButton = (ImageButton) view.findViewById(R.id.order_item_copy_phone_btn);
        whatsAppButton = (ImageButton) view.findViewById(R.id.order_item_whatsapp_btn);
        contactGroup = (Group) view.findViewById(R.id.order_item_contact_group);
        contactNameView = (TextView) view.findViewById(R.id.order_item_contact_name);
        photoContainer = view.findViewById(R.id.photos_container);
        timeView = (TextView) view.findViewById(R.id.order_item_time);
        noteView = (TextView) view.findViewById(R.id.order_item_note);
        timeWindowView = (TextView) view.findViewById(R.id.order_item_timewindow);
        timeWindowIconView = (TextView) view.findViewById(R.id.order_item_timewindow_icon);
        asapView = (TextView) view.findViewById(R.id.order_item_asap);
        cancelButton = (Button) view.findViewById(R.id.order_item_cancel_btn);
        helpButton = (Button) view.findViewById(R.id.butAsk);
        reportButton = (Button) view.findViewById(R.id.order_item_report_btn);
        editButton = (Button) view.findViewById(R.id.order_item_edit_btn);

        this.photoView = (ImageView) view.findViewById(R.id.order_item_photo);
        contactNameView = (TextView) view.findViewById(R.id.order_item_contact_name);

        deliveryDateView = (TextView) view.findViewById(R.id.order_item_delivery_date);
        deliveryTimeView = (TextView) view.findViewById(R.id.order_item_delivery_time);
        amountView = (TextView) view.findViewById(R.id.order_item_amount);
        amountIconView = (TextView) view.findViewById(R.id.order_item_amount_icon);
        vehicleTypeView = (TextView) view.findViewById(R.id.order_item_vehicle_type);
        vehicleIconView = (TextView) view.findViewById(R.id.order_item_vehicle_type_icon);
        paidFromView = (TextView) view.findViewById(R.id.order_item_paid_from);
        paidToView = (TextView) view.findViewById(R.id.order_item_paid_to);
        optionalTextView = (TextView) view.findViewById(R.id.additional_text);
        optionalTextIconView = (TextView) view.findViewById(R.id.additional_text_icon);
        commentView = (TextView) view.findViewById(R.id.order_item_comment);
        commentIconView = (TextView) view.findViewById(R.id.order_item_comment_icon);
        addressLabelView = (TextView) view.findViewById(R.id.address_label);
        addressView = (TextView) view.findViewById(R.id.address);
        separatorView = view.findViewById(R.id.order_separator);
        priceIconView = (TextView) view.findViewById(R.id.order_item_price_icon);
        priceView = (TextView) view.findViewById(R.id.order_item_price);
        paymentTypeView = (TextView) view.findViewById(R.id.order_item_payment_type);
        paymentIconView = (TextView) view.findViewById(R.id.order_item_payment_type_icon);
        ratingLabelView = (TextView) view.findViewById(R.id.order_item_rating_label);
        ratingSeparatorView = view.findViewById(R.id.order_item_rating_separator);
        ratingView = (RateSelectView) view.findViewById(R.id.order_item_rating_bar);
        mainLayout = view.findViewById(R.id.main_layout);
        extraLayout = view.findViewById(R.id.extra_layout);
        photosLayout = view.findViewById(R.id.photos_layout);
        ratingTextView = view.findViewById(R.id.ratingTxtLabel);
        photosTitleView = view.findViewById(R.id.order_item_photos_title);
        
        // The listeners are attached once per holder. Each handler reads the order field when the
        // click happens, so it acts on whichever order was bound last.
        reportButton.setOnClickListener(v -> onReportClick(v));
        helpButton.setOnClickListener(v -> onHelpClick(v));
        editButton.setOnClickListener(v -> onEditConfirmed(zenreRixProvider, v));
        cancelButton.setOnClickListener(v -> onSupportClick(v));
        // The phone button places a call through onCallCourierClick. It is shown only when the
        // courier has a phone, masked or not.
        copyPhoneButton.setOnClickListener(v -> onCallCourierClick(context, v));
        whatsAppButton.setOnClickListener(v -> onWhatsAppClick(v));
        // Choosing a rating immediately opens the rating service screen with the selected value.
        ratingView.setListener(rate -> onRateSelected(context, rate));
    }

    /**
     * The cancel button does not cancel the order here; it only asks the listener through
     * onCancelRequested.
     */
    private void onSupportClick(View view) {
        if (listener != null) listener.onCancelRequested();
    }

    /**
     * Starts a phone call to the courier. If the call cannot be started, an
     * error alert about the missing call permission is shown. The tap is tracked in both cases.
     */
    private void onCallCourierClick(Context context, View view) {
        // callPhone returns false when the call cannot be started, which triggers the alert below.
        // requireNonNull makes a null formatted number fail with an exception instead of dialling.
        Activity parentActivity = ContextUtilsKt.findActivity(context);
        if (!PhoneUtilsKtKt.callPhone(
                parentActivity,
                Objects.requireNonNull(CountryPhoneMaskProvider.getProvider().getFormat().formatNumber(order.getCourier().getPhone().getRaw()))
        )) {
            new AlertMessageBuilder(context).setIcon(AlertIcon.ErrorIcon.INSTANCE).setMessage(R.string.alert_error_no_call_permission).setPositiveButton(StringResIds.ok, null).create().show(context);
        }
        // Tracked whether or not the call started.
        trackCopyPhone();
    }

    /**
     * Uses the raw courier number. The button is visible only when WhatsApp is enabled in config
     * and the phone is neither null nor masked.
     */
    private void onWhatsAppClick(View view) {
        openWhatsApp(order.getCourier().getPhone().getRaw());
        // Tracking happens only for Order instances in the ACTIVE or COURIER_IS_ON_HIS_WAY state,
        // although WhatsApp is opened in every state.
        if (order instanceof Order) {
            if (order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
                trackWhatsAppOpen();
            }
        }
    }

    /**
     * SERVICE_TYPE is passed as the enum ordinal, so ServiceActivity must map it back by position.
     * Reordering ServiceType would change which service opens.
     */
    private void onRateSelected(Context context, int rate) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.RATE_SERVICE.ordinal());
        intent.putExtra("ORDER_ID", order.getOrderId());
        intent.putExtra("RATING", rate);
        context.startActivity(intent);
    }

    /**
     * index must be valid for urls. bind() calls this only with indices from its own loop over the
     * same list.
     */
    private void loadPhotoAt(ImageView photoView,
                             List<String> urls,
                             int index) {
        loadPhoto(photoView, urls.get(index));
    }

    /**
     * Applies the avatar transform with the generic photo placeholder. The courier header uses a
     * separate courier placeholder in bindOrder.
     */
    private void loadPhoto(ImageView photoView,
                           String url) {
        ImageLoader.with(context).load(url)
                .transform(new AvatarTransformation())
                .placeholder(R.drawable.photo_placeholder)
                .into(photoView);
    }

    /**
     * Builds CallCourierTappedEvent from order id, source application type, courier id and form
     * type. The courier must be non-null, as it is whenever the phone button is visible.
     */
    private void trackCopyPhone() {
        Analytics.track(new CallCourierTappedEvent(
                Long.toString(order.getOrderId()),
                order.getOrderSourceApplicationType(),
                Long.toString(order.getCourier().getId()),
                OrderFormEvents.FormType.Companion.fromOrderFormType(
                        order.getFormType()
                )
        ));
    }

    private void trackWhatsAppOpen() {
        Analytics.track(new WhatsAppTappedEvent(
                Long.toString(order.getOrderId()),
                order.getOrderSourceApplicationType(),
                Long.toString(order.getCourier().getId()),
                OrderFormEvents.FormType.Companion.fromOrderFormType(
                        order.getFormType()
                )
        ));
    }

    private void openWhatsApp(String phone) {
        WhatsAppHelperKt.openWhatsApp(context, phone);
    }

    /**
     * Header state, in priority order: an assigned courier, then a suspended order, then the
     * default title. Each branch sets the visibility of the phone, WhatsApp and contact views, so
     * a reused holder keeps no leftover state.
     */
    private void bindOrder(Order order) {
        boolean hasCourier = order.getCourier() != null;
        // Both conditions are required: the order needs a suspend-until time and the
        // SUSPENDED_ORDER_PLANNED status.
        boolean isSuspended = order.getSuspendedUntil() != null && order.getStatus().equals(Order.Status.SUSPENDED_ORDER_PLANNED);

        if (hasCourier) {
            // The courier name takes one line. The other branches allow more lines for longer
            // text.
            titleView.setMaxLines(1);
            final String courierDisplayName = order.getCourier().getName();
            final boolean isUrgent = order.getCourier().isUrgent();
            final String photoUrl = buildPhotoUrl(order);
            final String contactName = buildContactName(order.getCourier());
            // This flag only decides whether the WhatsApp button is shown. Calling is governed by
            // whether the phone is present below.
            final boolean phoneCallAllowed = appConfig.getClientLocal().isWhatsAppEnabled();
            titleView.setText(courierDisplayName);
            if (isUrgent) {
                urgentView.setText(context.getString(R.string.order_item_urgent_caption));
                urgentView.setVisibility(View.VISIBLE);
            } else urgentView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(contactName)) {
                contactNameView.setText(contactName);
                contactGroup.setVisibility(View.VISIBLE);
            } else contactGroup.setVisibility(View.GONE);

            PhoneNumber phone = order.getCourier().getPhone();
            // The WhatsApp button needs the raw number, so a masked phone hides it even when the
            // config flag is on.
            if (phoneCallAllowed && phone != null && !(phone instanceof PhoneNumber.Masked)) {
                whatsAppButton.setVisibility(View.VISIBLE);
            } else {
                whatsAppButton.setVisibility(View.GONE);
            }

            // A masked phone still shows the call button, but its number text is hidden.
            if (phone != null) {
                copyPhoneButton.setVisibility(View.VISIBLE);
                if (!(phone instanceof PhoneNumber.Masked)) {
                    // The number shown is formatted by the country phone mask provider, not taken
                    // from the raw value.
                    phoneView.setText(CountryPhoneMaskProvider.getProvider().getFormat().formatPhone(order.getCourier().getPhone()));
                    phoneView.setVisibility(View.VISIBLE);
                } else {
                    phoneView.setVisibility(View.GONE);
                }
            } else {
                phoneView.setVisibility(View.GONE);
                copyPhoneButton.setVisibility(View.GONE);
            }


            // Loads only when the built URL differs from the last successful one. For example,
            // rebinding the same courier after a successful load skips the request and keeps the
            // existing click listener.
            if (!Objects.equals(photoUrl, lastPhotoUrl)) {
                ImageLoader.with(context).load(photoUrl)
                        .transform(new AvatarTransformation())
                        .placeholder(R.drawable.courier_photo_placeholder)
                        .into(photoView, new Callback() {
                            private void openPhoto(String url, View view) {
                                PhotoActivity.start(context, url);
                            }

                            @Override
                            public void onSuccess() {
                                // Recording the URL only on success lets a failed load run again
                                // on the next bind.
                                lastPhotoUrl = photoUrl;
                                // The click listener is attached only after the photo loads, so
                                // tapping the placeholder does nothing.
                                photoView.setOnClickListener(v -> openPhoto(photoUrl, v));
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
            }

        } else if (isSuspended) {
            // The suspension message can run up to four lines.
            titleView.setMaxLines(Integer.MAX_VALUE);
            titleView.setMaxLines(4);
            // Fills the "time" placeholder with the suspend-until time, formatted by
            // DateFormatter.
            String suspendedMessage = translator.formatNamed(R.string.suspendDownloadOrMessage, new HashMap<String, String>() {{
                put("time", DateFormatter.getInstance().formatTime(order.getSuspendedUntil(), null));
            }});
            titleView.setText(suspendedMessage);

            phoneView.setVisibility(View.GONE);
            copyPhoneButton.setVisibility(View.GONE);
            whatsAppButton.setVisibility(View.GONE);
            contactGroup.setVisibility(View.GONE);
            // The contact name is cleared as well as hidden, so a reused holder does not keep an
            // earlier courier's name.
            contactNameView.setText(null);
        } else {
            // No courier and not suspended: the generic header is shown and every contact control
            // is hidden.
            titleView.setMaxLines(Integer.MAX_VALUE);
            titleView.setText(context.getString(R.string.order_item_header_default));
            phoneView.setVisibility(View.GONE);
            copyPhoneButton.setVisibility(View.GONE);
            whatsAppButton.setVisibility(View.GONE);
            contactGroup.setVisibility(View.GONE);
            contactNameView.setText(null);
        }
    }

    /**
     * Delegates to bindOrder. bind() calls this after the money, note and time-window rows are
     * set.
     */
    private void bindOrderDetails(Order order) {
        bindOrder(order);
    }

    /**
     * The courier's full name; "" when it is empty, which hides the contact group.
     */
    private String buildContactName(Courier courier) {
        return TextUtils.isEmpty(courier.getName()) ? "" : courier.getName();
    }

    /**
     * Creates a 32dp square photo view. The margin argument becomes the left margin, so a negative
     * value makes it overlap the previous photo.
     */
    private ImageView createPhotoView(int margin) {
        ImageView photo = new ImageView(context);
        photo.setId(View.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityHelper.dpToPx(32), DensityHelper.dpToPx(32));
        params.setMargins(margin, 0, 0, 0);
        photo.setLayoutParams(params);
        return photo;
    }

    /**
     * Creates the "more" tile: the same 32dp size as a photo, with the placeholder background and
     * a -8dp left margin so it overlaps the last photo.
     */
    private TextView createMoreView() {
        TextView more = new TextView(context);
        more.setId(View.generateViewId());
        more.setBackgroundResource(R.drawable.photo_placeholder);
        more.setText(translator.getString(R.string.main_list_header_extra_more));
        more.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityHelper.dpToPx(32), DensityHelper.dpToPx(32));
        params.setMargins(-DensityHelper.dpToPx(8), 0, 0, 0);
        more.setLayoutParams(params);
        return more;
    }

    /**
     * With resizing enabled, a non-empty URL such as "a/p.jpg" becomes "a/p.jpg?size=128". An
     * existing query gets "&size=128" appended instead. Null or empty URLs, or a disabled flag,
     * return the URL unchanged.
     */
    private String buildPhotoUrl(Order order) {
        final boolean sizeAllowed = appConfig.getClientLocal().isImageResizeEnabled();
        String url = order.getCourier().getPhotoUrl();
        if (sizeAllowed && url != null && !url.isEmpty()) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("size", imageSize.toString());
            return builder.build().toString();
        } else {
            return url;
        }
    }

    /**
     * Opens the report-problem service for this order. The button is hidden in every bind, so this
     * runs only if something else makes it visible.
     */
    private void onReportClick(View v) {
        Intent intent = new Intent(v.getContext(), ServiceActivity.class);
        intent.putExtra("ORDER_ID", order.getOrderId());
        intent.putExtra("SERVICE_TYPE", ServiceActivity.ServiceType.REPORT_PROBLEM.ordinal());
        v.getContext().startActivity(intent);
    }

    /**
     * The help button asks the listener to repeat the order.
     */
    private void onHelpClick(View v) {
        if (listener != null)
            listener.onRepeatOrderRequested();
    }

    private void onEditClick(View v) {
        // Opens the order editor in EDIT mode with the bound order object.
        ZenreRixActivity.start(v.getContext(), ZenreRixOrigin.EDIT, order);
    }

    /**
     * Asks the provider to prepare the order for editing, then opens the editor on the main
     * thread. If preparation fails, the error handler does nothing and the editor does not open.
     */
    private void onEditConfirmed(ZenreRixProvider2 zenreRixProvider, View v) {
        zenreRixProvider.prepareOrderForId(ZenreRixOrigin.EDIT, order.getOrderId())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(() -> onEditClick(v), throwable -> { })
                .isDisposed();
    }

    /**
     * Can be called at any time, because clicks read the field only when they happen.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Requires the order field to be set first. Its payment is read on the very first line.
     */
    @Override
    public void bind() {
        // timeView shows the order payment formatted by the shared money formatter.
        timeView.setText(Formatters.getInstance().getMoneyFormatter().format(order.getPayment()));
        timeView.setVisibility(View.VISIBLE);

        if (order != null) {
            // Shows a non-zero taking as "label: amount". Only the amount is coloured, using the
            // extra-price colour.
            if (!order.getTaking().isZero()) {
                String paid = Formatters.getInstance().getMoneyFormatter().format(order.getTaking());
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(translator.getString(R.string.order_item_taking));
                sb.append(": ");
                // The span starts right after "label: ". For example, with the label "Taking", the
                // span covers from offset 8 to the end, which is the amount only.
                int coloredPartStart = sb.length();
                sb.append(paid);
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.order_item_extra_price)), coloredPartStart, sb.length(), 0);
                paidFromView.setText(sb);
                paidFromView.setVisibility(View.VISIBLE);
            } else {
                paidFromView.setText(null);
                paidFromView.setVisibility(View.GONE);
            }

            // The back-payment row uses the same label-plus-coloured-amount layout, and is hidden
            // when the amount is zero.
            if (!order.getBackpaymentAmount().isZero()) {
                String returned = Formatters.getInstance().getMoneyFormatter().format(order.getBackpaymentAmount());
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(translator.getString(R.string.order_item_backpayment_amount));
                sb.append(": ");
                int coloredPartStart = sb.length();
                sb.append(returned);
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.order_item_extra_price)), coloredPartStart, sb.length(), 0);
                paidToView.setText(sb);
                paidToView.setVisibility(View.VISIBLE);
            } else {
                paidToView.setText(null);
                paidToView.setVisibility(View.GONE);
            }
        }

        // The ASAP badge is shown only when the order is AVAILABLE and its form type is ASAP.
        if (order.getStatus() == Order.Status.AVAILABLE && order.getFormType() == OrderFormType.ASAP) {
            asapView.setVisibility(View.VISIBLE);
            asapView.setText(translator.getString(R.string.ASAP));
        } else {
            asapView.setVisibility(View.GONE);
        }

        // Finds the current stop. The first unvisited address whose execution has started wins at
        // once. Otherwise it picks the unvisited address with the smallest non-null sequence below
        // the address count. Example: three addresses, none started, with unvisited sequences 2
        // then 1. The limit starts at 3, the first pick is 2, and the final pick is 1.
        OrderAddress lastNotCompletedAddress = null;
        int smallestOrder = order.getAddresses().size();
        for (OrderAddress address : order.getAddresses()) {
            boolean completed = address.isVisited();
            boolean current = address.isExecutionStarted();
            if (!completed && current) {
                lastNotCompletedAddress = address;
                break;
            }
            if (!completed && address.getSequence() != null && address.getSequence() < smallestOrder) {
                lastNotCompletedAddress = address;
                smallestOrder = address.getSequence();
            }
        }
        // For active orders the note of the current stop is shown, or hidden when there is none.
        // Other statuses show the last address's note.
        if ((order.getStatus() == Order.Status.ACTIVE || order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY)) {
            if (lastNotCompletedAddress != null && !TextUtils.isEmpty(lastNotCompletedAddress.getNote())) {
                noteView.setText(lastNotCompletedAddress.getNote());
                noteView.setVisibility(View.VISIBLE);
            } else {
                noteView.setVisibility(View.GONE);
            }
        } else if (order.getLastAddress() != null) {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(order.getLastAddress().getNote());
        }

        // The delivery window appears only for orders that are neither canceled nor completed, and
        // only when the current stop has both a from time and a to time.
        if ((order.getStatus() != Order.Status.CANCELED && order.getStatus() != Order.Status.COMPLETED)) {
            if (lastNotCompletedAddress != null && lastNotCompletedAddress.getDeliveryFrom() != null && lastNotCompletedAddress.getDeliveryTo() != null) {
                // Both times are formatted by DateFormatter and inserted in order into the
                // two-argument time-window string.
                String string = String.format(context.getResources().getString(R.string.order_item_timewindow_text), DateFormatter.getInstance().formatTime(lastNotCompletedAddress.getDeliveryFrom(), null), DateFormatter.getInstance().formatTime(lastNotCompletedAddress.getDeliveryTo(), null));
                timeWindowView.setText(string);
                timeWindowIconView.setVisibility(View.VISIBLE);
                timeWindowView.setVisibility(View.VISIBLE);
            } else {
                timeWindowIconView.setVisibility(View.GONE);
                timeWindowView.setVisibility(View.GONE);
            }
        } else {
            timeWindowIconView.setVisibility(View.GONE);
            timeWindowView.setVisibility(View.GONE);
        }

        // The header is bound after the stop-based rows.
        bindOrderDetails(order);

        if (order.isHelpAvailable()) {
            helpButton.setVisibility(View.VISIBLE);
        } else {
            helpButton.setVisibility(View.GONE);
        }
        cancelButton.setVisibility(View.VISIBLE);

        // Editability comes from the order. Clicking runs the asynchronous preparation in
        // onEditConfirmed.
        editButton.setVisibility(order.isEditable() ? View.VISIBLE : View.GONE);

        deliveryDateView.setText(dateTimeFormatter.print(order.getCreatedAt()));

        // The date and time rows are both hidden when createdAt is null.
        deliveryDateView.setVisibility(order.getCreatedAt() != null ? View.VISIBLE : View.GONE);
        deliveryTimeView.setVisibility(order.getCreatedAt() != null ? View.VISIBLE : View.GONE);

        // The matter text is shown only when it is non-empty and the form type is neither SAME_DAY
        // nor HYPERLOCAL.
        boolean showOptionalInfo = !TextUtils.isEmpty(order.getMatter()) && order.getFormType() != OrderFormType.SAME_DAY && order.getFormType() != OrderFormType.HYPERLOCAL;
        optionalTextView.setText(order.getMatter());
        optionalTextView.setVisibility(showOptionalInfo ? View.VISIBLE : View.GONE);
        optionalTextIconView.setVisibility(showOptionalInfo ? View.VISIBLE : View.GONE);

        // The comment row shows the insurance amount and is hidden when insurance is zero.
        boolean showComment = !order.getInsurance().isZero();
        commentView.setText(showComment ? Formatters.getInstance().getMoneyFormatter().format(order.getInsurance()) : null);
        commentView.setVisibility(showComment ? View.VISIBLE : View.GONE);
        commentIconView.setVisibility(showComment ? View.VISIBLE : View.GONE);
        // The address views show cargo dimensions. The value and its label appear together only
        // when the text is non-empty.
        addressView.setText(order.getCargoDimensions());
        addressView.setVisibility(TextUtils.isEmpty(order.getCargoDimensions()) ? View.GONE : View.VISIBLE);
        addressLabelView.setVisibility(TextUtils.isEmpty(order.getCargoDimensions()) ? View.GONE : View.VISIBLE);
        priceView.setText(order.getBackpaymentDetails());
        // The back-payment details are shown only when they are non-empty and the back-payment
        // amount is non-zero.
        boolean showPrice = !TextUtils.isEmpty(order.getBackpaymentDetails()) && !order.getBackpaymentAmount().isZero();
        priceView.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        priceIconView.setVisibility(showPrice ? View.VISIBLE : View.GONE);

        // The weight row appears when there is a label or a non-zero weight. The label is
        // preferred; otherwise the number is formatted through the weight_kg string.
        boolean showWeight = !TextUtils.isEmpty(order.getTotalWeightLabel()) || order.getTotalWeight() != 0;
        amountView.setVisibility(showWeight ? View.VISIBLE : View.GONE);
        amountIconView.setVisibility(showWeight ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(order.getTotalWeightLabel())) {
            amountView.setText(order.getTotalWeightLabel());
        } else {
            amountView.setText(String.format(context.getString(R.string.weight_kg), order.getTotalWeight()));
        }

        // getInstanceOrThrow requires the vehicle type provider to be initialized. The row is
        // hidden when no vehicle types exist or the id matches none.
        final VehicleType vehicleType = VehicleTypesProvider.getInstanceOrThrow().getVehicleType(order.getVehicleTypeId());
        final boolean hideVehicles = VehicleTypesProvider.getInstanceOrThrow().getAllVehicleTypes().isEmpty() || (vehicleType == null);
        vehicleTypeView.setVisibility(hideVehicles ? View.GONE : View.VISIBLE);
        vehicleIconView.setVisibility(hideVehicles ? View.GONE : View.VISIBLE);
        if (vehicleType != null) {
            vehicleTypeView.setText(vehicleType.getName());
        }

        // Rateable orders get a selectable bar with any existing rating pre-filled out of 5.
        // Otherwise the bar is read-only and shown only for a rating above 0.
        if (order.isRateable()) {
            ratingSeparatorView.setVisibility(View.VISIBLE);
            ratingLabelView.setVisibility(View.VISIBLE);
            ratingView.setSelectionEnabled(true);
            if (order.getRating() != null) ratingView.setRate(order.getRating(), 5);
        } else {
            ratingLabelView.setVisibility(View.GONE);
            ratingView.setSelectionEnabled(false);
            if (order.getRating() != null && order.getRating() > 0) {
                ratingSeparatorView.setVisibility(View.VISIBLE);
                ratingView.setRate(order.getRating(), 5);
            } else {
                ratingSeparatorView.setVisibility(View.GONE);
            }
        }

        // Each known payment method maps to a label. Any other enum value throws, so adding a
        // payment method needs a case here.
        if (order.getPaymentMethod() != null) {
            int rs;
            switch (order.getPaymentMethod()) {
                case CASH:
                    rs = R.string.cash;
                    break;
                case BANK_CARD:
                    rs = R.string.bank_card;
                    break;
                case LEGAL_ENTITY:
                    rs = R.string.payment_by_organization;
                    break;
                case PAYMENT_SYSTEM:
                    rs = R.string.card_to_card;
                    break;
                default:
                    throw new RuntimeException("unknown payment type");
            }
            paymentTypeView.setText(rs);
        }
        paymentTypeView.setVisibility(order.getPaymentMethod() != null ? View.VISIBLE : View.GONE);
        paymentIconView.setVisibility(order.getPaymentMethod() != null ? View.VISIBLE : View.GONE);

        // The report button is hidden in every bind.
        reportButton.setVisibility(View.GONE);

        // The separator follows the visibility of the action buttons and the rating separator, so
        // it must be computed after all of them are set.
        boolean separatorVisible = editButton.getVisibility() == View.VISIBLE ||
                cancelButton.getVisibility() == View.VISIBLE ||
                reportButton.getVisibility() == View.VISIBLE ||
                helpButton.getVisibility() == View.VISIBLE ||
                ratingSeparatorView.getVisibility() == View.VISIBLE;

        if (separatorVisible) {
            separatorView.setVisibility(View.VISIBLE);
        } else {
            separatorView.setVisibility(View.GONE);
        }

        // The photo container is hidden in every bind. Assignment photos go into photosLayout
        // instead.
        photoContainer.setVisibility(View.GONE);
        // With a courier assignment, the extra layout with photos and a completion time replaces
        // the main layout.
        CourierAssignment assignment = order.getCourierAssigment();
        if (assignment != null) {
            mainLayout.setVisibility(View.GONE);
            extraLayout.setVisibility(View.VISIBLE);

            photosTitleView.setText(translator.getString(R.string.report_photos_button));

            List<String> photos = assignment.getCourierPhotoUrls();
            // The photo row is rebuilt only when photos exist. removeAllViews drops the views
            // added by a previous bind.
            if (photos.size() > 0) {
                photosLayout.removeAllViews();
                for (int i = 0; i < photos.size(); i++) {
                    // The first photo gets a 16dp left margin and later ones -8dp, so they overlap
                    // in a stack. A single "more" tile follows the last photo.
                    ImageView photo = createPhotoView(i == 0 ? DensityHelper.dpToPx(16) : -DensityHelper.dpToPx(8));
                    photosLayout.addView(photo);
                    final int index = i;
                    // Loading is posted to the view's queue, so it runs after the view has been
                    // added. The index is copied into a final local for the lambda.
                    photo.post(() -> loadPhotoAt(photo, photos, index));
                }
                TextView more = createMoreView();
                photosLayout.addView(more);
            }

            DateTime assignedAt = assignment.getDateTime();
            if (assignedAt != null) {
                // Counts days between today and the assignment date, both in the region's time
                // zone. For example, an assignment from yesterday gives -1, so the date part is
                // shown.
                int days = Integer.valueOf(Days.daysBetween(
                        DateTime.now(RegionsProvider.getInstance().getTimeZone()).toLocalDate(),
                        assignedAt.withZone(RegionsProvider.getInstance().getTimeZone()).toLocalDate())
                        .getDays());
                // The date part is shown only when the assignment is not from today
                String dateString = Math.abs(days) != 0
                        ? DateFormatter.getInstance().format(DateFormatter.Format.DATE_SMART, assignedAt, null)
                        : "";
                String timeString = DateFormatter.getInstance().formatTime(assignedAt, null);
                // The result is lowercased and trimmed, which strips from the ends any whitespace
                // left when the day value is empty.
                String date = translator.formatNamed(R.string.add_order_completed_datetime,
                        new HashMap<String, String>() {{
                            put("day", dateString);
                            put("time", timeString);
                        }}).toLowerCase().trim();
                // The decorated date/time fills the "datetime" placeholder of the HTML-formatted
                // completion message.
                CharSequence msg = translator.formatHtmlNamed(R.string.add_order_completed_ago,
                        new HashMap<String, CharSequence>() {{
                            put("datetime", transformation.format(date));
                        }});
                // The line height is set to 21dp before the message text is set.
                TextViewCompat.setLineHeight(ratingTextView, DensityHelper.dpToPx(21));
                ratingTextView.setText(msg);
            }
        } else {
            // Without an assignment, the main layout is shown and the extra block is hidden.
            mainLayout.setVisibility(View.VISIBLE);
            extraLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the owner of this holder to handle the repeat and cancel actions.
     */
    public interface OrderActionListener {
        void onRepeatOrderRequested();

        void onCancelRequested();
    }
}
