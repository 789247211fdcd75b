/*
 * Connects one switch block to the shared order form. createViewModel derives the title and
 * checked state from the form data and settings, and renderViewModel pushes them to the view.
 * applyChecked goes the other way and picks the form field to change by the block's type. The type
 * fixed at construction therefore decides both what the block shows and what it writes.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.DOOR_TO_DOOR
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.LOADING
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.MOTOBOX
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.SMS_NOTIFICATION
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.THERMOBOX
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

/**
 * Implements [ZenreRixSwitchView] behavior and business logic.
 */
class ZenreRixSwitchPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Switch,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider
) : MvpZenreRixBlockPresenter<ZenreRixSwitchView, ZenreRixSwitchViewModel>(form) {
    /**
     * Only the block's type selects the fields the view model reads. The calculation argument is
     * not passed on.
     */
    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSwitchViewModel = ZenreRixSwitchViewModel.create(
        type = block.type,
        data = data,
        settings = settings,
        strings = strings,
        currencyFormatProvider = currencyFormatProvider
    )

    /**
     * Applies user's input to a form.
     *
     * @param checked Switch is checked or not.
     */
    fun applyChecked(checked: Boolean) {
        when (block.type) {
            SMS_NOTIFICATION -> form.updateNotificationFlag(checked)
            RECIPIENTS_SMS_NOTIFICATIONS -> form.changeRecipientsFlag(checked)
            // Door-to-door does two things on every toggle: it reports the value to the form
            // analytics as the urgent flag, then stores it in the form data.
            DOOR_TO_DOOR -> {
                form.analytics.setUrgent(checked)
                form.apply { it.copy(isDoorToDoorEnabled = checked) }
            }
            // The motobox choice is kept per vehicle type; the view model reads the current one.
            MOTOBOX -> form.apply { it.copy(isMotoboxRequired = it.isMotoboxRequired + (it.vehicleTypeFor() to checked)) }
            // Loading and thermobox are single booleans in the form data, unlike the motobox map
            // keyed by vehicle type.
            LOADING -> form.apply { it.copy(isLoadingRequired = checked) }
            THERMOBOX -> form.apply { it.copy(isThermoboxRequired = checked) }
        }
    }

    /**
     * Receives the view model built by createViewModel. The title is set before the checked state,
     * and the fragment touches the switch only when that state actually differs.
     */
    override fun renderViewModel(viewModel: ZenreRixSwitchViewModel) {
        with(viewState) {
            setDisplayName(viewModel.title)
            setChecked(viewModel.isChecked)
        }
    }
}
