/*
 * Lists the error codes carried by ApiErrorResponse. Api creates SERVICE_ERROR, NO_CONNECTION,
 * UNEXPECTED_ERROR and REQUIRED_CAPTCHA itself, and fromLabel maps text onto any constant.
 */
package com.zenberel.delivery.client.api;

import java.util.ArrayList;

public enum Error
{
    NOT_LOGGED_IN,
    UNEXPECTED_ERROR,
    SERVICE_ERROR, // Когда Сервис возвращает статус код 500
    NO_CONNECTION, // Когда нет соеденения (интернета)

    REQUIRED_CAPTCHA,

    INSUFFICIENT_BALANCE,

    AVAILABLE_BUYOUT_AMOUNT,
    BUYOUT_AMOUNT_LIMIT_EXCEEDED,
    TAKING_AMOUNT_LIMIT_EXCEEDED,
    UNAPPROVED_CONTRACT,
    CARD_ALREADY_EXISTS,
    REQUESTS_LIMIT_EXCEEDED,
    CARD_PAYMENT_FAILED,
    INSUFFICIENT_FUNDS,
    INVALID_PARAMETERS,

    INVALID_API_VERSION,
    INVALID_API_METHOD,
    REQUIRED_API_UPGRADE,
    SESSION_IS_NOT_ALLOWED,

    NOT_REGISTERED,
    PHONE_IS_NOT_VERIFIED,
    AGREEMENT_NOT_APPROVED,
    MAX_ALLOWED_TOTAL_PAYMENT_AMOUNT;

    /**
     * The label is compared with each constant name ignoring case, so "required_captcha" gives
     * REQUIRED_CAPTCHA. An unknown or null label gives UNEXPECTED_ERROR.
     */
    public static Error fromLabel(String label)
    {
        for (Error v : values())
        {
            if (v.toString().equalsIgnoreCase(label)) return v;
        }
        return Error.UNEXPECTED_ERROR;
    }

    /**
     * Keeps argument order and duplicates; a null array gives an empty list.
     */
    public static ArrayList<Error> getErrorList(Error... errors)
    {
        ArrayList<Error> ret = new ArrayList<Error>();
        if (errors == null)
        {
            return ret;
        }
        for (Error error : errors)
        {
            ret.add(error);
        }
        return ret;
    }
}
