/*
 * Lists the per-field validation codes the server puts in parameter_errors. Lookups match entries
 * by name, case-insensitively, so renaming an entry changes which server string it accepts.
 */
package ru.mibetec.base.model.network.error

@Suppress("EnumEntryName")
enum class ApiParameterErrorType {

    /**
     * Both ApiException.getFirstParameterCode and fromRaw return this entry for codes they do not
     * recognise.
     */
    UNKNOWN,

    /** Поле является обязательным, но пустое */
    REQUIRED,

    NOT_NULLABLE,

    /**
     * Набор полей не подходит для текущей ситуации.
     */
    NOT_ALLOWED,

    ONLY_FOR_ANONYMOUS,

    INVALID_REGION,
    INVALID_STRING,
    INVALID_FLOAT,
    INVALID_INTEGER,
    INVALID_ENUM_VALUE,
    INVALID_EMAIL,

    MIN_LENGTH,
    MAX_LENGTH,

    GEO_ROUTE_MIN_DATE,
    MIN_DATE,
    MAX_DATE,

    MIN_SIZE, // min size of collection (array)
    MAX_SIZE, // max size of collection (array)
    MIN_VALUE, // min size of numeric
    MAX_VALUE, // max size of numeric

    INVALID_BOOLEAN,
    INVALID_PHONE,
    PHONE_IS_NOT_VERIFIED,
    INVALID_DATE,
    INVALID_MONTH,
    INVALID_DATE_FORMAT,
    CANNOT_BE_PAST,

    INVALID_BACKPAYMENT_METHOD,

    INVALID_VEHICLE_TYPE,

    INVALID_ORDER_STATUS,
    INVALID_ORDER_SUBSTATUS,

    INVALID_DEVICE_TYPE,
    INVALID_CLIENT,
    INVALID_COURIER,
    START_AFTER_END,
    EARLIER_THAN_PREVIOUS_POINT,
    INVALID_ARRAY,
    INVALID_ORDER,
    INVALID_POINT,
    INVALID_TAX_OFFICE_ID,
    INVALID_MESSAGE,
    INVALID_PASSWORD_REUSED,
    INVALID_PASSWORD_EASY,
    INN_IS_ALREADY_USED,
    ORDER_PAYMENT_ONLY_ONE_POINT,

    INVALID_CNPJ_NUMBER,
    INVALID_CPF_NUMBER,
    INVALID_CCM_NUMBER,
    INVALID_ORDER_STAGE_TYPE,
    INVALID_DELIVERY_METHOD,

    INVALID_PROMO_CODE,

    INVALID_DELIVERY_ID,
    INVALID_MONEY_AMOUNT,

    INSURANCE_REQUIRED;

    companion object {
        /**
         * Scans every entry with a case-insensitive name comparison, so "invalid_phone" gives
         * INVALID_PHONE. A null or unmatched input gives UNKNOWN.
         */
        fun fromRaw(raw: String?): ApiParameterErrorType {
            for (parameterErrorType in values()) {
                if (parameterErrorType.name.equals(raw, ignoreCase = true)) {
                    return parameterErrorType
                }
            }

            return UNKNOWN
        }
    }
}
