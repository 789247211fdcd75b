/*
 * Drives one address point of the order composition form. It builds a ZenreRixAddressViewModel
 * from the form's settings, data and latest calculation, and turns view callbacks into changes on
 * the shared ZenreRixForm at this block's index. The address can come from three sources: the
 * address selection screen, a recent address, or the device location, which is reverse-geocoded.
 * For standard forms with the remote flag on, the delivery interval is held within the
 * calculation's minimum start and finish. Same-day points after the first get the first available
 * interval requested. Running Rx requests are held in addressDisposable and samedayDisposable, so
 * a new action can cancel the pending request or skip a duplicate one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import time.Clock
import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalApi
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import currency.CurrencyFormatProvider
import io.reactivex.disposables.Disposable
import localization.StringProvider
import app.logging.LogFacade
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import permissions.LocationPermissionProvider
import app.resources.StringResIds
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.base.utils.roundToMinutes
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.compose_order.local.ComposeAddressData
import ru.mibetec.model.compose_order.local.ChangeContactlessDeliveryUpdate
import ru.mibetec.model.compose_order.local.ChangeInvisibleMileNavigationInstructionsUpdate
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.AddressSelectionParameters
import ru.mibetec.model.compose_order.local.AddressSelectionMode
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentDetails
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.analytics.events.AddressSuggestionEvents
import schedulers.SchedulerProvider
import templates.ApiTemplateFormatter
import timezone.TimeZoneProvider

/**
 * The form argument goes to the base presenter, which exposes it as form. block.index selects the
 * address in form.currentState.addresses that this presenter reads and changes.
 */
class ZenreRixAddressPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Address,
    private val isBuyoutOrder: Boolean,
    private val locationPermissionProvider: LocationPermissionProvider,
    private val locationProvider: LocationProvider,
    private val geocoderProvider: GeocoderProvider2,
    private val deliveryIntervalProvider: DeliveryIntervalApi,
    private val dateFormatter: DateFormatter2,
    private val timeZoneProvider: TimeZoneProvider,
    private val clock: Clock,
    private val strings: StringProvider,
    private val etaStringTransformer: StringTransformer,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val countryProvider: CountryProvider2,
    private val apiTemplateFormatter: ApiTemplateFormatter,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val zenreRixInfoProvider: ZenreRixInfoProvider,
    private val regionsProvider: RegionRepository,
    private val orderProvider: OrderRepository
) : MvpZenreRixBlockPresenter<ZenreRixAddressView, ZenreRixAddressViewModel>(form) {

    /**
     * Non-null only while a first-available same-day request runs; doFinally resets it, so
     * setSamedayTimeToFirstAvailable uses it to skip duplicate requests.
     */
    private var samedayDisposable: Disposable? = null
    /**
     * The running location-to-address lookup. Every other address change disposes it first, so a
     * late geocoder result cannot overwrite the newer choice.
     */
    private var addressDisposable: Disposable? = null

    /**
     * Snapshot of the interval taken when the standard time picker opens; onTimePickerCancelled
     * writes it back to the form.
     */
    private var fromDateTime: LocalDateTime? = null
    private var toDateTime: LocalDateTime? = null

    /**
     * Same-day interval saved when the same-day picker opens; onSameDayIntervalPickerCancelled
     * restores it.
     */
    private var sameDayInterval: SameDayDeliveryInterval? = null

    private var settings: ZenreRixSettings? = null

    /**
     * Minimum start and finish from the latest calculation for this address. They are null when
     * the restriction is off or the form is not standard, and are compared with each new
     * calculation to detect changes.
     */
    private var dateTimeFrom: DateTime? = null
    private var dateTimeTo: DateTime? = null

    private var isLocationRequired = true

    // Whether the point's block is expanded; the fragment reports changes through onPointExpandedChanged.
    private var isPointExpanded = true

    // Collapsed only while the address has no phone, comment or money operation (and is not a buyout pickup)
    private var isFirstAddressExpanded = form.currentState.addresses[block.index].let {
        // Example: a point at index 2 with blank phone and note and NO_OPERATION makes the inner
        // condition true, so it starts collapsed. The same empty point at index 0 of a buyout
        // order stays expanded, because the buyout term negates the condition.
        !(it.contactPhone.isNullOrBlank() && it.note.isNullOrBlank() && it.moneyOperation == MoneyOperation.NO_OPERATION &&
            !(block.index == 0 && isBuyoutOrder))
    }

    /**
     * Hands the model built by createViewModel to the view through the Moxy view state.
     */
    override fun renderViewModel(viewModel: ZenreRixAddressViewModel) {
        viewState.displayViewModel(viewModel)
    }

    /**
     * Besides building the model, this may reset the form's delivery interval and update the
     * picker's minimum time as side effects, and it remembers settings.
     */
    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixAddressViewModel {
        this.settings = settings

        // After this point has been removed from the form, the previous model is returned
        // unchanged so that data.addresses[block.index] below is never reached.
        if (isAddressMissing()) {
            return viewModel
        }

        // Keeps the delivery interval within the bounds allowed by the latest calculation
        if (firebaseConfigProvider.shouldRestrictScheduledTimeInterval && data.formType == OrderFormType.STANDARD) {
            // Reads the address at the same position in the calculated order; getOrNull yields
            // null when the calculation has fewer addresses, which lifts that bound.
            val minStart = calculation?.order?.addresses?.getOrNull(currentAddress().index)?.minStartDateTime
            val minFinish = calculation?.order?.addresses?.getOrNull(currentAddress().index)?.minFinishDateTime
            // Acts only when the bounds differ from the stored ones, so re-rendering with the same
            // calculation does not reset the form or the picker again.
            if (minStart != dateTimeFrom || minFinish != dateTimeTo) {
                dateTimeFrom = minStart
                dateTimeTo = minFinish
                form.currentState.addresses.firstOrNull { it.index == block.index }?.let { address ->
                    val isStartTooEarly = if (minStart != null) {
                        // When a minimum exists, a missing start counts as too early, so an empty
                        // interval gets filled. Example: minimum 14:00 and chosen start 13:30
                        // gives isBefore true.
                        address.deliveryInterval.start?.isBefore(minStart.toLocalDateTime()) ?: true
                    } else {
                        false
                    }
                    val isFinishTooEarly = if (minFinish != null) {
                        address.deliveryInterval.end?.isBefore(minFinish.toLocalDateTime()) ?: true
                    } else {
                        false
                    }
                    // Both ends are reset together to the rounded minimums even if only one was
                    // too early. If only a start minimum exists, the end becomes null. The final
                    // argument is false here, while onSlotPicked passes true.
                    if (isStartTooEarly || isFinishTooEarly) {
                        form.changeDeliveryInterval(
                            block.index,
                            dateTimeFrom?.toLocalDateTime()?.roundToMinutes(),
                            dateTimeTo?.toLocalDateTime()?.roundToMinutes(),
                            false
                        )
                    }
                }
                // The picker is told the new minimums whenever the bounds change, even when the
                // form's interval already fit them.
                viewState.updateTimePickerMinRequiredTime(
                    dateTimeFrom?.toLocalDateTime()?.roundToMinutes(),
                    dateTimeTo?.toLocalDateTime()?.roundToMinutes()
                )
            }
        } else {
            // Clearing the stored bounds means that once the restriction applies again, any
            // non-null minimum counts as a change and is applied.
            dateTimeFrom = null
            dateTimeTo = null
        }

        // Parameter lists are only passed to the view when editing an existing order; new and
        // cloned orders get null (no restriction).
        val addressEditableParameters =
            form.addressParameters[data.formType]?.takeIf { form.origin == ZenreRixOrigin.EDIT }
        val orderEditableParameters =
            form.orderParameters[data.formType]?.takeIf { form.origin == ZenreRixOrigin.EDIT }
        // New and cloned orders always allow editing the address. In edit mode the address is
        // editable only when the form type's order parameters contain ADDRESSES; a missing list
        // counts as not editable.
        val isAddressEditable = form.origin != ZenreRixOrigin.EDIT ||
            form.orderParameters[data.formType]?.contains(OrderParameter.ADDRESSES) == true

        // The expand flags kept in this presenter are passed on each build, so the user's expand
        // choices survive re-renders.
        return ZenreRixAddressViewModel(
            settings, data, data.addresses[block.index], calculation,
            isPointExpanded, isFirstAddressExpanded,
            dateFormatter, timeZoneProvider.timeZone, strings, etaStringTransformer,
            dateTimeFrom, dateTimeTo, addressEditableParameters, orderEditableParameters, isAddressEditable,
            apiTemplateFormatter, currencyFormatProvider
        )
    }

    /**
     * Runs only for the first point. If position 0 has neither a text address nor a location, it
     * is prefilled from the recent address with sequence 0, which also copies phone, entrance and
     * other fields; nothing happens if no such recent address exists.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (block.index == 0) {
            val firstAddress = form.currentState.addresses.getOrNull(0)
                ?.takeIf { !(it.address.isNullOrBlank() && it.location == null) }
            if (firstAddress == null) {
                zenreRixInfoProvider.orderInfo.recentAddresses.firstOrNull { it.sequence == 0 }?.let {
                    onRecentAddressSelected(it)
                }
            }
        }
    }

    /**
     * On same-day forms, a point other than the first that has no interval gets the first
     * available one requested. A failed request leaves the interval null, so the next data update
     * tries again.
     */
    override fun onDataUpdated(data: ZenreRixData) {
        if (isAddressMissing()) {
            return
        }

        if (data.formType.isSameday &&
            currentAddress().sameDayDeliveryInterval == null && currentAddress().index != 0
        ) {
            setSamedayTimeToFirstAvailable()
        }
    }

    /**
     * Finished addresses only show a message. Otherwise the form type decides which picker opens,
     * and the current interval is saved first so that cancelling can restore it.
     */
    fun onDateTimeClicked() {
        if (currentAddress().isFinished) {
            viewState.showInfo(strings.getString(StringResIds.addressEditingForbidden))
            return
        }
        val data = form.currentState
        val address = data.addresses[block.index]
        val previousAddress = if (block.index > 0) data.addresses[block.index - 1] else null
        sameDayInterval = address.sameDayDeliveryInterval
        val interval = sameDayInterval
        if (data.formType.isSameday) {
            viewState.openSameDayTimePicker(
                SameDayTimePickerFragment.Parameters(interval, block.index, viewModel.timeError)
            )
        } else {
            // The cancel snapshot prefers the calculation minimum, converted to the provider's
            // time zone, over the form's own start. With the restriction active, cancelling
            // therefore writes the minimums back.
            fromDateTime = dateTimeFrom?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()
                ?: address.deliveryInterval.start
            toDateTime = dateTimeTo?.withZone(timeZoneProvider.timeZone)?.toLocalDateTime()
                ?: address.deliveryInterval.end
            // The picker's date falls back from the start date to the end date, then to today in
            // the provider's time zone.
            val date = address.deliveryInterval.start?.toLocalDate()
                ?: address.deliveryInterval.end?.toLocalDate()
                ?: LocalDate.now(timeZoneProvider.timeZone)
            // Here the order is reversed: the form's time wins and the rounded minimum is only a
            // fallback. The minimum is converted in its own zone here, not in the provider's zone.
            val startTime = address.deliveryInterval.start?.roundToMinutes()?.toLocalTime()
                ?: dateTimeFrom?.toLocalDateTime()?.roundToMinutes()?.toLocalTime()
            val endTime = address.deliveryInterval.end?.roundToMinutes()?.toLocalTime()
                ?: dateTimeTo?.toLocalDateTime()?.roundToMinutes()?.toLocalTime()
            // The previous point's date and times go to the picker as well; for the first point
            // they are all null.
            val previousDate = previousAddress?.deliveryInterval?.start?.toLocalDate()
                ?: previousAddress?.deliveryInterval?.end?.toLocalDate()
            val previousStartTime = previousAddress?.deliveryInterval?.start?.toLocalTime()
            val previousEndTime = previousAddress?.deliveryInterval?.end?.toLocalTime()
            // The last two parameters are the rounded minimums, both null when no restriction
            // applies.
            viewState.openTimePicker(
                TimePickerFragment.Parameters(
                    date, startTime, endTime, previousDate, previousStartTime, previousEndTime,
                    block.index, viewModel.timeError,
                    dateTimeFrom?.toLocalDateTime()?.roundToMinutes(),
                    dateTimeTo?.toLocalDateTime()?.roundToMinutes()
                )
            )
        }
    }

    /**
     * Only records analytics and asks for confirmation; the point is removed in
     * onRemoveAddressConfirmed.
     */
    fun onRemoveAddressClicked() {
        // RemovePointTappedEvent
        form.analytics.setStopCount(block.index)
        viewState.showDeleteAddressConfirmationDialog()
    }

    fun onRemoveAddressConfirmed() {
        // After removal this presenter's index may no longer exist in the form, which is why
        // createViewModel and onDataUpdated check isAddressMissing.
        form.removeAddress(block.index)
    }

    fun onLocationRequiredChanged(isRequired: Boolean) {
        this.isLocationRequired = isRequired
    }

    fun onNoteChanged(text: String) {
        form.changeNote(block.index, text)
    }

    fun onInvisibleMileNavigationInstructionsChanged(text: String) {
        form.updateAddress(block.index, ChangeInvisibleMileNavigationInstructionsUpdate(text))
    }

    fun onContactlessDeliveryChanged(isContactless: Boolean) {
        form.updateAddress(block.index, ChangeContactlessDeliveryUpdate(isContactless))
    }

    /**
     * Stored for the next createViewModel, so the expanded state is kept across re-renders.
     */
    fun onPointExpandedChanged(isExpanded: Boolean) {
        this.isPointExpanded = isExpanded
        if (isExpanded) {
            // PointExpandedEvent
            form.analytics.setVehicleTypeId(block.index)
        } else {
            // PointCollapsedEvent
            form.analytics.setPackageSize(block.index)
        }
    }

    /**
     * Opens the map with the panel expanded; unlike onAddressClicked, this skips the finished
     * check and does not cancel a pending location lookup.
     */
    fun onMapExpandClicked() {
        selectAddressMode(AddressSelectionMode.MAP, true)
    }

    fun onAddressFocused() {}

    /**
     * A declined dialog does nothing. If accepted, the permission is requested unless it is
     * permanently denied, in which case the app settings open instead.
     */
    fun onLocationPermissionDialogResult(isAccepted: Boolean) {
        if (isAccepted) {
            val callerType = CallerType.ORDER_FORM
            if (!locationPermissionProvider.isPermanentlyDenied(callerType)) {
                locationPermissionProvider.requestPermission(callerType)
            } else {
                viewState.openPermissionSettings()
            }
        }
    }

    /**
     * Starts the location lookup that fills this point's address.
     */
    fun onLocationPermissionGranted() {
        setAddressToUserLocation()
    }

    // The permission request finished with the permission granted.
    fun onLocationPermissionRequestCompleted() {
        onLocationPermissionGranted()
    }

    // The permission was denied; a permanent denial can only be undone from the system settings.
    fun onLocationPermissionReport(isPermanentlyDenied: Boolean) {
        if (isPermanentlyDenied) {
            viewState.openPermissionJustificationDialog()
        }
    }

    fun onReadContactsPermissionRequestCompleted() {
        viewState.openContactPicker()
    }

    fun onContactPermissionExplanationConfirmed() {
        viewState.hideContactPermissionDeniedExplanation()
        viewState.openPermissionSettings()
    }

    fun onContactPermissionExplanationCancelled() {
        viewState.hideContactPermissionDeniedExplanation()
    }

    /**
     * A permanent contacts denial goes straight to settings, while a location denial shows the
     * justification dialog first.
     */
    fun onReadContactsPermissionReport(isPermanentlyDenied: Boolean) {
        if (isPermanentlyDenied) {
            viewState.openPermissionSettings()
        }
    }

    /**
     * Finished addresses only show a message. Without location permission, a request is shown and
     * the lookup resumes through onLocationPermissionRequestCompleted; with permission, the lookup
     * starts at once.
     */
    fun onCurrentPositionClicked() {
        if (currentAddress().isFinished) {
            viewState.showInfo(strings.getString(StringResIds.addressEditingForbidden))
            return
        }
        // MyLocationTappedEvent
        form.analytics.showDeliveryTime(block.index)
        if (!locationPermissionProvider.isPermissionGranted()) {
            viewState.requestLocationPermission()
        } else {
            setAddressToUserLocation()
        }
    }

    fun onPhoneChanged(phone: String) {
        form.changePhone(block.index, phone)
    }

    fun onFullPhoneEntered() {
        // PhoneTypedEvent
        form.analytics.setCustomerId(block.index)
    }

    /**
     * A phone picked from contacts replaces the point's phone, after the analytics call.
     */
    fun onContactPhonePicked(phone: String) {
        // OrderFormContactBookPhoneSelectedEvent
        form.analytics.setSelectedTariff(block.index)
        form.changePhone(block.index, phone)
    }

    fun onContactPhoneNotFound() {
        viewState.showPhoneNumberSelectionError(strings.getString(StringResIds.zenreRixContactPhoneNotFound))
    }

    fun onInfoClicked() {
        viewState.showInfo(strings.getString(StringResIds.infoMessage))
    }

    /**
     * A pick passes true; a cancel passes false together with the interval saved in
     * onDateTimeClicked.
     */
    fun onSameDayIntervalPicked(interval: SameDayDeliveryInterval) {
        form.changeSameDayDeliveryInterval(block.index, interval, true)
    }

    fun onSameDayIntervalPickerCancelled() {
        // sameDayInterval may be null if the point had no interval when the picker opened, so a
        // cancel can leave the interval empty.
        form.changeSameDayDeliveryInterval(block.index, sameDayInterval, false)
    }

    /**
     * A point with text opens the map, an empty one opens text search. Any pending location lookup
     * is cancelled first so it cannot replace the address picked next.
     */
    fun onAddressClicked() {
        if (currentAddress().isFinished) {
            viewState.showInfo(strings.getString(StringResIds.addressEditingForbidden))
            return
        }
        val hasAddress = !currentAddress().address.isNullOrBlank()
        addressDisposable?.dispose()
        if (hasAddress) {
            selectAddressMode(AddressSelectionMode.MAP)
        } else {
            selectAddressMode(AddressSelectionMode.TEXT_SEARCH)
        }
    }

    /**
     * Always opens the map, whether or not the point already has text.
     */
    fun onSelectAddressClicked() {
        if (currentAddress().isFinished) {
            viewState.showInfo(strings.getString(StringResIds.addressEditingForbidden))
            return
        }
        addressDisposable?.dispose()
        selectAddressMode(AddressSelectionMode.MAP)
    }

    /**
     * The contact picker opens later, from onReadContactsPermissionRequestCompleted, once read
     * access is granted.
     */
    fun onSelectPhoneFromContactsClicked() {
        // OrderFormPhoneContactBookTappedEvent
        form.analytics.setDistance(block.index)
        viewState.requestReadContactsPermission()
    }

    /**
     * Each end needs both the date and its time. Example: with a date, no start time and an end of
     * 18:00, the start is null and the end is that date at 18:00; without a date, both ends are
     * null.
     */
    fun onSlotPicked(date: LocalDate?, startTime: LocalTime?, endTime: LocalTime?) {
        val start = if (date != null && startTime != null) date.toLocalDateTime(startTime) else null
        val end = if (date != null && endTime != null) date.toLocalDateTime(endTime) else null
        form.changeDeliveryInterval(block.index, start, end, true)
    }

    fun onTimePickerCancelled() {
        // Restores the snapshot from onDateTimeClicked, which may hold the calculation minimums
        // rather than the user's values.
        form.changeDeliveryInterval(block.index, fromDateTime, toDateTime, false)
    }

    fun onTimePickerShown() {}

    // Opens the address screen with the navigation instructions field focused.
    fun onInvisibleMileNavigationInstructionsClicked() {
        // Chooses the mode the same way as onAddressClicked, then asks the screen to focus the
        // instructions field.
        val hasAddress = !currentAddress().address.isNullOrBlank()
        selectAddressMode(
            if (hasAddress) AddressSelectionMode.MAP else AddressSelectionMode.TEXT_SEARCH,
            focusNavigationInstructions = true
        )
    }

    /**
     * Cancels any location lookup, sets the address, then overwrites only the fields that are
     * non-blank in the recent address. The apartment flag is always set from whether a number
     * exists, so a blank number clears the flag, but changeApartment is not called for it.
     */
    fun onRecentAddressSelected(recentAddress: RecentAddress) {
        addressDisposable?.dispose()
        changeAddress(recentAddress.address, recentAddress.location)
        recentAddress.phone?.takeIf { it.isNotBlank() }?.let { form.changePhone(block.index, it) }
        recentAddress.entranceNumber?.takeIf { it.isNotBlank() }?.let { form.changeEntrance(block.index, it) }
        recentAddress.floorNumber?.takeIf { it.isNotBlank() }?.let { form.changeFloor(block.index, it) }
        form.changeHasApartment(block.index, !recentAddress.apartmentNumber.isNullOrBlank())
        recentAddress.apartmentNumber?.takeIf { it.isNotBlank() }?.let { form.changeApartment(block.index, it) }
        recentAddress.note?.takeIf { it.isNotBlank() }?.let { form.changeNote(block.index, it) }
        recentAddress.invisibleMileNavigationInstructions?.takeIf { it.isNotBlank() }?.let {
            form.updateAddress(block.index, ChangeInvisibleMileNavigationInstructionsUpdate(it))
        }
    }

    /**
     * Analytics flags are read before the clearing below, so they describe the services being
     * removed.
     */
    fun onDeleteCourierInstructionsClicked() {
        // ServicesRemovedEvent
        form.analytics.setFlags(
            block.index,
            currentAddress().moneyOperation == MoneyOperation.BUYOUT,
            currentAddress().moneyOperation == MoneyOperation.TAKE_MONEY,
            !currentAddress().note.isNullOrBlank()
        )
        // changeBackPaymentDetails takes no index, so it resets a form-wide value, while the calls
        // after it reset only this point.
        form.changeBackPaymentDetails(null)
        form.changeBuyoutAmount(block.index, null)
        form.changeTakingAmount(block.index, null)
        form.changeMoneyOperation(block.index, MoneyOperation.NO_OPERATION)
        form.changeComment(block.index, null)
    }

    /**
     * Finished addresses only show a message. The second analytics flag counts both TAKE_MONEY and
     * COD here, while onDeleteCourierInstructionsClicked counts only TAKE_MONEY.
     */
    fun onCourierInstructionsHeaderClicked() {
        if (currentAddress().isFinished) {
            viewState.showInfo(strings.getString(StringResIds.addressEditingForbidden))
            return
        }
        viewState.showCourierInstructionsSettings()
        // ServicesOpenedEvent
        form.analytics.showServices(
            block.index,
            currentAddress().moneyOperation == MoneyOperation.BUYOUT,
            currentAddress().moneyOperation == MoneyOperation.TAKE_MONEY ||
                currentAddress().moneyOperation == MoneyOperation.COD,
            !currentAddress().note.isNullOrBlank()
        )
    }

    fun onNonEditableFieldClicked() {
        viewState.showInfo(strings.getString(StringResIds.fieldDisabledInfo))
    }

    /**
     * Overrides the initial value computed from the address contents; the next createViewModel
     * passes this value to the model.
     */
    fun onAdditionalDetailsExpandedChanged(isExpanded: Boolean) {
        this.isFirstAddressExpanded = isExpanded
        if (isExpanded) {
            // AdditionalSectionExpandedEvent
            form.analytics.setCourierId(block.index)
        } else {
            // AdditionalSectionCollapsedEvent
            form.analytics.setRegionId(block.index)
        }
    }

    fun onAddressSelected(selection: AddressSelection) {
        // With a referenced order, the order is fetched so its status can be reported; success,
        // error and empty completion each report once. Without a reference, the report goes out
        // with a null order.
        form.referenceOrderId?.let { orderId ->
            orderProvider.getOrder(orderId).subscribe(
                { reportAddressSelected(selection, it) },
                {
                    LogFacade.error(it, message = { "Failed to get order for form opening event" })
                    reportAddressSelected(selection, null)
                },
                { reportAddressSelected(selection, null) }
            )
        } ?: reportAddressSelected(selection, null)

        // The address is applied at once, without waiting for the order fetch above.
        changeAddress(selection.address, selection.location)
        // Phone, contact person and comment apply only when non-blank. Entrance, floor, apartment
        // fields and note apply whenever they are non-null, so an empty string from the screen
        // clears them.
        if (!selection.phone.isNullOrBlank()) {
            form.changePhone(block.index, selection.phone)
        }
        if (!selection.contactPerson.isNullOrBlank()) {
            form.changeContactPerson(block.index, selection.contactPerson)
        }
        if (!selection.comment.isNullOrBlank()) {
            form.changeComment(block.index, selection.comment)
        }
        if (selection.entrance != null) {
            form.changeEntrance(block.index, selection.entrance!!)
        }
        if (selection.floor != null) {
            form.changeFloor(block.index, selection.floor!!)
        }
        if (selection.hasApartment != null) {
            form.changeHasApartment(block.index, selection.hasApartment!!)
        }
        if (selection.apartment != null) {
            form.changeApartment(block.index, selection.apartment!!)
        }
        if (selection.note != null) {
            form.changeNote(block.index, selection.note)
        }
    }

    fun onClientOrderIdChanged(clientOrderId: String) {
        form.changeClientOrderId(block.index, clientOrderId)
    }

    fun onClientOrderIdInputComplete() {
        // EcommerceOrderIdTypedEvent
        form.analytics.setAddressIndex(block.index)
    }

    fun onContactPersonChanged(contactPerson: String) {
        form.changeContactPerson(block.index, contactPerson)
    }

    fun onContactPersonInputComplete() {
        // ContactNameTypedEvent
        form.analytics.setDuration(block.index)
    }

    /**
     * Opens the address selection screen prefilled from the current point. The use context follows
     * form.origin, and the order id comes from the referenced order, if any.
     */
    private fun selectAddressMode(
        mode: AddressSelectionMode,
        expandedPanel: Boolean = false,
        focusNavigationInstructions: Boolean = false
    ) {
        val viewState = viewState
        val currentAddress = currentAddress()
        // The when is an expression without else, so a new ZenreRixOrigin value would fail to
        // compile until it is mapped here.
        val context = when (form.origin) {
            ZenreRixOrigin.NEW -> AddressSuggestionEvents.UseContext.Create
            ZenreRixOrigin.CLONE -> AddressSuggestionEvents.UseContext.Repeat
            ZenreRixOrigin.EDIT -> AddressSuggestionEvents.UseContext.Edit
        }
        viewState.openAddressSelectionScreen(
            AddressSelectionParameters(
                initialAddress = currentAddress.address,
                initialAddressLocation = currentAddress.location,
                initialEntranceNumber = currentAddress.entranceNumber,
                initialFloorNumber = currentAddress.floorNumber,
                initialApartmentNumberAvailable = currentAddress.isApartmentNumberAvailable,
                initialApartmentNumber = currentAddress.apartmentNumber,
                initialInvisibleMileNavigationInstructions = currentAddress.note,
                initialContactPerson = currentAddress.contactPerson,
                addressId = currentAddress.addressId?.toLongOrNull(),
                addressPosition = currentAddress.index,
                formType = form.currentState.formType,
                useContext = context,
                initialMode = mode,
                expandedPanel = expandedPanel,
                orderId = this.form.referenceOrderId?.value,
                formFillingId = form.currentState.fillingId,
                focusNavigationInstructionsOnOpen = focusNavigationInstructions
            )
        )
    }

    /**
     * Stores the picked address; one without coordinates is stored as text and the form geocodes
     * it (initAddress).
     */
    private fun changeAddress(address: String, location: GeoLocation?) {
        // With coordinates, the form stores the address directly. Without them, the text is marked
        // as changed by the user and the old coordinates are cleared before initAddress, so stale
        // coordinates from the previous address do not stay with the new text.
        if (location != null) {
            form.changeAddress(block.index, address, location)
        } else {
            form.updateAddress(block.index) { it.copy(isAddressChangedByUser = true, address = address, location = null) }
            form.initAddress(block.index)
        }
    }

    /**
     * Indexes by list position and throws when the list is shorter; code that may run after a
     * removal checks isAddressMissing first.
     */
    private fun currentAddress(): ComposeAddressData {
        return form.currentState.addresses[block.index]
    }

    /**
     * Each device location is reverse-geocoded with the form's fillingId, and the result is
     * applied on the main thread. Any earlier lookup is disposed, and the new one is registered
     * with addDisposable so disposing the presenter stops it. A failure in either step shows one
     * error message.
     */
    private fun setAddressToUserLocation() {
        addressDisposable?.dispose()
        addressDisposable = locationProvider.observeLocation().flatMap {
            geocoderProvider.reverseGeocode(it.latitude, it.longitude, this.form.currentState.fillingId)
        }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    // Stores the coordinates returned by the geocoder, not the raw device
                    // location.
                    form.changeAddress(block.index, it.address, GeoLocation(it.latitude, it.longitude))
                },
                {
                    viewState.showInfo(strings.getString(StringResIds.locationAddressError))
                }
            )
        addressDisposable?.let { addDisposable(it) }
    }

    /**
     * Matches the address's own index field, not its list position as currentAddress() does.
     */
    private fun isAddressMissing() = form.currentState.addresses.firstOrNull { it.index == block.index } == null

    private fun setSamedayTimeToFirstAvailable() {
        // Skips the call while a request is already running, since onDataUpdated can fire
        // repeatedly before it completes.
        if (samedayDisposable != null) {
            return
        }

        // The result goes straight to this point with the flag false. Errors are only logged,
        // leaving the interval null for the next retry. doFinally clears the guard on success,
        // error or disposal.
        samedayDisposable = deliveryIntervalProvider.getAllDeliveryIntervals()
            .observeOn(SchedulerProvider.mainThread())
            .doFinally { samedayDisposable = null }
            .subscribe(
                {
                    form.changeSameDayDeliveryInterval(block.index, it, false)
                },
                {
                    LogFacade.error(it, message = { "Cannot determine first available interval" })
                }
            )
    }

    /**
     * Reports the selection each time calculationResults emits, for as long as the presenter
     * lives.
     */
    private fun reportAddressSelected(selection: AddressSelection, order: Order?) {
        // Logs the selection (AddressSelectedEvent) with values from the calculation results;
        // each call adds a subscription kept until the presenter is disposed.
        val disposable =
            form.calculationResults
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { calculation ->
                        val paymentDetails = calculation.paymentDetails
                        // deliveryFee is the DELIVERY_FEE entry's amount as a Double, null when
                        // that entry is missing; isExact treats a null flag as false; the
                        // coordinates are narrowed to Float.
                        form.analytics.restoreAddresses(
                            pointIndex = selection.index,
                            addressSelectionType = selection.type,
                            isPrefilled = null,
                            addressValue = selection.address,
                            formType = form.currentState.formType,
                            status = order?.status,
                            regionId = regionsProvider.currentRegion.regionId,
                            isExact = selection.isExactAddress == true,
                            addressLatitude = selection.location?.latitude?.toFloat(),
                            addressLongitude = selection.location?.longitude?.toFloat(),
                            vehicleType = form.currentState.vehicleTypeFor(form.currentState.formType),
                            paymentType = form.currentState.paymentType[form.currentState.formType],
                            deliveryFee = paymentDetails?.details
                                ?.find { it.slug == PaymentDetails.Slug.DELIVERY_FEE }?.money?.amount?.toDouble(),
                            clientSurgeCorrectionPart = paymentDetails?.clientSurgeCorrectionPart?.toDouble()
                        )
                    },
                    { LogFacade.error(it, message = { "Failed to handle calculation" }) }
                )
        addDisposable(disposable)
    }
}
