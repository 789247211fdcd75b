/*
 * Loads one notification by id when the view first attaches, keeps it in a field and maps its
 * promocode, title and body onto the view state. onFirstViewAttach hides both button groups, then
 * fetches on the io scheduler. On success it stores the result and calls bindNotification, which
 * shows exactly one button group. copyPromocode and showPromocode read the stored notification, so
 * they do nothing until a load has succeeded. The click handlers forward straight to the view.
 */
package ru.mibetec.client.ui.notification_center.details

import clipboard.ClipboardProvider
import currency.CurrencyFormatProvider
import app.logging.LogFacade
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressMaybeTransformer
import ru.mibetec.client.model.notification_center.NotificationCenter
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.ui.notification_center.NotificationStringIds
import ru.mibetec.client.ui.notification_center.formatPromocodeCode
import ru.mibetec.client.ui.notification_center.formatPromocodeDate
import ru.mibetec.client.ui.notification_center.formatPromocodeDiscount
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.NotificationPromocodeAppliedEvent
import schedulers.SchedulerProvider
import localization.StringProvider

class NotificationDetailsPresenter(
    private val strings: StringProvider,
    private val notificationCenterProvider: NotificationCenter,
    private val notificationId: Long,
    private val clipboardProvider: ClipboardProvider,
    private val dateFormatter: DateFormatter2,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMvpPresenter<NotificationDetailsView>() {

    /**
     * Null until the fetch succeeds, and then it holds the loaded notification; the promocode
     * actions do nothing while it is null.
     */
    private var notification: Notification? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Neither button group is offered while loading; bindNotification later shows the
        // promocode buttons or the close button, never both.
        viewState.hideCloseButton()
        viewState.hidePromocodeButtons()

        // The transformer gets callbacks that show and hide loading. On failure the error is only
        // logged, so the view keeps both button groups hidden.
        notificationCenterProvider.getNotification(notificationId, false)
            .subscribeOn(SchedulerProvider.io())
            .compose(
                DelayedProgressMaybeTransformer<Notification>(
                    { viewState.showLoading() },
                    { viewState.hideLoading() }
                )
            )
            .subscribe(
                { notification ->
                    this.notification = notification
                    bindNotification(notification)
                },
                { LogFacade.error(it) { "Failed to get notification" } }
            )
    }

    fun onCloseClick() {
        viewState.collapse()
    }

    fun onRetryClick() {
        viewState.collapse()
    }

    fun onReloadClick() {
        viewState.collapse()
    }

    fun onLinkClick(link: String) {
        viewState.openLink(link)
    }

    fun showLoadError() {
        viewState.showError(strings.getString(NotificationStringIds.loadingError))
    }

    fun onDismissClick() {
        viewState.dismiss()
    }

    fun copyPromocode() {
        // Any null link in the chain (no notification yet, no promocode, no code) skips both the
        // copy and the message.
        notification?.promocode?.code?.let {
            clipboardProvider.copyToClipboard(it)
            viewState.showMessage(strings.getString(NotificationStringIds.promocodeCopied))
        }
    }

    fun showPromocode() {
        notification?.promocode?.let {
            viewState.openOrderFormWithPromocode(it.orderFormType, it.code)
            // The outer let runs only when notification?.promocode is non-null, so notification is
            // non-null at this point.
            Analytics.track(NotificationPromocodeAppliedEvent(it.code, notification!!.id))
        }
    }

    /**
     * Each formatted field either shows or hides its view. For example, if formatPromocodeDiscount
     * returns null, hideDiscount runs instead of showDiscount.
     */
    fun bindNotification(notification: Notification) {
        // Notifications of the model carry no image.
        viewState.hideImage()

        notification.formatPromocodeDiscount(strings, currencyFormatProvider)?.let {
            viewState.showDiscount(it)
        } ?: viewState.hideDiscount()

        notification.formatPromocodeCode()?.let {
            viewState.showPromoCode(it)
        } ?: viewState.hidePromoCode()

        notification.formatPromocodeDate(strings, dateFormatter)?.let {
            viewState.showExpiration(it)
        } ?: viewState.hideExpiration()

        viewState.setTitle(notification.title)
        viewState.setBody(notification.body)

        // Promocode presence picks the button set. With a promocode it shows the "use promocode"
        // buttons and hides close; without one it hides those buttons and shows close.
        if (notification.promocode != null) {
            viewState.showPromocodeButtons(strings.getString(NotificationStringIds.usePromocode))
            viewState.hideCloseButton()
        } else {
            viewState.hidePromocodeButtons()
            viewState.showCloseButton(strings.getString(NotificationStringIds.close))
        }
    }
}
