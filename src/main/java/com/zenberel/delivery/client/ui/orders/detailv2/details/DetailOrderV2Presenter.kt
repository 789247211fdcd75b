/*
 * Drives the order details screen by reading the current order from the router on every access,
 * turning it into texts, labels and items, and pushing them into the Moxy view state, one section
 * per private method. onFirstViewAttach subscribes to updates of that order and calls renderOrder
 * on each one. renderOrder then runs the header, action buttons, courier block, info list, notes,
 * documents and address list in that order. Two pieces of screen state live here and outlive
 * renders: which address cards are expanded, keyed by position, and a flag that blocks parallel
 * document downloads. Click handlers forward to the router, open the dialer or WhatsApp on the
 * view, or rebuild a section after changing that state. Dates are formatted in the order's region
 * time zone, falling back to the current region when the order's region is not found.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.net.Uri
import app.logging.LogFacade
import app.phone.CountryProvider2
import app.resources.DrawableIds
import app.resources.StringResIds
import clipboard.ClipboardProvider
import time.Clock
import com.zenberel.delivery.client.model.document.DocumentDownloader
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AdditionalAddressInfoItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AdditionalAddressInfoItemType
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem.Cancelled
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem.Finished
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem.Loading
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowItem.Step
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem
import com.zenberel.utils.formatMinutes
import com.zenberel.utils.isToday
import currency.CurrencyFormatProvider
import java.util.concurrent.TimeUnit
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.roundDateTimeToHalfHour
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ActiveOpenedEvent
import ru.mibetec.model.analytics.events.CallCourierTappedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.WhatsAppTappedEvent
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import schedulers.SchedulerProvider

class DetailOrderV2Presenter(
    private val rootCoordinator: DetailOrderV2Router,
    private val containerCoordinator: DetailOrderV2ProgressView,
    private val strings: StringProvider,
    private val dateFormatter: DateFormatter2,
    private val appConfigProvider: AppConfigRepository,
    private val orderProvider: OrderRepository,
    private val phoneFormatProvider: CountryProvider2,
    private val clipboardProvider: ClipboardProvider,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val fullscreenMode: Boolean,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val documentProvider: DocumentDownloader,
    private val clock: Clock,
    private val regionsProvider: RegionRepository,
) : BaseMoxyPresenter<DetailOrderV2View>() {
    /**
     * True only while a document download is in flight; downloadAndOpenDocument is the only method
     * that reads or writes it.
     */
    private var isDocumentLoading = false
    /**
     * Expanded state of address cards, keyed by position in order.addresses. A missing key counts
     * as collapsed, and entries persist across re-renders, so they match the right card only while
     * the address order stays the same.
     */
    private val expandedAddresses = mutableMapOf<Int, Boolean>()

    /**
     * Read from the router on every access rather than cached, so each render and each click
     * handler see whatever order the router holds at that moment.
     */
    private val order: Order
        get() = rootCoordinator.order

    /**
     * Builds the suffix appended to the street address from entrance, apartment and floor,
     * skipping null or empty parts. With entrance 3 and apartment 12 the parts are "3 <house
     * suffix>" and "12 <flat suffix>", joined with a leading ", " into ", 3 <house suffix>, 12
     * <flat suffix>". With no parts the result is an empty string, so the address shows unchanged.
     */
    private fun buildAddressLine(address: OrderAddress): String {
        val parts = mutableListOf<String>()
        if (!address.entranceNumber.isNullOrEmpty()) {
            parts.add(address.entranceNumber + " " + strings.getString(StringResIds.address_house_suffix))
        }

        if (!address.apartmentNumber.isNullOrEmpty()) {
            parts.add(address.apartmentNumber + " " + strings.getString(StringResIds.address_flat_suffix))
        }

        if (!address.floorNumber.isNullOrEmpty()) {
            parts.add(address.floorNumber + " " + strings.getString(StringResIds.address_building_suffix))
        }

        return parts.joinToString(", ", if (parts.isNotEmpty()) ", " else "")
    }

    /**
     * Edit and repeat buttons are exclusive and decided by isEditable alone. The extra actions
     * button appears when the order is editable or cancelable, so a cancelable but non-editable
     * order shows both the repeat and the extra actions buttons.
     */
    private fun updateActionButtons() {
        if (order.isEditable) {
            viewState.appendEditButton(strings.getString(StringResIds.order_edit_title))
            viewState.hideRepeatButton()
        } else {
            viewState.appendRepeatButton(strings.getString(StringResIds.order_not_editable_description))
            viewState.hideEditButton()
        }

        if (order.isEditable || order.isCancelable) {
            viewState.appendAdditionalActionsButton()
        } else {
            viewState.hideAdditionalActionsButton()
        }
    }

    /**
     * Rebuilds the whole address list from scratch, which is why the expand and collapse handlers
     * call it again after changing expandedAddresses. Each card gets extra rows in a fixed order:
     * delivery date or window, phone, buyout, taking, note, contact person, cash voucher notice,
     * paid waiting, then the photo or signature download row.
     */
    private fun showAddresses() {
        // Same time zone lookup as in the other formatting methods: the order's region when found,
        // otherwise the current region.
        val timeZone = regionsProvider.findRegion(order.regionId)?.dateTimeZone
            ?: regionsProvider.currentRegion.dateTimeZone
        // Iterates over a copy of the address list; the index from mapIndexed is stored in each
        // item and later used by the click handlers to look the address up again.
        viewState.refreshAddressSection(
            ArrayList(order.addresses).mapIndexed { index, orderAddress ->
                AddressViewItem(
                    address = orderAddress.address + buildAddressLine(orderAddress),
                    additionalInfo = mutableListOf<AdditionalAddressInfoItem>().apply {
                        val deliveryDate = orderAddress.visitedDateTime

                        // A visited address with a recorded visit time shows when it was
                        // delivered: a visit from today uses the date-time format, an older one
                        // the smart date format. Any other address shows its planned delivery
                        // window instead.
                        if (orderAddress.isVisited && deliveryDate != null) {
                            add(
                                AdditionalAddressInfoItem(
                                    strings.getString(StringResIds.address_delivery_date_label),
                                    if (deliveryDate.isToday()) {
                                        dateFormatter.formatDateTime(
                                            deliveryDate,
                                            timeZone
                                        )
                                    } else {
                                        dateFormatter.formatDate(
                                            DateFormatter.Format.DATE_SMART,
                                            deliveryDate,
                                            timeZone
                                        )
                                    },
                                    type = AdditionalAddressInfoItemType.INFO
                                )
                            )
                        } else {
                            val timeFrom = orderAddress.deliveryFrom
                            val timeTo = orderAddress.deliveryTo

                            // The window text has three shapes: both bounds give date, from and
                            // to; a single bound gives date and that one time; no bounds give no
                            // row. The date part comes from the bound after
                            // roundDateTimeToHalfHour, while the times use the unrounded local
                            // times.
                            val timeText =
                                if (timeFrom != null && timeTo != null) {
                                    val date = dateFormatter.formatDateTime(
                                        DateFormatter.Format.DATE_SHORTEST_SMART,
                                        timeFrom.toLocalDateTime().roundDateTimeToHalfHour()
                                    )

                                    strings.formatNamed(
                                        StringResIds.address_time_range_pattern,
                                        mapOf(
                                            "date" to date,
                                            "from" to dateFormatter.formatTime(timeFrom.toLocalTime()),
                                            "to" to dateFormatter.formatTime(timeTo.toLocalTime()),
                                        )
                                    )
                                } else if (timeFrom != null) {
                                    val date = dateFormatter.formatDateTime(
                                        DateFormatter.Format.DATE_SHORTEST_SMART,
                                        timeFrom.toLocalDateTime().roundDateTimeToHalfHour()
                                    )

                                    String.format(
                                        strings.formatNamed(
                                            StringResIds.address_time_from_pattern,
                                            mapOf(
                                                "date" to date,
                                                "time" to dateFormatter.formatTime(timeFrom.toLocalTime()),
                                            )
                                        )
                                    )
                                } else if (timeTo != null) {
                                    val date = dateFormatter.formatDateTime(
                                        DateFormatter.Format.DATE_SHORTEST_SMART,
                                        timeTo.toLocalDateTime().roundDateTimeToHalfHour()
                                    )

                                    String.format(
                                        strings.formatNamed(
                                            StringResIds.address_time_to_pattern,
                                            mapOf(
                                                "date" to date,
                                                "time" to dateFormatter.formatTime(timeTo.toLocalTime()),
                                            )
                                        )
                                    )
                                } else {
                                    null
                                }

                            // The time row is added only when at least one bound produced text.
                            timeText?.let {
                                add(
                                    AdditionalAddressInfoItem(
                                        strings.getString(StringResIds.address_time_label),
                                        it,
                                        type = AdditionalAddressInfoItemType.PHONE,
                                    )
                                )
                            }
                        }

                        // The phone row is added for every address, whichever branch above ran.
                        add(
                            AdditionalAddressInfoItem(
                                strings.getString(StringResIds.address_phone_label),
                                phoneFormatProvider.format.formatPhone(orderAddress.phoneNumber),
                                type = AdditionalAddressInfoItemType.PHONE,
                                iconRes = DrawableIds.ic_phone
                            )
                        )

                        // Buyout and taking rows appear only for non-null positive amounts; zero
                        // or negative values add nothing.
                        orderAddress.buyout?.let {
                            if (it.isPositive()) {
                                add(
                                    AdditionalAddressInfoItem(
                                        strings.getString(StringResIds.address_buyout_label),
                                        currencyFormatProvider.currencyFormatUtils.formatMoney(it),
                                        type = AdditionalAddressInfoItemType.INFO,
                                    )
                                )
                            }
                        }

                        orderAddress.taking?.let {
                            if (it.isPositive()) {
                                add(
                                    AdditionalAddressInfoItem(
                                        strings.getString(StringResIds.address_taking_label),
                                        currencyFormatProvider.currencyFormatUtils.formatMoney(it),
                                        type = AdditionalAddressInfoItemType.INFO,
                                    )
                                )
                            }
                        }
                        // Note and contact person rows appear only when their text is non-null and
                        // non-empty.
                        if (!orderAddress.note.isNullOrEmpty()) add(
                            AdditionalAddressInfoItem(
                                strings.getString(StringResIds.address_comment_label),
                                orderAddress.note,
                                type = AdditionalAddressInfoItemType.INFO,
                            )
                        )


                        if (!orderAddress.contactPerson.isNullOrEmpty()) add(
                            AdditionalAddressInfoItem(
                                strings.getString(StringResIds.address_contact_name_label),
                                orderAddress.contactPerson,
                                type = AdditionalAddressInfoItemType.INFO,
                            )
                        )

                        if (orderAddress.isCodCashVoucherRequired) {
                            add(
                                AdditionalAddressInfoItem(
                                    null,
                                    strings.getString(StringResIds.address_document_required),
                                    DrawableIds.ic_document, type = AdditionalAddressInfoItemType.INFO,
                                )
                            )
                        }

                        // Adds at most one paid waiting row; createCashItem decides whether it
                        // exists.
                        createCashItem(orderAddress)?.let { add(it) }

                        // The download row appears when a photo, a signature or both exist;
                        // onAddressCommentClick then opens the signature in preference to the
                        // photo.
                        if (!(orderAddress.photoUrl.isNullOrEmpty() &&
                                    orderAddress.signatureUrl.isNullOrEmpty())
                        ) {
                            add(
                                AdditionalAddressInfoItem(
                                    null,
                                    strings.getString(StringResIds.address_download_photo_or_sign),
                                    type = AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN,
                                )
                            )
                        }
                    },
                    estimatedArrivalTime = orderAddress.deliveryFrom?.let { timeFrom ->
                        val timeTo = orderAddress.deliveryTo
                        // The arrival interval is built only for addresses whose execution has
                        // started and that have both bounds; deliveryFrom is already non-null at
                        // this point.
                        if (orderAddress.isExecutionStarted && timeTo != null) {
                            // The raw template is read only to find where {startTime} sits, and
                            // the formatted text is cut at that same index into label and value.
                            // The template must contain the tag, and the text before it must keep
                            // its length through formatting; an index of -1 would make subSequence
                            // throw.
                            val templateText = strings.getString(StringResIds.address_time_interval_pattern)

                            val startTimeTag = "{startTime}"
                            val startTimeIndex = templateText.indexOf(startTimeTag)

                            strings.formatHtmlNamed(
                                StringResIds.address_time_interval_pattern,
                                mapOf(
                                    "startTime" to dateFormatter.formatDateTime(
                                        timeFrom,
                                        timeZone
                                    ),
                                    "finishTime" to dateFormatter.formatDateTime(
                                        timeTo,
                                        timeZone
                                    )
                                )
                            ).let {
                                LabeledText(
                                    it.subSequence(0, startTimeIndex),
                                    it.subSequence(startTimeIndex, it.length),
                                    false
                                )
                            }
                        } else {
                            null
                        }
                    },
                    visited = orderAddress.isVisited,
                    showLeftLine = order.addresses.size != index + 1,
                    expanded = expandedAddresses[index] == true,
                    index = index,
                )
            }
        )
    }

    /**
     * Fills the courier block after hiding all of its widgets, so each state shows only the
     * widgets it needs.
     */
    private fun showCourierInfo() {
        resetViewState()
        // A planned courier applies only when the order has a suspension date and is in one of the
        // two planned statuses. It is consulted only when no courier is assigned.
        val isNotPlannedCourier = order.suspendedUntil != null && (order.status ==
                Order.Status.SUSPENDED_ORDER_PLANNED || order.status == Order.Status.PLANNED)

        val isOrderCompleted = order.status == Order.Status.COMPLETED

        order.courier?.let { courier ->
            viewState.setCouriersName(courier.name)
            // The avatar falls back to a placeholder when buildPhotoUrl returns null.
            buildPhotoUrl()?.let { url ->
                viewState.setCourierAvatar(url)
            } ?: run {
                viewState.showCourierAvatarPlaceholder()
            }

            if (courier.isDeafMute) {
                viewState.showDeafMuteIcon()
                viewState.setCourierLabel(strings.getString(StringResIds.courier_own_message))
            } else {
                viewState.setCourierLabel(strings.getString(StringResIds.courier_message))
            }

            val courierCallEnabled = appConfigProvider.clientLocal.isCourierCallEnabled

            // Completed orders show rating instead of call controls. A rateable order gets the
            // rate button and an empty label. Otherwise a rating above zero fills the pattern, so
            // rating 5 gives score "5", and a null or zero rating gives an empty label.
            if (isOrderCompleted) {
                val address = if (order.isRateable) {
                    viewState.showRateButton(strings.getString(StringResIds.order_rate_title))
                    ""
                } else {
                    if ((order.rating ?: 0) > 0) {
                        strings.formatNamed(
                            StringResIds.order_rating_pattern,
                            mapOf("score" to (order.rating.toString()))
                        )
                    } else {
                        ""
                    }
                }

                viewState.showRateLabel(address)
            } else if (courier.phone == null || order.status == Order.Status.CANCELED) {
                // Without a phone, or for a cancelled order, the block ends after name, avatar and
                // label, with no call controls.
                return@let
            } else {
                // The call button shows for any phone. The number, copy button and WhatsApp button
                // need an unmasked phone; the number and copy button also need formatPhone to
                // return a value, and WhatsApp also needs courier calls enabled in the client
                // config.
                viewState.showCallButton()
                if (courier.phone !is PhoneNumber.Masked) {
                    phoneFormatProvider.format.formatPhone(courier.phone)?.let {
                        viewState.setCouriersPhone(it)
                        viewState.showCopyPhoneButton()
                    }

                    if (courierCallEnabled) {
                        viewState.showWhatsappButton()
                    }
                }
            }
        } ?: run {
            // With no courier, the planned state is used when the planned condition above holds
            // and a courier assignment exists; every other case shows the searching label through
            // showLoadError.
            if (isNotPlannedCourier && order.courierAssigment != null) {
                showPlannedState()
            } else {
                showLoadError()
            }
        }
    }

    /**
     * Shows the documents button when any of the four document sources is present;
     * updateDocumentItems checks the same four sources to build the dialog list.
     */
    private fun updateDocumentsSection() {
        if (order.itineraryDocumentUrl.isNullOrEmpty()
            && order.waybillDocumentUrl.isNullOrEmpty()
            && order.selfEmployedReceiptList.isNullOrEmpty()
            && order.backpaymentPhotoUrl.isNullOrEmpty()
        ) {
            viewState.hideDownloadDocumentsButton()
        } else {
            viewState.showDownloadDocumentsButton(strings.getString(StringResIds.order_documents_title))
        }
    }

    /**
     * Sets the header time for the active address: its estimated arrival time when known,
     * otherwise its delivery window. No active address, a missing bound or a cancelled order
     * clears it.
     */
    private fun showTimeInterval(activeAddress: OrderAddress?) {
        val timeZone = regionsProvider.findRegion(order.regionId)?.dateTimeZone
            ?: regionsProvider.currentRegion.dateTimeZone

        val timeFrom = activeAddress?.deliveryFrom
        val timeTo = activeAddress?.deliveryTo
        if (activeAddress != null && timeFrom != null && timeTo != null && order.status != Order.Status.CANCELED) {
            val estimatedTime = activeAddress.estimatedArrivalTime

            if (estimatedTime != null) {
                // Label and value are split at the first ~ in the raw template, under the same
                // conditions as the {startTime} split in showAddresses.
                val templateText = strings.getString(StringResIds.order_estimated_time_pattern)

                val estimatedTimeTag = "~"
                val estimatedTimeIndex = templateText.indexOf(estimatedTimeTag)

                viewState.setEstimatedTime(
                    strings
                        .formatHtmlNamed(
                            StringResIds.order_estimated_time_pattern,
                            mapOf("time" to dateFormatter.formatDateTime(estimatedTime, timeZone))
                        )
                        .let {
                            LabeledText(
                                it.subSequence(0, estimatedTimeIndex),
                                it.subSequence(estimatedTimeIndex, it.length),
                                false
                            )
                        }
                )
            } else {
                val templateText = strings.getString(StringResIds.address_time_interval_pattern)

                val startTimeTag = "{startTime}"
                val startTimeIndex = templateText.indexOf(startTimeTag)

                viewState.setEstimatedTime(
                    strings
                        .formatHtmlNamed(
                            StringResIds.address_time_interval_pattern,
                            mapOf(
                                "startTime" to dateFormatter.formatDateTime(timeFrom, timeZone),
                                "finishTime" to dateFormatter.formatDateTime(timeTo, timeZone),
                            )
                        )
                        .let {
                            LabeledText(
                                it.subSequence(0, startTimeIndex),
                                it.subSequence(startTimeIndex, it.length),
                                false
                            )
                        }
                )
            }
        } else {
            viewState.setNoEstimatedTime()
        }
    }

    private fun showOrderHeader() {
        viewState.setOrderPrice(currencyFormatProvider.currencyFormatUtils.formatMoney(order.payment))

        // Fullscreen mode hides the order number instead of setting it.
        if (!fullscreenMode) {
            viewState.setOrderNumber(
                strings.formatNamed(
                    StringResIds.order_number_pattern,
                    mapOf("orderNumber" to order.name)
                )
            )
        } else {
            viewState.hideOrderNumber()
        }

        showStatusText(order.status)

        if (order.isReturnInProgress) {
            viewState.setReturnInProgress(strings.getString(StringResIds.order_return_in_progress))
        } else {
            viewState.setReturnInProgress("")
        }

        // The last active address wins when several are active; its one-based position is what
        // setActivePoint receives.
        val activeAddress = order.addresses.lastOrNull { it.isExecutionStarted }

        showTimeInterval(activeAddress)

        // Finished orders hide the current address in both branches. An open order shows the
        // active address, or the last address when none is active. Both cases need a non-null
        // address string, and the second also needs a non-empty list, as the !! assertions throw
        // otherwise.
        if (activeAddress != null) {
            if (order.status == Order.Status.COMPLETED || order.status == Order.Status.CANCELED) {
                viewState.hideCurrentAddress()
                viewState.setNoActivePoint()
            } else {
                viewState.setCurrentAddress(activeAddress.address!!)
                viewState.setActivePoint(order.addresses.indexOf(activeAddress) + 1)
            }
        } else {
            viewState.setNoActivePoint()
            if (order.status == Order.Status.COMPLETED || order.status == Order.Status.CANCELED) {
                viewState.hideCurrentAddress()
            } else {
                viewState.setCurrentAddress(order.addresses.lastOrNull()!!.address!!)
            }
        }
    }

    /**
     * Builds the info list in a fixed order: creation date, form type, vehicle or weight, matter,
     * insurance, payment and backpayment details. The weight or vehicle row and the payment row
     * are always added; the others depend on their source value.
     */
    private fun showOrderInfoItems() {
        val timeZone = regionsProvider.findRegion(order.regionId)?.dateTimeZone
            ?: regionsProvider.currentRegion.dateTimeZone

        val items = mutableListOf<OrderInfoItem>().apply {
            order.createdAt?.let { createdAt ->
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_created_at_label),
                        dateFormatter.formatDate(
                            DateFormatter.Format.DATE_TIME_LONG,
                            createdAt,
                            timeZone
                        )
                    )
                )
            }

            order.formType?.let { formType ->
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_form_type_label),
                        when (formType) {
                            OrderFormType.ASAP -> strings.getString(StringResIds.form_type_asap)
                            OrderFormType.STANDARD -> strings.getString(StringResIds.form_type_standard)
                            // The same-day text names the tariff's delivery interval hours,
                            // defaulting to 4 when the config has none.
                            OrderFormType.SAME_DAY -> strings.formatNamed(
                                StringResIds.form_type_same_day_pattern,
                                mapOf(
                                    "hours" to (appConfigProvider.serverLocal
                                        .currentSameDayTariff.deliveryIntervalHours ?: 4).toString()
                                )
                            )

                            OrderFormType.HYPERLOCAL -> strings.getString(StringResIds.form_type_hyperlocal)
                            else -> formType.label
                        }
                    )
                )
            }

            // When the vehicle type repository has data, only the weight row is added. Otherwise a
            // vehicle row is added: a non-empty vehicle name fills the pattern with the type and
            // the lowercased weight, so "Van" and "Up To 500 KG" give "Van" and "up to 500 kg". No
            // name falls back to the plain weight label. Both branches require totalWeightLabel to
            // be non-null.
            if (vehicleTypesProvider.hasData()) {
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_weight_label),
                        order.totalWeightLabel!!
                    )
                )
            } else {
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_vehicle_label),
                        (vehicleTypesProvider.getVehicleType(order.vehicleTypeId)?.name ?: "")
                            .takeIf { it.isNotEmpty() }?.let {
                                strings.formatNamed(
                                    StringResIds.order_vehicle_with_weight_pattern,
                                    mapOf(
                                        "type" to it,
                                        "weight" to order.totalWeightLabel!!.lowercase()
                                    )
                                )
                            } ?: order.totalWeightLabel!!
                    )
                )
            }

            if (!order.matter.isNullOrEmpty()) {
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_matter_label), order.matter!!
                    )
                )
            }

            // Buyout, taking, insurance and waiting fee are shown only when the amount is positive;
            // the same test is used in all four places.
            if (order.insurance.isPositive()) {
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_insurance_label),
                        currencyFormatProvider.currencyFormatUtils.formatMoney(order.insurance)
                    )
                )
            }

            add(
                OrderInfoItem(
                    strings.getString(StringResIds.order_payment_label),
                    when (order.paymentMethod) {
                        // Cash names the first address marked as the payment point, or an empty
                        // string when none is marked. Card and payment system share the configured
                        // provider title, which is empty when none is configured.
                        PaymentMethod.CASH -> strings.formatNamed(
                            StringResIds.payment_cash_pattern,
                            mapOf("address" to (order.addresses.firstOrNull { it.isOrderPaymentHere }?.address
                                ?: ""))
                        )

                        PaymentMethod.BANK_CARD, PaymentMethod.PAYMENT_SYSTEM -> strings.formatNamed(
                            StringResIds.payment_system_pattern,
                            mapOf("system" to (appConfigProvider.serverLocal.orderPaymentProvider?.title
                                ?: ""))
                        )

                        PaymentMethod.LEGAL_ENTITY -> strings.getString(StringResIds.payment_legal_entity)
                    }
                )
            )

            if (!order.backpaymentDetails.isNullOrEmpty()) {
                add(
                    OrderInfoItem(
                        strings.getString(StringResIds.order_backpayment_details_label),
                        order.backpaymentDetails!!,
                    )
                )
            }
        }

        if (items.isNotEmpty()) {
            viewState.showOrderInfo(items, strings.getString(StringResIds.order_info_title))
        } else {
            viewState.hideOrderInfo()
        }
    }

    /**
     * Visibility depends only on whether any address carries a non-empty note.
     */
    private fun updateNotesSection() {
        viewState.hideShareTrackingLinkButton()
        if (order.addresses.any { !it.note.isNullOrEmpty() }) {
            viewState.showShareTrackingLinkButton(strings.getString(StringResIds.order_notes_title))
        } else {
            viewState.hideShareTrackingLinkButton()
        }
    }

    /**
     * Maps a status to an icon and a text. Statuses outside the listed ones leave the view's
     * status as it was, because setOrderStatus runs only when both values are found.
     */
    private fun showStatusText(status: Order.Status) {
        val timeZone = regionsProvider.findRegion(order.regionId)?.dateTimeZone
            ?: regionsProvider.currentRegion.dateTimeZone
        val iconId = when (status) {
            Order.Status.PLANNED,
            Order.Status.DELAYED,
            Order.Status.AVAILABLE,
            Order.Status.NEW,
            Order.Status.REACTIVATED,
            Order.Status.SUSPENDED_ORDER_PLANNED -> DrawableIds.ic_status_pending
            Order.Status.ACTIVE,
            Order.Status.COURIER_IS_ON_HIS_WAY -> DrawableIds.ic_status_active
            Order.Status.COMPLETED, Order.Status.CANCELED -> DrawableIds.ic_status_finished
            else -> null
        }

        val statusText = when (status) {
            Order.Status.NEW, Order.Status.REACTIVATED -> strings.getString(StringResIds.status_new)
            Order.Status.AVAILABLE -> strings.getString(StringResIds.status_available)
            Order.Status.DELAYED -> strings.getString(StringResIds.status_delayed)
            Order.Status.ACTIVE -> strings.getString(StringResIds.status_active)
            // Requires suspendedUntil for this status. A date of today uses the time-only pattern;
            // other days add the smart date.
            Order.Status.SUSPENDED_ORDER_PLANNED -> {
                val date = order.suspendedUntil!!
                if (date.isToday()) {
                    strings.formatNamed(
                        StringResIds.status_suspended_today_pattern,
                        mapOf("time" to dateFormatter.formatDateTime(date, timeZone))
                    )
                } else {
                    strings.formatNamed(
                        StringResIds.status_suspended_pattern,
                        mapOf(
                            "date" to dateFormatter.formatDate(
                                DateFormatter.Format.DATE_SMART,
                                date,
                                timeZone
                            ),
                            "time" to dateFormatter.formatDateTime(date, timeZone)
                        )
                    )
                }
            }

            // Requires a courier assignment with a date time, formatted the same way as the
            // suspended case.
            Order.Status.PLANNED -> {
                val date = order.courierAssigment!!.dateTime!!
                if (date.isToday()) {
                    strings.formatNamed(
                        StringResIds.status_planned_today_pattern,
                        mapOf("time" to dateFormatter.formatDateTime(date, timeZone))
                    )
                } else {
                    strings.formatNamed(
                        StringResIds.status_planned_pattern,
                        mapOf(
                            "date" to dateFormatter.formatDate(
                                DateFormatter.Format.DATE_SMART,
                                date,
                                timeZone
                            ),
                            "time" to dateFormatter.formatDateTime(date, timeZone)
                        )
                    )
                }
            }

            // Requires finishedAt, shown in the medium date format.
            Order.Status.COMPLETED -> {
                strings.formatNamed(
                    StringResIds.status_completed_pattern,
                    mapOf("date" to dateFormatter.formatDate(
                        DateFormatter.Format.DATE_MEDIUM,
                        order.finishedAt!!,
                        timeZone
                    ))
                )
            }

            Order.Status.CANCELED -> strings.getString(StringResIds.status_canceled)
            Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(StringResIds.status_courier_on_the_way)
            else -> null
        }

        if (iconId != null && statusText != null) {
            viewState.setOrderStatus(statusText, iconId)
        }
    }

    /**
     * Downloads on the io scheduler and shows progress through the transformer's two callbacks.
     * The file goes to the router to attach, and any failure is reported through the router's
     * error message. The subscription is disposed when the presenter is destroyed.
     */
    private fun downloadAndOpenDocument(url: String) {
        // The flag guards against starting a second download; it is set when a download starts
        // and cleared in the finally step here.
        if (!isDocumentLoading) {
            isDocumentLoading = true
            documentProvider.downloadDocument(url)
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    DelayedProgressSingleTransformer(
                        { viewState.showDocumentLoadingProgress() },
                        { viewState.hideDocumentLoadingProgress() }
                    )
                )
                .doFinally { isDocumentLoading = false }
                .subscribe(
                    { file -> rootCoordinator.attachFile(file) },
                    { rootCoordinator.showError(strings.getString(StringResIds.document_download_error)) }
                )
                .addUntilDestroy()
        }
    }

    /**
     * Expects a courier and is called only from the courier branch of showCourierInfo. It returns
     * null without a photo URL. With resizing enabled and a non-empty URL, a size query of 128 is
     * appended, so /p.jpg becomes /p.jpg?size=128; otherwise the URL is returned as is.
     */
    private fun buildPhotoUrl(): String? {
        val isImageResizingEnabled = appConfigProvider.clientLocal.isImageResizeEnabled

        order.courier!!.let { courier ->
            courier.photoUrl?.let { photo ->
                return if (isImageResizingEnabled && photo.isNotEmpty()) {
                    Uri.parse(photo).buildUpon().appendQueryParameter("size", "128")
                        .build().toString()
                } else {
                    photo
                }
            } ?: return null
        }
    }

    /**
     * Returns at most one paid waiting row, and only when paid waiting has a start time and a
     * positive fee. A visited address with waiting minutes above zero shows minutes and fee as "%s
     * (%s)". Otherwise, including a visited address with zero minutes, it counts whole minutes
     * until paid waiting starts: a start 18 minutes 40 seconds from now gives 18, and a start
     * already passed gives zero or less and no row.
     */
    private fun createCashItem(orderAddress: OrderAddress): AdditionalAddressInfoItem? {
        val waitingFee = orderAddress.waitingFee
        val waitingFeeAmount = waitingFee?.waitCompensationFeeAmount

        if (waitingFee?.startPaidWaitingDatetime != null
            && waitingFeeAmount != null
            && waitingFeeAmount.isPositive()
        ) {
            if (orderAddress.isVisited) {
                if (waitingFee.waitMinutes > 0) {
                    return AdditionalAddressInfoItem(
                        strings.getString(StringResIds.address_paid_waiting_label),
                        String.format(
                            "%s (%s)",
                            formatMinutes(waitingFee.waitMinutes),
                            currencyFormatProvider.currencyFormatUtils.formatMoney(waitingFeeAmount)
                        ),
                        type = AdditionalAddressInfoItemType.INFO,
                    )
                }
            }

            val startChart = waitingFee.startPaidWaitingDatetime
            val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(
                startChart!!.millis - clock.now().millis
            )

            if (minutesLeft > 0) {
                return AdditionalAddressInfoItem(
                    strings.getString(StringResIds.address_paid_waiting_starts_label),
                    formatMinutes(minutesLeft.toInt()),
                    type = AdditionalAddressInfoItemType.INFO,
                )
            }
        }

        return null
    }

    /**
     * Renders every section from the current order; onFirstViewAttach calls it once directly and
     * again on every order update.
     */
    private fun renderOrder() {
        if (order is Order) {
            showOrderHeader()
            updateActionButtons()
            showCourierInfo()
            showOrderInfoItems()
            updateNotesSection()
            updateDocumentsSection()
            showAddresses()
        }
        // measureTopSectionHeight runs after the sections on every render.
        viewState.measureTopSectionHeight()
    }

    /**
     * Hides every widget of the courier block; showCourierInfo and showLoadError call it first, so
     * widgets from an earlier state are cleared before the new state is shown.
     */
    private fun resetViewState() {
        viewState.apply {
            hideCourierAvatar()
            hideDeafMuteIcon()
            hideCourierLabel()
            hideCallButton()
            hideCouriersPhone()
            hideWhatsAppButton()
            hideCourierName()
            hideCopyPhoneButton()
            hideCourierNotAssignedLabel()
            hideRateButton()
            hidePreassignedCouriers()
            hideRateLabel()
            hidePreassignedCouriersLabel()
            hideWillAssignDateTime()
            hideWillAssignLabel()
        }
    }

    /**
     * Shows the searching-for-courier state: a placeholder avatar and the not-assigned label.
     */
    private fun showLoadError() {
        resetViewState()
        viewState.apply {
            showCourierAvatarPlaceholder()
            setCourierNotAssignedLabel(strings.getString(StringResIds.courier_search_message))
        }
    }

    /**
     * Needs a courier assignment. Photos, labels and the assignment time are shown only when
     * photos exist and the time is known; otherwise it falls back to showLoadError. A time of
     * today passes only the time, while other days pass date and time to the same pattern.
     */
    private fun showPlannedState() {
        val timeZone = regionsProvider.findRegion(order.regionId)?.dateTimeZone
            ?: regionsProvider.currentRegion.dateTimeZone
        order.courierAssigment!!.let { courierAssignment ->
            val dateTime = courierAssignment.dateTime
            val photoItems = courierAssignment.courierPhotoUrls

            if (!photoItems.isNullOrEmpty() && dateTime != null) {
                viewState.apply {
                    showPreassignedCouriers(
                        photoItems,
                        strings.getString(StringResIds.planned_courier_photos_title)
                    )

                    showPreassignedCouriersLabel(strings.getString(StringResIds.planned_courier_subtitle))
                    showWillAssignLabel(strings.getString(StringResIds.planned_courier_description))

                    showWillAssignDateTime(if (dateTime.isToday()) {
                        strings.formatNamed(
                            StringResIds.planned_courier_time_pattern,
                            mapOf("time" to dateFormatter.formatDateTime(dateTime, timeZone))
                        )
                    } else {
                        strings.formatNamed(
                            StringResIds.planned_courier_time_pattern,
                            mapOf(
                                "date" to dateFormatter.formatDate(
                                    DateFormatter.Format.DATE_SMART,
                                    dateTime,
                                    timeZone
                                ),
                                "time" to dateFormatter.formatDateTime(dateTime, timeZone)
                            )
                        )
                    })
                }
            } else {
                showLoadError()
            }
        }
    }

    /**
     * Sends the opened event only for orders that are not yet delivered; it runs once, on first
     * view attach.
     */
    private fun trackOrderView() {
        if (order.isUndelivered()) {
            Analytics.track(
                ActiveOpenedEvent(
                    order.id.toString(),
                    order.orderSourceApplicationType,
                    OrderFormEvents.FormType.fromOrderFormType(order.formType),
                )
            )
        }
    }

    fun onCloseClick() {
        rootCoordinator.openCallScreen()
    }

    fun onEditClick() {
        rootCoordinator.openChat()
    }

    fun onCancelClick() {
        rootCoordinator.openMap()
    }

    fun onRateClick() {
        rootCoordinator.openCancelDialog()
    }

    fun onHelpClick() {
        rootCoordinator.openRateDialog()
    }

    /**
     * Stores the collapsed state under the card's index and rebuilds the full list so the card
     * redraws.
     */
    fun onAddressCollapsed(item: AddressViewItem) {
        expandedAddresses[item.index] = false

        showAddresses()
    }

    /**
     * Stores the expanded state under the card's index and rebuilds the full list so the card
     * redraws.
     */
    fun onAddressExpanded(item: AddressViewItem) {
        expandedAddresses[item.index] = true

        showAddresses()
    }

    /**
     * Looks the address up by card index with getOrNull, so a stale index does nothing. The
     * address must have a phone number, and nothing opens when formatDigits returns null.
     */
    fun onAddressPhoneClick(item: AddressViewItem) {
        order.addresses.getOrNull(item.index)?.let { orderAddress ->
            phoneFormatProvider.format.formatDigits(orderAddress.phoneNumber!!.raw)?.let { number ->
                viewState.openDial(number)
            }
        }
    }

    /**
     * The call event is tracked only when the number formats to digits, right before the dialer
     * opens; courier and phone must both be present.
     */
    fun onCourierPhoneClick() {
        val courier = order.courier!!

        phoneFormatProvider.format.formatDigits(courier.phone!!.raw)?.let { number ->

            Analytics.track(
                CallCourierTappedEvent(
                    order.id.toString(),
                    order.orderSourceApplicationType,
                    courier.id.toString(),
                    OrderFormEvents.FormType.fromOrderFormType(order.formType),
                )
            )

            viewState.openDial(number)
        }
    }

    fun onMapClick() {
        viewState.collapseOrderInfo()
    }

    /**
     * Copies the formatted courier phone and confirms with a message; nothing happens when
     * formatting returns null.
     */
    fun copyCourierPhone() {
        val courier = order.courier!!

        phoneFormatProvider.format.formatPhone(courier.phone)?.let { phone ->
            clipboardProvider.copyToClipboard(phone)
            rootCoordinator.showMessage(strings.getString(StringResIds.phone_copied_message))
        }
    }

    /**
     * Opens the courier's photo URL through the router; courier and photo URL must both be
     * present.
     */
    fun onDocumentLinkClick() {
        val courier = order.courier!!

        rootCoordinator.openUrl(courier.photoUrl!!)
    }

    /**
     * Each list item maps to one document source: Finished to the itinerary, Cancelled to the
     * waybill, Step to the receipt at its index, and Loading to the backpayment photo, which is
     * opened as a URL rather than downloaded.
     */
    fun onDocumentItemClick(item: DetailOrderFlowItem) {
        when (item) {
            Finished -> {
                downloadAndOpenDocument(order.itineraryDocumentUrl!!)
            }
            is Step -> {
                // A Step index beyond the current receipt list is ignored.
                order.selfEmployedReceiptList
                    ?.getOrNull(item.index)
                    ?.let { url ->
                        downloadAndOpenDocument(url.url)
                    }
            }
            Cancelled -> {
                downloadAndOpenDocument(order.waybillDocumentUrl!!)
            }
            Loading -> rootCoordinator.openUrl(order.backpaymentPhotoUrl!!)
        }
    }

    /**
     * Builds the dialog list in a fixed order: itinerary, waybill, one Step per receipt, then
     * backpayment photo. With only a waybill and two receipts the list is Cancelled, Step(0),
     * Step(1).
     */
    fun updateDocumentItems() {
        val hasItineraryDocument = !order.itineraryDocumentUrl.isNullOrEmpty()
        val hasWaybillDocument = !order.waybillDocumentUrl.isNullOrEmpty()
        val hasSelfEmployedReceipt = !order.selfEmployedReceiptList.isNullOrEmpty()
        val hasBackpaymentPhoto = !order.backpaymentPhotoUrl.isNullOrEmpty()

        viewState.showDownloadDocumentsDialog(
            mutableListOf<DetailOrderFlowItem>().apply {
                if (hasItineraryDocument) add(Finished)

                if (hasWaybillDocument) add(Cancelled)

                if (hasSelfEmployedReceipt) {
                    order.selfEmployedReceiptList!!.forEachIndexed { index, item ->
                        add(Step(index))
                    }
                }

                if (hasBackpaymentPhoto) add(Loading)
            }
        )
    }

    /**
     * Prefers the signature; the photo opens only when there is no signature. Nothing happens when
     * neither exists or the index is stale.
     */
    fun onAddressCommentClick(item: AddressViewItem) {
        order.addresses.getOrNull(item.index)?.let { orderAddress ->
            if (orderAddress.signatureUrl.isNullOrEmpty()) {
                if (!orderAddress.photoUrl.isNullOrEmpty()) rootCoordinator.openUrl(
                    orderAddress.photoUrl!!
                )
            } else {
                rootCoordinator.openUrl(orderAddress.signatureUrl!!)
            }
        }
    }

    fun onReloadClick() {
        viewState.expandOrderInfo()
    }

    /**
     * Subscribes on the main thread to updates of the order by id. Each emission re-renders from
     * the router's order rather than from the emitted value. Errors are only logged, and under
     * RxJava rules an error ends the subscription. The direct render afterwards draws the screen
     * without waiting for an update, and the opened event is tracked once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        orderProvider.subscribeOrder(order.id)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ renderOrder() }, { err ->
                LogFacade.error(err) { "Failed to handle order update" }
            })
            .addUntilDestroy()
        renderOrder()
        trackOrderView()
    }

    /**
     * Forwards the selected page position to the container's progress view.
     */
    fun onPageSelected(position: Int) {
        containerCoordinator.setProgress(position)
    }

    fun onSupportClick() {
        rootCoordinator.showError(
            strings.getString(StringResIds.support_message)
        )
    }

    /**
     * The WhatsApp event is tracked only for active or on-the-way orders, but WhatsApp opens with
     * the courier's raw phone in every status; courier and phone must both be present.
     */
    fun onCallCourierClick() {
        if (order.status == Order.Status.ACTIVE || order.status == Order.Status.COURIER_IS_ON_HIS_WAY) {
            Analytics.track(
                WhatsAppTappedEvent(
                    order.id.toString(),
                    order.orderSourceApplicationType,
                    order.courier!!.id.toString(),
                    OrderFormEvents.FormType.fromOrderFormType(order.formType),
                )
            )
        }

        val phone = order.courier!!.phone

        viewState.openWhatsApp(phone!!.raw)
    }

    companion object
}
