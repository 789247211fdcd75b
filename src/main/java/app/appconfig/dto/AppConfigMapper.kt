/*
 * Converts the raw AppConfigDto into the domain AppServerConfig. It replaces absent flags with
 * false, parses string amounts into BigDecimal or Money, and uses a per-country insurance cap when
 * the server sends none. The conversion is an extension function inside a companion object, so
 * callers import it from AppConfigMapper rather than creating an instance of the abstract class.
 */
package app.appconfig.dto

import java.math.BigDecimal
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.DoorToDoorPrice
import ru.mibetec.model.appconfig.server.local.HyperlocalTariff
import ru.mibetec.model.appconfig.server.local.HyperlocalWeightFeeSettings
import ru.mibetec.model.appconfig.server.local.MinPrices
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.NpsSurvey
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.appconfig.server.local.SameDayTariff
import ru.mibetec.model.appconfig.server.local.SameDayWeightFeeSettings
import ru.mibetec.model.appconfig.server.local.SuggestedAppVersion
import ru.mibetec.model.appconfig.server.local.Tariff
import ru.mibetec.model.appconfig.server.local.TopUpBalanceProvider
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings

abstract class AppConfigMapper {
    companion object {
        /**
         * Builds the domain config in one expression. Missing booleans become false.
         * currentRegionId, currentTariff with its two lists, topUpBalanceProviders and
         * orderPaymentProviders are forced with !!, so if any is absent a NullPointerException is
         * thrown. Amount strings go through the BigDecimal constructor, which throws
         * NumberFormatException on non-numeric text. The contactless cap tries the tariff's own
         * value, then max_insurance_amount, then the country cap. With neither sent and country BR
         * it is 2000; with only "3000" it is 3000. Same-day and hyperlocal tariffs receive the
         * whole DTO plus their converted weight lists, which are empty when absent.
         */
        fun AppConfigDto.toDomainConfig(country: Country): AppServerConfig =
            AppServerConfig(
                isOrderCreationAllowed = isOrderCreationAllowed ?: false,
                isOrderStoreToGoEnabled = isOrderStoreToGoEnabled ?: false,
                currentRegionId = currentRegionId!!,
                appMinVersion = appMinVersion,
                requiredAppVersion = requiredAppVersion,
                isBuyoutAllowed = isBuyoutAllowed ?: false,
                isShowFlagSendMeSms = isShowFlagSendMeSms ?: false,
                defaultValueFlagSendMeSms = defaultValueFlagSendMeSms ?: false,
                isShowFlagSendSmsToRecipient = isShowFlagSendSmsToRecipient ?: false,
                defaultValueFlagSendSmsToRecipient = defaultValueFlagSendSmsToRecipient ?: false,
                senderNameForRecipientsMaxStringLength = senderNameForRecipientsMaxStringLength,
                maxPointTakingAmount = maxPointTakingAmount,
                isBankCardRequiredForClientBuyout = isBankCardRequiredForClientBuyout ?: false,
                isApiBasedReverseGeocodingEnabled = isApiBasedReverseGeocodingEnabled ?: false,
                isApiBasedDirectGeocodingEnabled = isApiBasedDirectGeocodingEnabled ?: false,
                minAddressLenghtForGeocode = geoServiceSuggestionSettings?.numberLettersToStartGeoSuggest ?: 4,
                isAsapFormThermalBoxCheckboxEnabled = isAsapFormThermalBoxCheckboxEnabled ?: false,
                minPrices = MinPrices(minPrices),
                npsSurvey = npsSurvey?.let(::NpsSurvey),
                minBalanceAmountForCreatingBuyout = minBalanceAmountForCreatingBuyout?.let(::Money),
                isOrderPointApartmentNumberRequired = isOrderPointApartmentNumberRequired ?: false,
                clientOrdersManualRefreshIntervalMilliseconds = clientOrdersManualRefreshIntervalMilliseconds ?: 0,
                minTimeBetweenClientAddDeviceTokenSeconds = minTimeBetweenClientAddDeviceTokenSeconds ?: 600L,
                eulaUrl = eulaUrl ?: "",
                privacyPolicyUrl = privacyPolicyUrl ?: "",
                maxInsuranceAmount = maxInsuranceAmount?.let(::BigDecimal) ?: getMaxAmountForCountry(country),
                maxContactlessDeliveryInsuranceAmount = currentTariff?.maxContactlessDeliveryInsuranceAmount?.let(::BigDecimal)
                                                            ?: maxInsuranceAmount?.let(::BigDecimal)
                                                            ?: getMaxAmountForCountry(country),
                allowedPointMoneyOperationTypes =
                    allowedPointMoneyOperationTypes?.mapNotNull(MoneyOperation.Companion::fromLabel)
                    ?: listOf(MoneyOperation.NO_OPERATION),
                currentTariff = currentTariff!!
                    .let { tariff ->
                        val weightFees = tariff.weightFeeSettings!!.map(::WeightFeeSettings)
                        // Both weightFeeSettings above and doorToDoorPrices here use !!, so a
                        // tariff missing either list throws NullPointerException and aborts the
                        // whole mapping.
                        val priceForDoorToDoor: List<DoorToDoorPrice> = tariff.doorToDoorPrices!!.map(::DoorToDoorPrice)
                        // Tariff receives the raw tariff DTO along with the already converted
                        // lists.
                        Tariff(tariff, weightFees, priceForDoorToDoor)
                    },
                currentSameDayTariff = sameday?.samedayWeightFeeSettings?.map(::SameDayWeightFeeSettings).orEmpty()
                    .let { weightFees ->
                        SameDayTariff(this, weightFees)
                    },
                currentHyperlocalTariff = hyperlocalWeightFeeSettings?.map(::HyperlocalWeightFeeSettings).orEmpty()
                    .let { weightFees ->
                        HyperlocalTariff(this, weightFees)
                    },
                suggestedAppVersion = suggestedAppVersion?.let(::SuggestedAppVersion),
                topUpBalanceProviders = topUpBalanceProviders!!
                    .map(::TopUpBalanceProvider),
                orderPaymentProviders = orderPaymentProviders!!
                    .map(::OrderPaymentProvider),
                availablePaymentOptions = paymentMethods?.mapNotNull { it.toLocalConfig() }.orEmpty(),
                defaultPaymentMethod = defaultPaymentMethod?.let { PaymentType.fromLabel(it) }
            )



        /**
         * This when is used as an expression without an else branch, so its branches must cover
         * every Country value. Adding a country will not compile until it gets a cap here.
         */
        private fun getMaxAmountForCountry(country: Country) = when(country)  {
            Country.IN ->  BigDecimal(50000)
            Country.BR -> BigDecimal(2000)
            Country.TR -> BigDecimal(5000)
            Country.MX -> BigDecimal(20000)
            Country.ID -> BigDecimal(1000000)
        }
    }
}
