/*
 * Turns the locally held order state and form settings into one of three request bodies: a full
 * request, a shorter hyperlocal request and a same-day request. Each builder copies identifiers,
 * promo code, weight and UTM tags from its inputs, wraps the advertising ids in a fresh DTO,
 * formats the client phone through the supplied phone mask and passes addresses to
 * ComposeAddressMapper together with the settings, order and time zone. Optional fields go through
 * private extension helpers that return the order's value only when a settings flag or the payment
 * type allows it, and null otherwise. The object holds no fields, so the builders can be called in
 * any order.
 */
package compose.order.request

import app.phone.BasePhoneMask
import org.joda.time.DateTimeZone
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.compose_order.local.AdvertisingInfo
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings

object ZenreRixMapper {
    /**
     * Yields the card id only when the current payment type is BANK_CARD; with any other type, or
     * with no payment type at all, takeIf gives null and the card id is dropped, so a card id kept
     * from an earlier card choice is not sent after the user switches to, say, PAYMENT_SYSTEM.
     */
    private val ZenreRixData.requiredBankCardId: Int?
        get() {
            return currentPaymentType?.takeIf { it == PaymentType.BANK_CARD }?.let { bankCardId }
        }

    /**
     * Dimensions are sent only when the order's current vehicle type has cargo dimensions enabled;
     * otherwise null, whatever the user typed.
     */
    private fun ZenreRixData.getAvailableCargoDimensions(): String? {
        return if (vehicleTypeFor().isCargoDimensionEnabled) cargoDimensions else null
    }

    /**
     * Returns null both when insurance is disabled in settings and when the order has no insurance
     * value.
     */
    private fun ZenreRixSettings.getInsuranceValue(orderData: ZenreRixData): String? {
        return if (isInsuranceEnabled) orderData.insurance?.toPlainString() else null
    }

    private fun ZenreRixSettings.getInsuranceTemplateCode(orderData: ZenreRixData): String? {
        return if (shouldUseInsuranceTemplates) orderData.insuranceTemplateCode else null
    }

    /**
     * This helper and the next one are gated on the same settings flag, so the two SMS options are
     * either both passed through or both null.
     */
    private fun ZenreRixSettings.getSmsNotification(orderData: ZenreRixData): Boolean? {
        return if (isRecipientNotificationOptionAvailable) orderData.isSmsNotificationEnabled else null
    }

    private fun ZenreRixSettings.getRecipientsSmsNotification(orderData: ZenreRixData): Boolean? {
        return if (isRecipientNotificationOptionAvailable) orderData.isRecipientsSmsNotificationsEnabled else null
    }

    /**
     * The vehicle type is looked up twice, once for the settings check and once to index the
     * order's per-vehicle-type motobox values.
     */
    private fun ZenreRixSettings.getIsMotoboxRequired(orderData: ZenreRixData): Boolean? {
        return if (isVehicleTypeEnabledForAsap(orderData.vehicleTypeFor())) orderData.isMotoboxRequired[orderData.vehicleTypeFor()] else null
    }

    private fun ZenreRixSettings.getIsThermoboxRequired(orderData: ZenreRixData): Boolean? {
        return if (isFormTypeEnabled(orderData.formType)) orderData.isThermoboxRequired else null
    }

    /**
     * Loading is gated on the vehicle type being enabled for hyperlocal, unlike the motobox helper
     * above, which checks the type against the ASAP list.
     */
    private fun ZenreRixSettings.getRequireLoading(orderData: ZenreRixData): Boolean? {
        return if (isVehicleTypeEnabledForHyperlocal(orderData.vehicleTypeFor())) orderData.isLoadingRequired else null
    }

    private val ZenreRixData.paymentMethodLabel: String?
        get() {
            return currentPaymentType?.label
        }

    /**
     * Returns the configured provider only for PAYMENT_SYSTEM payments; for any other payment
     * type, or when settings have no provider, the result is null.
     */
    private fun ZenreRixSettings.getPaymentSystemProvider(orderData: ZenreRixData): String? {
        return orderPaymentProvider?.provider?.takeIf { orderData.currentPaymentType == PaymentType.PAYMENT_SYSTEM }
    }

    /**
     * Builds the full request, the only variant that carries insurance, cargo dimensions, motobox
     * and loading flags and the isTimed field; backPaymentMethod is always "none" and isTimed
     * always false, whatever the order holds.
     */
    fun buildRequest(
        settings: ZenreRixSettings,
        order: ZenreRixData,
        advertisingInfo: AdvertisingInfo,
        phoneFormatUtils: BasePhoneMask,
        timeZone: DateTimeZone,
        utmSource: String?,
        utmCampaign: String?,
    ): ZenreRixRequest {
        return ZenreRixRequest(
            fillingId = order.fillingId,
            orderId = order.orderId,
            advertisingInfo = ZenreRixAdvertisingInfoDto(
                googleAdId = advertisingInfo.googleAdId,
                adjustId = advertisingInfo.adjustId,
                openAdId = advertisingInfo.openAdId
            ),
            backPaymentMethod = "none",
            backPaymentDetails = order.backPaymentDetails,
            formType = order.formType.label,
            insurance = settings.getInsuranceValue(order),
            insuranceTemplateCode = settings.getInsuranceTemplateCode(order),
            cargoDimensions = order.getAvailableCargoDimensions(),
            promoCode = order.promoCode,
            isTimed = false,
            matter = order.matter,
            paymentMethod = order.paymentMethodLabel,
            bankCardId = order.requiredBankCardId,
            addresses = order.addresses.map { ComposeAddressMapper.map(settings, order, it, timeZone, phoneFormatUtils) },
            isSmsNotificationEnabled = settings.getSmsNotification(order),
            isRecipientsSmsNotificationsEnabled = settings.getRecipientsSmsNotification(order),
            isMotoboxRequired = settings.getIsMotoboxRequired(order),
            isLoadingRequired = settings.getRequireLoading(order),
            isThermoboxRequired = settings.getIsThermoboxRequired(order),
            totalWeight = order.totalWeight,
            vehicleTypeId = order.vehicleTypeFor().vehicleTypeId,
            clientPhone = phoneFormatUtils.formatNumber(order.clientPhone),
            utmSource = utmSource,
            utmCampaign = utmCampaign,
            paymentSystemProvider = settings.getPaymentSystemProvider(order)
        )
    }

    /**
     * Builds the hyperlocal request, which leaves out insurance, cargo dimensions, matter, SMS
     * options, motobox and loading but keeps the thermobox flag and the payment system provider.
     */
    fun buildShortRequest(
        settings: ZenreRixSettings,
        order: ZenreRixData,
        advertisingInfo: AdvertisingInfo,
        phoneFormatUtils: BasePhoneMask,
        timeZone: DateTimeZone,
        utmSource: String?,
        utmCampaign: String?,
    ): ComposeHyperlocalOrderRequest {
        // subList(0, 2) requires at least two addresses: with one or none it throws
        // IndexOutOfBoundsException, and with three or more only indices 0 and 1 are mapped.
        return ComposeHyperlocalOrderRequest(
            fillingId = order.fillingId,
            orderId = order.orderId,
            advertisingInfo = ZenreRixAdvertisingInfoDto(
                googleAdId = advertisingInfo.googleAdId,
                adjustId = advertisingInfo.adjustId,
                openAdId = advertisingInfo.openAdId
            ),
            backPaymentMethod = "none",
            backPaymentDetails = order.backPaymentDetails,
            formType = order.formType.label,
            promoCode = order.promoCode,
            paymentMethod = order.paymentMethodLabel,
            bankCardId = order.requiredBankCardId,
            // Only the first two addresses are sent
            addresses = order.addresses.subList(0, 2).map { address -> ComposeAddressMapper.map(settings, order, address, timeZone, phoneFormatUtils) },
            totalWeight = order.totalWeight,
            vehicleTypeId = order.vehicleTypeFor().vehicleTypeId,
            clientPhone = phoneFormatUtils.formatNumber(order.clientPhone),
            utmSource = utmSource,
            utmCampaign = utmCampaign,
            isThermoboxRequired = settings.getIsThermoboxRequired(order),
            paymentSystemProvider = settings.getPaymentSystemProvider(order)
        )
    }

    /**
     * Builds the same-day request, which sends matter and both SMS options but no vehicle type id
     * and no vehicle-related box or loading flags; every address is mapped, with no limit on
     * count.
     */
    fun buildLightRequest(
        settings: ZenreRixSettings,
        order: ZenreRixData,
        advertisingInfo: AdvertisingInfo,
        phoneFormatUtils: BasePhoneMask,
        timeZone: DateTimeZone,
        utmSource: String?,
        utmCampaign: String?,
    ): ComposeSameDayOrderRequest {
        return ComposeSameDayOrderRequest(
            fillingId = order.fillingId,
            formType = order.formType.label,
            orderId = order.orderId,
            advertisingInfo = ZenreRixAdvertisingInfoDto(
                googleAdId = advertisingInfo.googleAdId,
                adjustId = advertisingInfo.adjustId,
                openAdId = advertisingInfo.openAdId
            ),
            backPaymentMethod = "none",
            backPaymentDetails = order.backPaymentDetails,
            promoCode = order.promoCode,
            matter = order.matter,
            paymentMethod = order.paymentMethodLabel,
            bankCardId = order.requiredBankCardId,
            addresses = order.addresses.map { ComposeAddressMapper.map(settings, order, it, timeZone, phoneFormatUtils) },
            isSmsNotificationEnabled = settings.getSmsNotification(order),
            isRecipientsSmsNotificationsEnabled = settings.getRecipientsSmsNotification(order),
            totalWeight = order.totalWeight,
            clientPhone = phoneFormatUtils.formatNumber(order.clientPhone),
            utmSource = utmSource,
            utmCampaign = utmCampaign,
            paymentSystemProvider = settings.getPaymentSystemProvider(order)
        )
    }


}
