/*
 * Drives the recipient point detail screen by filling the view with the order header and status, a
 * courier block and a list of order info rows, all read from the order the root coordinator
 * returns. updateAll runs those three steps and then asks the view to measure its top section. It
 * runs once when the view first attaches, then again on every emission of the repository
 * subscription for this order's id, on the main thread, until the presenter is destroyed. Click
 * handlers read the courier's phone or photo URL from the current order and hand off to the view,
 * the clipboard or the root coordinator, returning silently when the courier or value is absent.
 * Page selection is passed straight to the container callback.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.net.Uri
import clipboard.ClipboardProvider
import localization.StringProvider
import app.logging.logError
import app.phone.CountryProvider2
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.RegionRepository
import schedulers.SchedulerProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem

/**
 * When fullscreenMode is true the header hides the order number instead of setting it; the status
 * line is updated either way.
 */
class DetailRecipientPointPresenter(
    private val rootCoordinator: DetailRecipientPointFlowRouter,
    private val containerCoordinator: DetailRecipientPointCallback,
    private val strings: StringProvider,
    private val recipientPointsProvider: RecipientPointRepository,
    private val dateFormatter: DateFormatter2,
    private val appConfigProvider: AppConfigRepository,
    private val phoneFormatProvider: CountryProvider2,
    private val clipboardProvider: ClipboardProvider,
    private val fullscreenMode: Boolean,
    private val regionsProvider: RegionRepository
) : BaseMoxyPresenter<DetailRecipientPointView>() {

    /**
     * Resets every courier widget to hidden so updateCourierInfo only has to show what applies
     * now; without it, a call or WhatsApp button shown before the order became COMPLETED would
     * stay visible after a later update. Preassigned couriers and the will-assign label and
     * date-time are hidden here and nothing in this class shows them again.
     */
    private fun hideCourierInfo() {
        viewState.hideCourierAvatar()
        viewState.hideDeafMuteIcon()
        viewState.hideCourierLabel()
        viewState.hideCallButton()
        viewState.hideWhatsAppButton()
        viewState.hideCopyPhoneButton()
        viewState.hideCourierName()
        viewState.hideCourierPhone()
        viewState.hidePreassignedCouriers()
        viewState.hidePreassignedCouriersLabel()
        viewState.hideWillAssignLabel()
        viewState.hideWillAssignDateTime()
        viewState.hideCourierNotAssignedLabel()
    }

    /**
     * A getter rather than a stored value: each read calls rootCoordinator.getOrder() again, so
     * code running after a repository emission sees what the coordinator returns at that moment.
     */
    private val order get() = rootCoordinator.getOrder()

    /**
     * Needs a non-null courier because of the !!, so it is only called after updateCourierInfo's
     * null check.
     */
    private fun getAvatarUrl(): String? {
        val avatarSizeParamIsAvailable: Boolean = appConfigProvider.getClientLocal().isAvatarSizeParamAvailable()

        val courier = order.courier!!
        val avatarUrl: String? = courier.photoUrl
        // With the config flag on and a non-empty URL, size=128 is appended as a query parameter,
        // so a photo URL that already carries x=1 ends with x=1&size=128.
        return if (avatarSizeParamIsAvailable && avatarUrl.isNullOrEmpty().not()) {
            Uri.parse(avatarUrl)
                .buildUpon()
                .appendQueryParameter("size", "128")
                .build()
                .toString()
        } else {
            // With the flag off, or a null or empty URL, the value is returned unchanged; only
            // null makes the caller show the placeholder.
            avatarUrl
        }
    }

    private fun updateCourierInfo() {
        hideCourierInfo()

        // COMPLETED and CANCELED are the two statuses that suppress the call, copy and WhatsApp
        // controls below.
        val statusHasCompletedCategory = order.status == Order.Status.COMPLETED

        val courier = order.courier
        if (courier != null) {
            viewState.setCourierName(courier.name)

            val avatarUrl: String? = getAvatarUrl()
            if (avatarUrl != null) {
                viewState.setCourierAvatar(avatarUrl)
            } else {
                viewState.showCourierAvatarPlaceholder()
            }

            if (courier.isDeafMute) {
                viewState.showDeafMuteIcon()
                viewState.setCourierLabel(strings.getString(StringResIds.courier_label_deaf_mute))
            } else {
                viewState.setCourierLabel(strings.getString(StringResIds.courier_label))
            }

            val canUseWhatsApp: Boolean = appConfigProvider.getClientLocal().isWhatsAppEnabled()

            val courierPhone = courier.phone
            // The call button needs a phone and a status other than COMPLETED or CANCELED; for a
            // Masked phone it is the only control shown. The phone text and copy button also need
            // formatPhone to return non-null, while WhatsApp only needs the config flag and a
            // non-masked phone.
            if (statusHasCompletedCategory.not() && courierPhone != null && order.status != Order.Status.CANCELED) {
                viewState.showCallButton()
                if (courierPhone !is PhoneNumber.Masked) {
                    phoneFormatProvider.format.formatPhone(courierPhone)?.let { phone ->
                        viewState.setCourierPhone(phone)
                        viewState.showCopyPhoneButton()
                    }
                    if (canUseWhatsApp) {
                        viewState.showWhatsappButton()
                    }
                }
            }
        } else {
            // With no courier only the placeholder and the not-assigned label appear; every other
            // courier widget stays hidden from hideCourierInfo.
            viewState.showCourierAvatarPlaceholder()
            viewState.showCourierNotAssignedLabel(strings.getString(StringResIds.courier_not_assigned))
        }
    }

    private fun updateOrderInfo() {
        // Dates are shown in the order's region zone, falling back to the current region's zone
        // when findRegion returns null; updateOrderStatus repeats the same lookup.
        val region = regionsProvider.findRegion(order.regionId)
        val zoneId = region?.dateTimeZone ?: regionsProvider.getCurrentRegion().dateTimeZone

        val items = mutableListOf<OrderInfoItem>()

        val visitedDateTime = order.visitedDateTime
        // Once the order has a visited time, that single date-time replaces the planned window.
        // Otherwise the window shows one DATE_SMART date taken from requiredTimeStart plus start
        // and end times, so a window that crosses midnight still shows only the start date.
        if (visitedDateTime != null) {
            items.add(
                OrderInfoItem(
                    strings.getString(StringResIds.delivery_time_title),
                    dateFormatter.format(
                        DateFormatter.Format.DATE_TIME_LONG,
                        visitedDateTime,
                        zoneId
                    )
                )
            )
        } else {
            // Either branch adds the delivery time row, so it always comes first and the address
            // row, when present, second.
            items.add(
                OrderInfoItem(
                    strings.getString(StringResIds.delivery_time_title),
                    strings.formatNamed(
                        StringResIds.delivery_time_interval, mapOf(
                            "date" to dateFormatter.format(
                                DateFormatter.Format.DATE_SMART,
                                order.requiredTimeStart,
                                zoneId
                            ),
                            "startTime" to dateFormatter.formatTime(order.requiredTimeStart, zoneId),
                            "finishTime" to dateFormatter.formatTime(order.requiredTimeEnd, zoneId)
                        )
                    )
                )
            )
        }

        val address = order.addressString
        // Both null and empty addresses skip the row.
        if (!address.isNullOrEmpty()) {
            items.add(
                OrderInfoItem(
                    strings.getString(StringResIds.address_title),
                    address
                )
            )
        }

        if (items.isNotEmpty()) {
            viewState.showOrderInfo(
                items.toList(),
                strings.getString(StringResIds.order_info_title)
            )
        } else {
            viewState.hideOrderInfo()
        }
    }

    private fun updateOrderHeader() {
        if (!fullscreenMode) {
            viewState.setOrderNumber(
                strings.formatNamed(
                    StringResIds.order_number_title,
                    mapOf("orderNumber" to order.orderName)
                )
            )
        } else {
            viewState.hideOrderNumber()
        }

        updateOrderStatus(order.status)
    }

    /**
     * Icon and text are chosen from the same status. A status missing from either mapping gives
     * null, and then setOrderStatus is not called, so the view keeps whatever status it showed
     * before. REACTIVATED shares NEW's text and SUSPENDED_ORDER_PLANNED shares PLANNED's, with
     * both using the pending icon.
     */
    private fun updateOrderStatus(status: Order.Status) {
        val region = regionsProvider.findRegion(order.regionId)
        val zoneId = region?.dateTimeZone ?: regionsProvider.getCurrentRegion().dateTimeZone

        val icon = when (status) {
            Order.Status.AVAILABLE,
            Order.Status.NEW,
            Order.Status.PLANNED,
            Order.Status.DELAYED,
            Order.Status.REACTIVATED,
            Order.Status.SUSPENDED_ORDER_PLANNED ->
                DrawableIds.ic_status_pending

            Order.Status.ACTIVE,
            Order.Status.COURIER_IS_ON_HIS_WAY ->
                DrawableIds.ic_status_in_progress

            Order.Status.COMPLETED,
            Order.Status.CANCELED ->
                DrawableIds.ic_status_finished

            else ->
                null
        }

        val statusText = when (status) {
            Order.Status.AVAILABLE -> strings.getString(StringResIds.order_status_available)
            Order.Status.NEW, Order.Status.REACTIVATED -> strings.getString(StringResIds.order_status_new)
            Order.Status.PLANNED, Order.Status.SUSPENDED_ORDER_PLANNED -> strings.getString(StringResIds.order_status_planned)
            Order.Status.DELAYED -> strings.getString(StringResIds.order_status_delayed)
            Order.Status.ACTIVE -> strings.getString(StringResIds.order_status_active)
            Order.Status.COURIER_IS_ON_HIS_WAY -> strings.getString(StringResIds.order_status_courier_on_the_way)
            Order.Status.CANCELED -> strings.getString(StringResIds.order_status_canceled)
            // The completed text carries the date of requiredTimeEnd, the end of the planned
            // window, in DATE_MEDIUM format, not the visited time.
            Order.Status.COMPLETED -> strings.formatNamed(
                StringResIds.order_status_completed,
                mapOf(
                    "date" to dateFormatter.format(
                        DateFormatter.Format.DATE_MEDIUM,
                        order.requiredTimeEnd,
                        zoneId
                    )
                )
            )
            else ->
                null
        }

        if (icon != null && statusText != null) {
            viewState.setOrderStatus(statusText, icon)
        }
    }

    /**
     * Measuring runs last, so the view measures the top section only after header, courier and
     * order info have been set for the current order.
     */
    private fun updateAll() {
        updateOrderHeader()

        updateCourierInfo()

        updateOrderInfo()

        viewState.measureTopSectionHeight()
    }

    fun onCallClick() {
        val courierPhoneNumber = order.courier?.phone ?: return
        // Dialing and WhatsApp pass the raw number, not the formatted one, and the handlers do not
        // check status or masking themselves.
        viewState.openDial(courierPhoneNumber.raw)
    }

    fun onCollapseClick() {
        viewState.collapseOrderInfo()
    }

    fun onCopyPhoneClick() {
        val courierPhoneNumber = order.courier?.phone ?: return
        // Copies the same formatted text the view shows; if formatting returns null nothing is
        // copied and no message is shown.
        val phone = phoneFormatProvider.format.formatPhone(courierPhoneNumber)
        if (phone != null) {
            clipboardProvider.copyToClipboard(phone)
            rootCoordinator.showMessage(strings.getString(StringResIds.phone_copied))
        }
    }

    fun onAvatarClick() {
        // Passes the photo URL as stored, without the size parameter that getAvatarUrl may add.
        val avatarUrl: String = order.courier?.photoUrl ?: return
        rootCoordinator.openRecipientPoint(avatarUrl)
    }

    fun onExpandClick() {
        viewState.expandOrderInfo()
    }

    fun onPageSelected(position: Int) {
        containerCoordinator.onPageSelected(position)
    }

    fun onHintClick() {
        rootCoordinator.showMessage(strings.getString(StringResIds.recipient_point_hint))
    }

    fun onWhatsAppClick() {
        val courierPhoneNumber = order.courier?.phone ?: return
        viewState.openWhatsApp(courierPhoneNumber.raw)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first updateAll fills the view before any emission arrives. order.id is read once
        // here, so the subscription stays on that id. An error is logged and, under RxJava rules,
        // ends the subscription, so no later updates arrive.
        updateAll()
        recipientPointsProvider
            .subscribeRecipientPoint(order.id)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { updateAll() },
                { error ->
                    logError(error) { "Error during order update" }
                }
            )
            .addUntilDestroy()
    }

    companion object

}
