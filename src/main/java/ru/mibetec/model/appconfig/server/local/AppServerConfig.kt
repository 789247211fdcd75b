/*
 * Holds the server-supplied app configuration as one immutable data class: feature flags, limits,
 * URLs, tariffs and payment settings. Three members are derived from its lists rather than stored,
 * so they are recomputed on each access: the chosen order payment provider, the first usable
 * top-up provider and whether a bank card option exists.
 */
package ru.mibetec.model.appconfig.server.local

import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType

data class AppServerConfig(
    val isOrderCreationAllowed: Boolean,
    val isOrderStoreToGoEnabled: Boolean,
    val currentRegionId: Int,
    val appMinVersion: String?,
    val requiredAppVersion: String?,
    val isBuyoutAllowed: Boolean,
    val isShowFlagSendMeSms: Boolean,
    val defaultValueFlagSendMeSms: Boolean,
    val isShowFlagSendSmsToRecipient: Boolean,
    val defaultValueFlagSendSmsToRecipient: Boolean,
    val senderNameForRecipientsMaxStringLength: Int?,
    val maxPointTakingAmount: String?,
    val isBankCardRequiredForClientBuyout: Boolean,
    val isApiBasedReverseGeocodingEnabled: Boolean,
    val isApiBasedDirectGeocodingEnabled: Boolean,
    val minAddressLenghtForGeocode: Int,
    val isAsapFormThermalBoxCheckboxEnabled: Boolean,
    val minPrices: MinPrices?,
    val npsSurvey: NpsSurvey?,
    val minBalanceAmountForCreatingBuyout: Money?,
    val isOrderPointApartmentNumberRequired: Boolean,
    val clientOrdersManualRefreshIntervalMilliseconds: Long,
    val minTimeBetweenClientAddDeviceTokenSeconds: Long,
    val eulaUrl: String,
    val privacyPolicyUrl: String,
    val maxInsuranceAmount: BigDecimal,
    val maxContactlessDeliveryInsuranceAmount: BigDecimal,
    val allowedPointMoneyOperationTypes: List<MoneyOperation>,
    val currentTariff: Tariff,
    val currentSameDayTariff: SameDayTariff,
    val currentHyperlocalTariff: HyperlocalTariff,
    val suggestedAppVersion: SuggestedAppVersion?,
    val topUpBalanceProviders: List<TopUpBalanceProvider>,
    val orderPaymentProviders: List<OrderPaymentProvider>,
    val availablePaymentOptions: List<PaymentOption>,
    val defaultPaymentMethod: PaymentType?
) {
    // Takes the first entry of orderPaymentProviders, so list order decides which provider is
    // used; an empty list gives null.
    val orderPaymentProvider: OrderPaymentProvider?
        get() = orderPaymentProviders.firstOrNull()

    // Skips providers whose billProvider is UNKNOWN and returns the first remaining one; e.g. for
    // [UNKNOWN, X] it returns X, and null if the list is empty or every entry is UNKNOWN.
    val topUpBalanceProvider: TopUpBalanceProvider?
        get() = topUpBalanceProviders.firstOrNull { it.billProvider != BillProvider.UNKNOWN }

    // True if any available option has the BANK_CARD method, whatever form types it lists; false
    // for an empty list.
    fun hasBankCardPaymentOption(): Boolean = availablePaymentOptions.any { it.method == PaymentMethod.BANK_CARD }
}
