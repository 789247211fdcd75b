package app.appconfig.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

class AppConfigDto: ApiResponse() {
    /**
     * Passed to the domain config as the raw string, without parsing.
     */
    @SerializedName("max_point_taking_amount")
    val maxPointTakingAmount: String? = null

    @SerializedName("is_bank_card_required_for_client_buyout")
    val isBankCardRequiredForClientBuyout: Boolean? = null

    @SerializedName("min_prices")
    val minPrices: MinPricesDto? = null

    @SerializedName("nps_survey")
    val npsSurvey: NpsSurveyDto? = null

    @SerializedName("is_api_based_reverse_geocoding_enabled")
    val isApiBasedReverseGeocodingEnabled: Boolean? = null

    @SerializedName("is_api_based_direct_geocoding_enabled")
    val isApiBasedDirectGeocodingEnabled: Boolean? = null

    /**
     * The mapper reads only the letter count from these settings and falls back to 4 when it is
     * null.
     */
    @SerializedName("geo_service_suggestion_settings")
    val geoServiceSuggestionSettings: GeoSuggestSettingsDto? = null

    /**
     * Converted with the Money constructor; null stays null.
     */
    @SerializedName("min_balance_amount_for_creating_buyout")
    val minBalanceAmountForCreatingBuyout: String? = null

    @SerializedName("is_order_point_apartment_number_required")
    val isOrderPointApartmentNumberRequired: Boolean? = null

    /**
     * Null becomes 0 in the mapper.
     */
    @SerializedName("client_orders_manual_refresh_interval_milliseconds")
    val clientOrdersManualRefreshIntervalMilliseconds: Long? = null

    /**
     * Null becomes 600 seconds in the mapper.
     */
    @SerializedName("min_time_between_client_add_device_token_seconds")
    val minTimeBetweenClientAddDeviceTokenSeconds: Long? = null

    @SerializedName("eula_url")
    val eulaUrl: String? = null

    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String? = null

    /**
     * Parsed as BigDecimal; when null, the per-country cap is used instead. This value is also the
     * second fallback for the contactless insurance cap.
     */
    @SerializedName("max_insurance_amount")
    val maxInsuranceAmount: String? = null

    /**
     * Labels that MoneyOperation.fromLabel maps to null are dropped, and a null list becomes a
     * single NO_OPERATION.
     */
    @SerializedName("allowed_point_money_operation_types")
    val allowedPointMoneyOperationTypes: List<String>? = null

    @SerializedName("payment_methods")
    val paymentMethods: List<OrderFormConfig>? = null

    @SerializedName("default_payment_method")
    val defaultPaymentMethod: String? = null

    @SerializedName("is_order_creation_allowed")
    val isOrderCreationAllowed: Boolean? = null

    @SerializedName("is_order_store_to_go_enabled")
    val isOrderStoreToGoEnabled: Boolean? = null

    /**
     * Required: the mapper dereferences it with !!, so a missing value throws
     * NullPointerException.
     */
    @SerializedName("current_region_id")
    val currentRegionId: Int? = null

    @SerializedName("app_min_version")
    val appMinVersion: String? = null

    @SerializedName("required_app_version")
    val requiredAppVersion: String? = null

    @SerializedName("suggested_app_version")
    val suggestedAppVersion: VersionInfoDto? = null

    @SerializedName("is_buyout_allowed")
    val isBuyoutAllowed: Boolean? = null

    /**
     * Required in the same way as currentRegionId, and so is orderPaymentProviders below.
     */
    @SerializedName("top_up_balance_providers")
    val topUpBalanceProviders: List<TopUpBalanceProviderDto>? = null

    @SerializedName("order_payment_providers")
    val orderPaymentProviders: List<OrderPaymentProviderDto>? = null

    /**
     * Required, together with its weight fee list and door-to-door price list.
     */
    @SerializedName("current_tariff")
    val currentTariff: TariffDto? = null

    /**
     * Optional; without it the same-day tariff is built with no weight fees.
     */
    @SerializedName("sameday")
    val sameday: SameDayTariffResponse? = null

    @SerializedName("is_hyperlocal_form_available")
    val isHyperlocalFormAvailable: Boolean? = null

    @SerializedName("is_hyperlocal_banner_enabled")
    val isHyperlocalBannerEnabled: Boolean? = null

    @SerializedName("is_asap_premium_form_thermal_box_checkbox_enabled")
    val isAsapPremiumFormThermalBoxCheckboxEnabled: Boolean? = null

    @SerializedName("is_asap_form_thermal_box_checkbox_enabled")
    val isAsapFormThermalBoxCheckboxEnabled: Boolean? = null


    /**
     * An absent list yields a hyperlocal tariff with no weight fees.
     */
    @SerializedName("hyperlocal_weight_fee_settings")
    val hyperlocalWeightFeeSettings: List<HyperlocalWeightFeeSettingsDto>? = null

    @SerializedName("sender_name_for_recipients_max_string_length")
    val senderNameForRecipientsMaxStringLength: Int? = null

    @SerializedName("is_show_flag_send_me_sms")
    val isShowFlagSendMeSms: Boolean? = null

    @SerializedName("default_value_flag_send_me_sms")
    val defaultValueFlagSendMeSms: Boolean? = null

    @SerializedName("is_show_flag_send_sms_to_recipient")
    val isShowFlagSendSmsToRecipient: Boolean? = null

    @SerializedName("default_value_flag_send_sms_to_recipient")
    val defaultValueFlagSendSmsToRecipient: Boolean? = null

}
