/*
 * Maps order-level fields to the string keys held in label, one constant per key. Some labels do
 * not echo the constant name: ADDRESSES is points, START_ADDRESS is start_point and
 * LOADING_REQUIRED is require_loading, so compare keys through label.
 */
package ru.mibetec.model.compose_order.remote

enum class OrderParameter(val label: String) {
    UNKNOWN_PARAMETER(""),
    FILLING_ID("order_form_filling_id"),
    ORDER_ID("order_id"),
    ADVERTISING_INFO("advertising_info"),
    FORM_TYPE("form_type"),
    BACKPAYMENT_METHOD("backpayment_method"),
    BACKPAYMENT_DETAILS("backpayment_details"),
    INSURANCE("insurance"),
    INSURANCE_TEMPLATE_CODE("insurance_template_code"),
    IS_TIMED("is_timed"),
    MATTER("matter"),
    PAYMENT_METHOD("payment_method"),
    /**
     * PAYMENT_METHOD and this constant carry different keys, payment_method and
     * client_payment_type, so they are separate fields.
     */
    PAYMENT_METHOD_ALTERNATIVE("client_payment_type"),
    BANK_CARD_ID("bank_card_id"),
    ADDRESSES("points"),
    START_ADDRESS("start_point"),
    SMS_NOTIFICATION("sms_notification"),
    RECIPIENTS_SMS_NOTIFICATION("recipients_sms_notification"),
    MOTOBOX_REQUIRED("is_motobox_required"),
    LOADING_REQUIRED("require_loading"),
    TOTAL_WEIGHT("total_weight"),
    VEHICLE_TYPE_ID("vehicle_type_id"),
    CARGO_DIMENSIONS("cargo_dimensions"),
    CLIENT_PHONE("client_phone"),
    PROMO_CODE("promo_code"),
    THERMOBOX_REQUIRED("is_thermobox_required"),
    UTM_SOURCE("utm_source"),
    UTM_CAMPAIGN("utm_campaign"),
    PAYMENT_SYSTEM_PROVIDER("payment_system_provider")
}
