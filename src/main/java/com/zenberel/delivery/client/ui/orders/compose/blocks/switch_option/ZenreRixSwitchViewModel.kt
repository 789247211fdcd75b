/*
 * Builds the title and checked state of one switch block from the order data and the app settings.
 * The block type picks a localized string for the title and a data field for the state. Only
 * door-to-door inserts a formatted fee into its title, and only motobox reads its state from a map
 * keyed by the current vehicle type.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.DOOR_TO_DOOR
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.LOADING
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.MOTOBOX
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.SMS_NOTIFICATION
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock.Switch.Type.THERMOBOX
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings

/**
 * Represents displayed data.
 *
 * @params title Displayed text.
 * @params isChecked Switch is checked or not.
 */
data class ZenreRixSwitchViewModel(
    val title: String,
    val isChecked: Boolean
) : ZenreRixBlockMarker {
    /**
     * The result depends only on the arguments, so the presenter can rebuild it whenever the form
     * data or settings change.
     */
    companion object {
        /**
         * @param type Block's type.
         * @param data Order form data.
         * @param settings App params.
         * @param strings String provider.
         * @param currencyFormatProvider Currency format provider.
         *
         * @return A new instance of a [ZenreRixSwitchViewModel].
         */
        fun create(
            type: ZenreRixBlock.Switch.Type,
            data: ZenreRixData,
            settings: ZenreRixSettings,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider
        ): ZenreRixSwitchViewModel {
            val title = when (type) {
                SMS_NOTIFICATION -> strings.getString(StringResIds.switchSmsNotificationTitle)
                RECIPIENTS_SMS_NOTIFICATIONS -> strings.getString(StringResIds.switchRecipientsSmsNotificationsTitle)
                // Door-to-door takes its fee from the tariff that settings find for the current
                // vehicle type of the order data.
                DOOR_TO_DOOR -> {
                    val template = strings.getString(StringResIds.switchDoorToDoorTitle)
                    val surchargeTariff = settings.findTariffFor(data.vehicleTypeFor())
                    val price = surchargeTariff?.doorToDoorFeeAmount
                    // The title is substituted only when a fee exists and the template contains
                    // {tariff_price}. In that case String.replace turns every occurrence of the
                    // placeholder into the formatMoney result. If no tariff is found, the fee is
                    // null, or the placeholder is absent, the template is shown unchanged.
                    if (price != null && "{tariff_price}" in template) {
                        val priceFormatted = currencyFormatProvider.currencyFormatUtils.formatMoney(price)
                        template.replace("{tariff_price}", priceFormatted)
                    } else {
                        template
                    }
                }
                MOTOBOX -> strings.getString(StringResIds.switchMotoboxTitle)
                LOADING -> strings.getString(StringResIds.switchLoadingTitle)
                THERMOBOX -> strings.getString(StringResIds.switchThermoboxTitle)
            }
            val isChecked = when (type) {
                SMS_NOTIFICATION -> data.isSmsNotificationEnabled
                RECIPIENTS_SMS_NOTIFICATIONS -> data.isRecipientsSmsNotificationsEnabled
                // The door-to-door flag is nullable in the data. A null value shows as unchecked.
                DOOR_TO_DOOR -> data.isDoorToDoorEnabled ?: false
                // Requires an entry for the current vehicle type in the motobox map, and a missing
                // key makes !! throw. applyChecked writes under the same vehicleTypeFor key, so
                // each vehicle type keeps its own motobox choice.
                MOTOBOX -> data.isMotoboxRequired[data.vehicleTypeFor()]!!
                LOADING -> data.isLoadingRequired
                THERMOBOX -> data.isThermoboxRequired
            }
            // Being a data class, two view models with the same title and state compare equal.
            return ZenreRixSwitchViewModel(title, isChecked)
        }
    }
}
