/*
 * Fills the unauthorized-orders view with four localized strings on first attach and picks a
 * holiday image. It turns user actions into calls on the DialogCallbacks coordinator. Links that
 * contain "/app-links/" are handled as in-app actions, and every other link is opened as a URL by
 * the view.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import holidays.HolidayIconController
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import app.ui.injection.OrderScreenFactory.DialogCallbacks
import com.zenberel.delivery.client.R
import ru.mibetec.model.holiday.Holiday

class UnauthorizedOrdersPresenter(
    private val coordinator: DialogCallbacks,
    private val holidayProvider: HolidayIconController,
    private val strings: StringProvider,
) : BaseMoxyPresenter<UnauthorizedOrdersView>() {

    fun onContinueClick() {
        // Continue maps to the coordinator's cancel callback.
        coordinator.onCancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(R.string.unauthorized_orders_title))
        viewState.setDescription(strings.getString(R.string.unauthorized_orders_description))
        viewState.setAuthorizeText(strings.getString(R.string.unauthorized_orders_link))
        viewState.setButtonText(strings.getString(R.string.unauthorized_orders_button))

        // Only NEW_YEAR and DIWALI have images; any other result leaves the image view as the
        // layout defines it.
        when (holidayProvider.getCurrentHoliday()) {
            Holiday.NEW_YEAR -> {
                viewState.showNewYearImage()
            }
            Holiday.DIWALI -> {
                viewState.showDiwaliImage()
            }
            else -> Unit
        }
    }

    fun onLinkClicked(link: String) {
        // replace strips every occurrence of the marker and the remainder must equal a case
        // exactly, so "/app-links/login" gives "login" and calls onHelp, while a link with text
        // before the marker matches no case and does nothing.
        if (link.contains("/app-links/")) {
            link.replace("/app-links/", "").takeIf { it.isNotBlank() }?.let { deepLink ->
                when (deepLink) {
                    "login" -> coordinator.onHelp()
                    "register" -> coordinator.onDismiss2()
                    else -> Unit
                }
            }
        } else {
            // Links without the marker go to the view, which fires an ACTION_VIEW intent.
            viewState.openUrl(link)
        }
    }
}
