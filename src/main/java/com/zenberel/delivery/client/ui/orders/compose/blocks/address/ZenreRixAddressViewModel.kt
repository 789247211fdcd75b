/*
 * Turns one delivery point of an order being composed into a flat set of display values for its
 * address block: texts, hints, visibility flags and error messages. The secondary constructor
 * derives every value from the order settings, the whole order, this point's data and the optional
 * server calculation. The companion helpers format delivery times, collect error text and decide
 * whether contactless delivery is offered. Errors are looked up only in the calculation and
 * matched by parameter, and several fields show theirs only after the user has edited that field.
 * The point's index drives many choices, and the first point (index 0) follows its own rules.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import templates.ApiTemplateFormatter
import localization.StringProvider
import app.resources.StringResIds
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.base.utils.roundDateTimeToHalfHour
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.ComposeAddressData
import ru.mibetec.model.compose_order.local.ComposeAddressParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.AddressParameter
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.EtaPlaceholderApiTemplate

/**
 * Holds only ready-to-render values and recomputes nothing, so any changed input needs a new
 * instance built through the secondary constructor. As a data class, two instances with equal
 * fields compare equal.
 */
data class ZenreRixAddressViewModel(
    val position: Int,
    val isExpanded: Boolean,
    val isFirstAddress: Boolean,
    val isLastAddress: Boolean,
    val pointHeaderText: String,
    val addressHint: String,
    val address: String,
    val addressError: String?,
    val isCurrentLocationButtonVisible: Boolean,
    val entranceNumberText: String?,
    val floorNumberText: String?,
    val apartmentNumberText: String?,
    val isApartmentNumberAvailable: Boolean,
    val apartmentNumber: String,
    val apartmentNumberError: String?,
    val apartmentHint: String,
    val isInvisibleMileNavigationInstructionsHidden: Boolean,
    val invisibleMileNavigationInstructions: String?,
    val invisibleMileNavigationInstructionsHint: String?,
    val invisibleMileNavigationInstructionsError: String?,
    val phoneHint: String,
    val contactPhone: String,
    val contactPhoneError: String?,
    val isSelectPhoneFromContractEnabled: Boolean,
    val isDateSelectionVisible: Boolean,
    val datePickerHint: String,
    val time: String,
    val dateTimeText: String,
    val timeError: String?,
    val note: String,
    val noteError: String?,
    val additionalServicesLabel: String,
    val isAdditionalDetailsExpanded: Boolean,
    val contactPersonHint: String,
    val contactPersonName: String,
    val contactPersonNameError: String?,
    val clientOrderHint: String,
    val clientOrderId: String,
    val clientOrderIdError: String?,
    val isMoneyOperationEditable: Boolean,
    val availableMoneyOperations: List<MoneyOperation>,
    val selectedMoneyOperation: MoneyOperation,
    val isMoneyOperationAmountVisible: Boolean,
    val moneyOperationAmountError: String?,
    val isDeleteButtonVisible: Boolean,
    val etaText: CharSequence?,
    val courierInstructionsTitle: String,
    val courierInstructionsDescription: String?,
    val courierInstructionsCardNumber: LabeledText?,
    val courierInstructionsMoneyAmount: LabeledText?,
    val courierInstructionsError: String?,
    val courierInstructionDeleteText: String,
    val removeAddressButtonText: String,
    val shouldShowContactlessDelivery: Boolean,
    val contactlessDeliveryLabel: String,
    val isContactlessDelivery: Boolean,
    val editableFields: List<AddressParameter>?,
    val isCourierInstructionsEditable: Boolean
) : ZenreRixBlockMarker {

    /** There is something to delete: a money operation or a note. */
    val isCourierInstructionsDeleteVisible: Boolean
        get() = selectedMoneyOperation != MoneyOperation.NO_OPERATION || note.isNotBlank()

    // Derives each field in argument order; each value depends only on the inputs, never on
    // another field. position is one-based, so index 0 becomes 1. isLastAddress compares against
    // the size of orderData.addresses, so the index must match this point's place in that list.
    constructor(
        settings: ZenreRixSettings,
        orderData: ZenreRixData,
        addressData: ComposeAddressData,
        calculation: ZenreRixCalculation?,
        isExpanded: Boolean,
        isAdditionalDetailsExpanded: Boolean,
        dateFormatter: DateFormatter2,
        timezone: DateTimeZone,
        strings: StringProvider,
        etaStringTransformer: StringTransformer,
        windowStart: DateTime?,
        windowEnd: DateTime?,
        addressEditableFields: List<AddressParameter>?,
        orderEditableFields: List<OrderParameter>?,
        isDeleteAllowed: Boolean,
        apiTemplateFormatter: ApiTemplateFormatter,
        currencyFormatProvider: CurrencyFormatProvider
    ) : this(
        position = addressData.index + 1,
        isExpanded = isExpanded,
        isFirstAddress = addressData.index == 0,
        isLastAddress = addressData.index == orderData.addresses.size - 1,
        pointHeaderText =
            if (addressData.index == 0) strings.getString(StringResIds.zenreRixFirstPointHeader)
            else strings.getString(StringResIds.zenreRixPointHeader),
        addressHint = strings.getString(StringResIds.zenreRixAddressHint),
        address = addressData.address ?: "",
        addressError = kotlin.run {
            // Collects up to two messages for the address line: the calculation's address error
            // and, when an apartment is required, the required-apartment text. With no messages
            // the join yields an empty string, so addressError is "" rather than null.
            val errors = mutableListOf<CharSequence>()
            if (addressData.isAddressChangedByUser) {
                // INVALID_REGION gets its own string; any other code falls back to the generic
                // message for its raw value.
                val addressError = buildErrorString(addressData, calculation, AddressParameter.ADDRESS, strings) { error ->
                    when (error) {
                        ParameterError.INVALID_REGION -> StringResIds.errorInvalidRegion
                        else -> null
                    }
                }
                if (!addressError.isNullOrEmpty()) {
                    errors.add(addressError)
                }
            }
            // When an apartment is required, any calculation error on APARTMENT_NUMBER is shown
            // under the address as the fixed required text, and its own codes are dropped.
            // apartmentNumberError makes the same replacement.
            if (addressData.isApartmentNumberChangedByUser && settings.isOrderPointApartmentNumberRequired) {
                buildErrorString(addressData, calculation, AddressParameter.APARTMENT_NUMBER, strings)?.let {
                    errors.add(strings.getString(StringResIds.zenreRixApartmentNumberRequiredError))
                }
            }
            // Example: an invalid region plus a missing apartment gives two lines, the first
            // ending with a comma.
            errors.joinToString(",\n")
        },
        isCurrentLocationButtonVisible = addressData.index == 0,
        entranceNumberText = addressData.entranceNumber
            .takeIf { !it.isNullOrBlank() }
            ?.let {
                // A null or blank entrance gives null text; otherwise the value fills the
                // "entrance" placeholder. The floor and apartment texts below follow the same
                // pattern with their own placeholder names.
                strings.formatNamed(
                    StringResIds.zenreRixEntranceNumber,
                    mapOf("entrance" to it)
                )
            },
        floorNumberText = addressData.floorNumber
            .takeIf { !it.isNullOrBlank() }
            ?.let {
                strings.formatNamed(
                    StringResIds.zenreRixFloorNumber,
                    mapOf("floor" to it)
                )
            },
        apartmentNumberText = addressData.apartmentNumber
            .takeIf { !it.isNullOrBlank() }
            ?.let {
                strings.formatNamed(
                    StringResIds.zenreRixApartmentNumber,
                    mapOf("apartment" to it)
                )
            },
        isApartmentNumberAvailable = addressData.isApartmentNumberAvailable,
        apartmentNumber = addressData.apartmentNumber ?: "",
        apartmentNumberError =
            if (addressData.isApartmentNumberChangedByUser) {
                // Checked only after the user edits the apartment number, so an untouched field
                // shows no error.
                val error = buildErrorString(addressData, calculation, AddressParameter.APARTMENT_NUMBER, strings)
                if (settings.isOrderPointApartmentNumberRequired) {
                    // With the setting on, an error with any code becomes the single required
                    // text; with it off, the joined calculation messages are shown as they are.
                    error?.let { strings.getString(StringResIds.zenreRixApartmentNumberRequiredError) }
                } else {
                    error
                }
            } else {
                null
            },
        apartmentHint = strings.getString(StringResIds.zenreRixApartmentHint),
        isInvisibleMileNavigationInstructionsHidden =
            addressData.address.isNullOrBlank() || addressData.invisibleMileNavigationInstructions.isNullOrBlank(),
        invisibleMileNavigationInstructions =
            addressData.invisibleMileNavigationInstructions,
        invisibleMileNavigationInstructionsHint =
            strings.getString(StringResIds.zenreRixInvisibleMileNavigationInstructionsHint),
        invisibleMileNavigationInstructionsError =
            buildErrorString(addressData, calculation, AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS, strings),
        phoneHint = strings.getString(StringResIds.zenreRixPhoneHint),
        contactPhone = addressData.contactPhone ?: "",
        contactPhoneError =
            if (addressData.isContactPhoneChangedByUser) {
                // The phone error waits for a user edit; INVALID_PHONE maps to its own string and
                // other codes to generic text.
                buildErrorString(
                    addressData,
                    calculation,
                    AddressParameter.PHONE,
                    strings
                ) { error ->
                    when (error) {
                        ParameterError.INVALID_PHONE -> StringResIds.errorInvalidPhone
                        else -> null
                    }
                }
            } else {
                null
            },
        isSelectPhoneFromContractEnabled = settings.isSelectPhoneFromContractEnabled,
        isDateSelectionVisible = when (orderData.formType) {
            // STANDARD orders show the date picker on every point, SAME_DAY orders only after the
            // first point, and every other form type hides it.
            OrderFormType.STANDARD -> true
            OrderFormType.SAME_DAY -> addressData.index != 0
            else -> false
        },
        datePickerHint = strings.getString(StringResIds.zenreRixDatePickerHint),
        time = if (orderData.formType == OrderFormType.SAME_DAY) {
            // Same-day points use their own interval without clamping it to the window; with no
            // interval the text is empty.
            addressData.sameDayDeliveryInterval?.let { buildTime(it.start, it.end, dateFormatter, strings) } ?: ""
        } else {
            // The interval is clamped by the available time window; the end is at most 30 minutes after the start
            val d1 = listOfNotNull(
                addressData.deliveryInterval.start,
                windowStart?.withZone(timezone)?.toLocalDateTime()
            ).maxOrNull()
            // Example: interval 10:00–12:00 and window 10:45–18:00. d1 is the later of 10:00 and
            // 10:45, so 10:45. d2 is the earliest of 12:00, 11:15 and 18:00, so 11:15. With no
            // start and no window start, d1 is null and only the end and the window end count.
            val d2 = listOfNotNull(
                addressData.deliveryInterval.end,
                d1?.plusMinutes(30),
                windowEnd?.withZone(timezone)?.toLocalDateTime()
            ).minOrNull()
            // buildTime rounds both ends to the half hour and shows only times; the date goes into
            // dateTimeText.
            buildTime(d1, d2, dateFormatter, strings)
        },
        dateTimeText = buildDeliveryTime(
            orderData,
            addressData,
            dateFormatter,
            strings,
            windowStart,
            windowEnd,
            timezone
        ),
        timeError = if (addressData.isDeliveryIntervalChangedByUser) {
            // One filter covers both interval parameters. buildErrorString uses only the first
            // matching entry, so errors on start and end are never shown together.
            buildErrorString(addressData, calculation, { it.parameter == AddressParameter.DELIVERY_INTERVAL_START || it.parameter == AddressParameter.DELIVERY_INTERVAL_END }, strings) { error ->
                when (error) {
                    // Both minimum-date codes share one message.
                    ParameterError.MIN_DATE,
                    ParameterError.GEO_ROUTE_MIN_DATE ->
                        StringResIds.errorMinDate
                    ParameterError.INVALID_DATE ->
                        StringResIds.errorInvalidDate
                    ParameterError.CANNOT_BE_PAST ->
                        StringResIds.errorCannotBePast
                    ParameterError.START_AFTER_END ->
                        StringResIds.errorStartAfterEnd
                    ParameterError.EARLIER_THAN_PREVIOUS_POINT ->
                        StringResIds.errorEarlierThanPreviousPoint
                    else -> null
                }
            }
        } else {
            // An interval the user has not touched shows no error even if the calculation reports
            // one.
            null
        },
        note =
            addressData.note ?: "",
        noteError =
            buildErrorString(addressData, calculation, AddressParameter.NOTE, strings),
        additionalServicesLabel = strings.getString(StringResIds.zenreRixAdditionalServicesLabel),
        isAdditionalDetailsExpanded = isAdditionalDetailsExpanded,
        contactPersonHint = strings.getString(StringResIds.zenreRixContactPersonHint),
        contactPersonName = addressData.contactPerson ?: "",
        contactPersonNameError =
            buildErrorString(addressData, calculation, AddressParameter.CONTACT_PERSON, strings),
        clientOrderHint = strings.getString(StringResIds.zenreRixClientOrderHint),
        clientOrderId = addressData.clientOrderId ?: "",
        clientOrderIdError =
            buildErrorString(addressData, calculation, AddressParameter.CLIENT_ORDER_ID, strings),
        isMoneyOperationEditable = !addressData.isFinished,
        availableMoneyOperations = kotlin.run {
            // NO_OPERATION is always offered first. TAKE_MONEY needs a point after the first, and
            // BUYOUT needs buyout enabled and a form other than SAME_DAY. COD is never added here,
            // even though it can be the selected operation. Example: second point, buyout on,
            // STANDARD form gives NO_OPERATION, TAKE_MONEY, BUYOUT.
            val availableMoneyOperations = mutableListOf(MoneyOperation.NO_OPERATION)
            if (addressData.index > 0) {
                availableMoneyOperations.add(MoneyOperation.TAKE_MONEY)
            }
            if (settings.isBuyoutEnabled && orderData.formType != OrderFormType.SAME_DAY) {
                availableMoneyOperations.add(MoneyOperation.BUYOUT)
            }
            availableMoneyOperations
        },
        selectedMoneyOperation = addressData.moneyOperation,
        isMoneyOperationAmountVisible = addressData.moneyOperation != MoneyOperation.NO_OPERATION,
        moneyOperationAmountError =
            when (addressData.moneyOperation) {
                // Only the parameter that matches the selected operation is checked: BUYOUT here,
                // TAKING for take-money. COD and NO_OPERATION show no amount error.
                MoneyOperation.BUYOUT ->
                    buildErrorString(addressData, calculation, AddressParameter.BUYOUT, strings) { error ->
                        when (error) {
                            ParameterError.MAX_VALUE -> StringResIds.errorMaxValue
                            ParameterError.INVALID_BACK_PAYMENT_METHOD ->
                                StringResIds.errorInvalidBackPaymentMethod
                            else -> null
                        }
                    }
                // Uses the same two overrides as the buyout case, so both amount fields word
                // MAX_VALUE and payment-method errors alike.
                MoneyOperation.TAKE_MONEY ->
                    buildErrorString(addressData, calculation, AddressParameter.TAKING, strings) { error ->
                        when (error) {
                            ParameterError.MAX_VALUE -> StringResIds.errorMaxValue
                            ParameterError.INVALID_BACK_PAYMENT_METHOD ->
                                StringResIds.errorInvalidBackPaymentMethod
                            else -> null
                        }
                    }
                else -> null
            },
        isDeleteButtonVisible = orderData.addresses.size > 2 && addressData.index > 0 && isDeleteAllowed,
        etaText = kotlin.run {
            // Stays null when there is no calculation or when no template applies to this point.
            var etaText: CharSequence? = null
            val order = calculation?.order
            if (order != null) {
                // Reads the calculated order's address at this point's index; an index past the
                // end yields null rather than an exception, and the placeholder path is tried
                // instead.
                val addressEtaApiTemplate = order.addresses.getOrNull(addressData.index)?.etaApiTemplate
                var text: CharSequence? = addressEtaApiTemplate?.let {
                    // Fills the template with medium-format dates, then passes it through
                    // etaStringTransformer, so the result may be styled text rather than a plain
                    // String.
                    etaStringTransformer.format(
                        apiTemplateFormatter.format(it, DateFormatter.Format.DATE_MEDIUM).toString()
                    )
                }
                // Without a per-address ETA the order-wide placeholder is shown where its status allows it
                if (text == null) {
                    order.etaPlaceholderApiTemplate?.let { field ->
                        val placeholderApiTemplate = when (field.placeholderStatus) {
                            // ALL shows the placeholder on every point, NEVER on none, and PICKUP
                            // only on the first point (index 0).
                            EtaPlaceholderApiTemplate.PlaceHolderStatus.ALL -> field.placeholder
                            EtaPlaceholderApiTemplate.PlaceHolderStatus.NEVER -> null
                            EtaPlaceholderApiTemplate.PlaceHolderStatus.PICKUP ->
                                if (addressData.index == 0) {
                                    field.placeholder
                                } else {
                                    null
                                }
                        }
                        // text stays null when the status rules this point out, so etaText ends up
                        // null.
                        text = placeholderApiTemplate?.let {
                            etaStringTransformer.format(
                                apiTemplateFormatter.format(it, DateFormatter.Format.DATE_MEDIUM).toString()
                            )
                        }
                    }
                }
                etaText = text
            }
            etaText
        },
        courierInstructionsTitle = if (
            orderData.formType != OrderFormType.SAME_DAY && settings.isBuyoutEnabled
        ) {
            // With buyout available, COD, BUYOUT and TAKE_MONEY each get their own title. Without
            // it, BUYOUT falls back to the default title and TAKE_MONEY uses the taking title.
            when (addressData.moneyOperation) {
                MoneyOperation.COD -> strings.getString(StringResIds.zenreRixCodInstructionsTitle)
                MoneyOperation.BUYOUT -> strings.getString(StringResIds.zenreRixBuyoutInstructionsTitle)
                MoneyOperation.TAKE_MONEY -> strings.getString(StringResIds.zenreRixTakeMoneyInstructionsTitle)
                else -> strings.getString(StringResIds.zenreRixDefaultInstructionsTitle)
            }
        } else {
            when (addressData.moneyOperation) {
                MoneyOperation.COD -> strings.getString(StringResIds.zenreRixCodInstructionsTitle)
                MoneyOperation.TAKE_MONEY -> strings.getString(StringResIds.zenreRixTakingInstructionsTitle)
                else -> strings.getString(StringResIds.zenreRixDefaultInstructionsTitle)
            }
        },
        courierInstructionsDescription = if (
            orderData.formType != OrderFormType.SAME_DAY && settings.isBuyoutEnabled
        ) {
            // The description exists only when buyout is available, with separate text for the
            // first point.
            if (addressData.index == 0) {
                strings.getString(StringResIds.zenreRixFirstPointInstructionsDescription)
            } else {
                strings.getString(StringResIds.zenreRixInstructionsDescription)
            }
        } else {
            null
        },
        courierInstructionsCardNumber = kotlin.run {
            // Back payment details appear only for TAKE_MONEY and only when the order has them;
            // every other operation gets null.
            val backPaymentDetails = orderData.backPaymentDetails
            val backPaymentDetailsLabeledText = if (backPaymentDetails != null) {
                LabeledText(
                    label = strings.getString(StringResIds.zenreRixBackPaymentDetailsLabel),
                    text = backPaymentDetails
                )
            } else {
                null
            }
            if (addressData.moneyOperation == MoneyOperation.TAKE_MONEY) {
                backPaymentDetailsLabeledText
            } else {
                null
            }
        },
        courierInstructionsMoneyAmount =
            if (orderData.formType != OrderFormType.SAME_DAY && settings.isBuyoutEnabled) {
                // With buyout available, the amount follows the operation: the buyout amount for
                // BUYOUT, the taking amount for COD and TAKE_MONEY. isPositive hides zero or
                // negative amounts.
                when (addressData.moneyOperation) {
                    MoneyOperation.BUYOUT ->
                        addressData.buyout?.takeIf { it.isPositive() }?.let {
                            LabeledText(
                                label = strings.getString(StringResIds.zenreRixInstructionsMoneyAmountLabel),
                                text = currencyFormatProvider.currencyFormatUtils.formatMoney(it)
                            )
                        }
                    MoneyOperation.COD,
                    MoneyOperation.TAKE_MONEY ->
                        addressData.taking?.takeIf { it.isPositive() }?.let {
                            LabeledText(
                                label = strings.getString(StringResIds.zenreRixInstructionsMoneyAmountLabel),
                                text = currencyFormatProvider.currencyFormatUtils.formatMoney(it)
                            )
                        }
                    else -> null
                }
            } else {
                // Without buyout, every point but the first shows a positive taking amount
                // whatever the operation, NO_OPERATION included.
                if (addressData.index != 0) {
                    addressData.taking?.takeIf { it.isPositive() }?.let {
                        LabeledText(
                            label = strings.getString(StringResIds.zenreRixInstructionsMoneyAmountLabel),
                            text = currencyFormatProvider.currencyFormatUtils.formatMoney(it)
                        )
                    }
                } else {
                    null
                }
            },
        courierInstructionsError = kotlin.run {
            // Keeps NOTE errors, BUYOUT errors while buyout is selected, and TAKING errors while
            // take-money is selected. filterNot drops each entry whose branch returns true, and
            // the codes of all kept entries are flattened together.
            val addressErrorCodes = calculation?.getErrorsForAddress(addressData)
                ?.filterNot { error ->
                    when {
                        error.parameter == AddressParameter.NOTE -> false
                        addressData.moneyOperation == MoneyOperation.BUYOUT &&
                            error.parameter == AddressParameter.BUYOUT -> false
                        addressData.moneyOperation == MoneyOperation.TAKE_MONEY &&
                            error.parameter == AddressParameter.TAKING -> false
                        else -> true
                    }
                }
                ?.flatMap { it.codes }
            // Order-level errors on back payment details join the list, because that value is
            // shown in this block as the card number.
            val orderErrorCodes =
                calculation?.findParameterError(OrderParameter.BACKPAYMENT_DETAILS)?.codes
            // The outer list is empty only when both sources are null, which gives a null error.
            // If both exist but hold no codes, the result is an empty string.
            val errorCodes = listOfNotNull(addressErrorCodes, orderErrorCodes).takeIf { it.isNotEmpty() }
            // Shows at most three messages joined by ", ", with "..." after them when there are
            // more. Example: five codes give "m1, m2, m3, ...".
            errorCodes?.flatten()?.joinToString(
                limit = 3,
                transform = strings::getErrorMessage
            )
        },
        courierInstructionDeleteText = strings.getString(StringResIds.zenreRixInstructionsDeleteText),
        removeAddressButtonText = strings.getString(StringResIds.zenreRixRemoveAddressButton),
        shouldShowContactlessDelivery = canEditCourierInstructions(addressData, orderData, settings),
        contactlessDeliveryLabel = strings.getString(StringResIds.zenreRixContactlessDeliveryLabel),
        isContactlessDelivery = addressData.isContactlessDelivery,
        editableFields = addressEditableFields,
        // Editable when there are no field restrictions or one of the instruction fields is editable
        isCourierInstructionsEditable = addressEditableFields == null ||
            (addressData.moneyOperation == MoneyOperation.BUYOUT &&
                addressEditableFields.contains(AddressParameter.BUYOUT)) ||
            (addressData.moneyOperation == MoneyOperation.TAKE_MONEY &&
                addressEditableFields.contains(AddressParameter.TAKING)) ||
            addressEditableFields.contains(AddressParameter.NOTE) ||
            orderEditableFields?.contains(OrderParameter.BACKPAYMENT_DETAILS) ?: true
    )

    // Stateless helpers called only from the secondary constructor; each takes all its inputs as
    // arguments.
    companion object {

        // Builds dateTimeText as a date plus a time range, or a date with only a start or only an
        // end. Same-day forms use their own interval, and other forms clamp the interval to the
        // window exactly as the time field does. Returns "" when nothing can be shown.
        private fun buildDeliveryTime(
            orderData: ZenreRixData,
            addressData: ComposeAddressData,
            dateFormatter: DateFormatter2,
            strings: StringProvider,
            windowStart: DateTime?,
            windowEnd: DateTime?,
            timezone: DateTimeZone
        ): String {
            var deliveryText = ""
            if (orderData.formType.isSameday) {
                // With no same-day interval, deliveryText stays "".
                addressData.sameDayDeliveryInterval?.let {
                    // Only the start's date is shown, so an interval ending on another day still
                    // shows one date.
                    val dateText = dateFormatter.formatDate(
                        DateFormatter.Format.DATE_SHORTEST_SMART,
                        it.start.toLocalDate()
                    )
                    val startTimeText = dateFormatter.formatTime(it.start.toLocalTime())
                    val endTimeText = dateFormatter.formatTime(it.end.toLocalTime())
                    deliveryText = strings.formatNamed(
                        StringResIds.zenreRixDeliveryDateInterval,
                        mapOf(
                            "date" to dateText,
                            "from" to startTimeText,
                            "to" to endTimeText
                        )
                    )
                }
            } else {
                // Same clamp as the time field: the later of start and window start, then the
                // earliest of end, start plus 30 minutes and window end.
                val startDeliveryIntervalTime =
                    listOfNotNull(
                        addressData.deliveryInterval.start,
                        windowStart?.withZone(timezone)?.toLocalDateTime()
                    ).maxOrNull()
                val endDeliveryIntervalTime =
                    listOfNotNull(
                        addressData.deliveryInterval.end,
                        startDeliveryIntervalTime?.plusMinutes(30),
                        windowEnd?.withZone(timezone)?.toLocalDateTime()
                    ).minOrNull()
                // Taken in the given timezone so it lines up with window values converted into
                // that zone.
                val currentTime = LocalDateTime.now(timezone)
                // The date is the start's as it goes out, else the window start's, else today's; the
                // current time is always in the list, so first() always finds one.
                val deliveryDate =
                    listOfNotNull(
                        addressData.deliveryInterval.start,
                        windowStart?.withZone(timezone)?.toLocalDateTime(),
                        currentTime
                    ).first()
                // The chosen date goes through roundDateTimeToHalfHour before formatting with the
                // short date format.
                val deliveryDateText = dateFormatter.formatDateTime(
                    DateFormatter.Format.DATE_SHORTEST_SMART,
                    deliveryDate.roundDateTimeToHalfHour()
                )
                val startTimeText = startDeliveryIntervalTime?.let {
                    dateFormatter.formatTime(
                        it.toLocalTime()
                    )
                }
                val endTimeText = endDeliveryIntervalTime?.let {
                    dateFormatter.formatTime(
                        it.toLocalTime()
                    )
                }
                // Picks the template by which ends exist: both give the interval text, only a
                // start the "from" text, only an end the "to" text. With neither, deliveryText
                // stays "".
                if (startTimeText != null && endTimeText != null) {
                    deliveryText =
                        strings.formatNamed(
                            StringResIds.zenreRixDeliveryDateInterval,
                            mapOf(
                                "date" to deliveryDateText,
                                "from" to startTimeText,
                                "to" to endTimeText
                            )
                        )
                } else if (startTimeText != null) {
                    deliveryText = String.format(
                        strings.formatNamed(
                            StringResIds.zenreRixDeliveryFrom,
                            mapOf(
                                "date" to deliveryDateText,
                                "time" to startTimeText
                            )
                        )
                    )
                } else if (endTimeText != null) {
                    deliveryText =
                        String.format(
                            strings.formatNamed(
                                StringResIds.zenreRixDeliveryTo,
                                mapOf(
                                    "date" to deliveryDateText,
                                    "time" to endTimeText
                                )
                            )
                        )
                }
            }
            return deliveryText
        }

        // Feeds shouldShowContactlessDelivery, and every condition must hold: the point is not the
        // first, it is not paid in cash here, the tariff for the form type enables contactless
        // delivery, the point is not finished, and the operation is not BUYOUT.
        private fun canEditCourierInstructions(
            addressData: ComposeAddressData,
            orderData: ZenreRixData,
            settings: ZenreRixSettings
        ): Boolean {
            // True when payment is not taken at this point or when the payment type looked up for
            // this form type is anything but CASH.
            val canPayByCashOrCard = !addressData.isOrderPaymentHere ||
                orderData.paymentType[orderData.formType] != PaymentType.CASH
            val isCourierInstructionsAllowed =
                when (orderData.formType) {
                    // Same-day forms read the same-day tariff, and every other form type reads the
                    // regular tariff.
                    OrderFormType.SAME_DAY -> settings.sameDayTariff.isContactlessDeliveryEnabled
                    else -> settings.tariff.isContactlessDeliveryEnabled
                }
            val isAddressPaymentByCourier =
                addressData.moneyOperation != MoneyOperation.BUYOUT
            return addressData.index != 0 &&
                canPayByCashOrCard &&
                isCourierInstructionsAllowed &&
                !addressData.isFinished &&
                isAddressPaymentByCourier
        }

        // Returns null when there is no calculation or no error entry passes the filter. Only the
        // first matching entry is used, even if others match.
        private fun buildErrorString(
            addressData: ComposeAddressData,
            calculation: ZenreRixCalculation?,
            filter: (ComposeAddressParameterError) -> Boolean,
            strings: StringProvider,
            parameterOverride: (error: ParameterError) -> Int?
        ): String? {
            val addressErrors = calculation?.getErrorsForAddress(addressData) ?: return null
            val error = addressErrors.firstOrNull {
                filter.invoke(it)
            } ?: return null
            // Parses each raw code with ParameterError.fromLabel. If the override maps it to a
            // resource id, that string is used; otherwise the generic message for the raw code. Up
            // to three are joined by ", ", with "..." after them when there are more.
            return error.codes
                .joinToString(
                    limit = 3,
                    transform = { rawValue ->
                        val errorType = ParameterError.fromLabel(rawValue)
                        val errorResId = parameterOverride.invoke(errorType)
                        errorResId?.let { strings.getString(it) } ?: strings.getErrorMessage(rawValue)
                    }
                )
        }

        // Matches a single parameter. The default override returns null, so callers that pass none
        // get the generic message for every code.
        private fun buildErrorString(
            addressData: ComposeAddressData,
            calculation: ZenreRixCalculation?,
            parameter: AddressParameter,
            strings: StringProvider,
            parameterOverride: (error: ParameterError) -> Int? = { null }
        ): String? =
            buildErrorString(
                addressData = addressData,
                calculation = calculation,
                filter = { it.parameter == parameter },
                strings = strings,
                parameterOverride = parameterOverride
            )

        // Formats only the time of day, rounding each end to the half hour first; the date is
        // dropped.
        private fun buildTime(
            start: LocalDateTime?,
            end: LocalDateTime?,
            dateFormatter: DateFormatter2,
            strings: StringProvider
        ): String {
            val startRounded = start?.roundDateTimeToHalfHour()
            val endRounded = end?.roundDateTimeToHalfHour()
            val startTime = startRounded?.toLocalTime()
            val endTime = endRounded?.toLocalTime()

            // Both ends give "start — end". A single end gets the from or to label before its
            // time. With neither, the empty-time text is returned.
            return if (startTime != null && endTime != null) {
                val startTimeText = dateFormatter.formatTime(startTime)
                val endTimeText = dateFormatter.formatTime(endTime)
                "$startTimeText — $endTimeText"
            } else if (startTime != null) {
                val startTimeText = dateFormatter.formatTime(startTime)
                "${strings.getString(StringResIds.zenreRixDeliveryFrom)} $startTimeText"
            } else if (endTime != null) {
                val endTimeText = dateFormatter.formatTime(endTime)
                "${strings.getString(StringResIds.zenreRixDeliveryTo)} $endTimeText"
            } else {
                strings.getString(StringResIds.zenreRixDeliveryTimeEmpty)
            }
        }
    }
}
