/*
 * Lists the error codes the server may return. Each entry corresponds to its name in lowercase.
 */
package ru.mibetec.base.model.network.error

@Suppress("EnumEntryName")
enum class ApiErrorType {

    NETWORK_ERROR,
    UNKNOWN_ERROR,

    NOT_LOGGED_IN,
    PHONE_IS_NOT_VERIFIED,

    UNEXPECTED_ERROR,

    SERVICE_ERROR,

    INVALID_API_VERSION,

    CURRENT_LOCATION_ERROR,
    NO_LOCATION_MATCHES_ADDRESS,
    NO_ADDRESS_MATCHES_LOCATION,

    FETCH_COORDINATES_ERROR,
    FETCH_ADDRESS_ERROR,

    NO_RESULTS,
    NO_CONNECTION,

    REQUIRED_CAPTCHA,

    INSUFFICIENT_BALANCE,

    BUYOUT_AMOUNT_LIMIT_EXCEEDED,
    TAKING_AMOUNT_LIMIT_EXCEEDED,

    UNAPPROVED_CONTRACT,

    CARD_ALREADY_EXISTS,

    REQUESTS_LIMIT_EXCEEDED,

    CARD_PAYMENT_FAILED,

    INSUFFICIENT_FUNDS,

    INVALID_PARAMETERS,
    INVALID_SMS_CODE,

    HYPERLOCAL_FORM_UNAVAILABLE,

    INVALID_CREDENTIALS,

    INSUFFICIENT_BALANCE_FOR_BUYOUT,
    IMPOSSIBLE_DELIVERY_FEE_CALCULATION,

    NOT_REGISTERED,
    NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED,

    ERROR_ORDER_CREATION_SUSPENDED;

    /**
     * For example, REQUIRED_CAPTCHA gives "required_captcha". fromRaw matches that string back to
     * the same entry, so raw() and fromRaw round-trip.
     */
    fun raw(): String = name.lowercase()

    companion object {
        // Scans every entry and compares names case-insensitively, so "required_captcha" and
        // "REQUIRED_CAPTCHA" both match. A null or unmatched input returns UNKNOWN_ERROR.
        fun fromRaw(raw: String?): ApiErrorType {
            for (errorType in values()) {
                if (errorType.name.equals(raw, ignoreCase = true)) {
                    return errorType
                }
            }

            return UNKNOWN_ERROR
        }
    }

}
