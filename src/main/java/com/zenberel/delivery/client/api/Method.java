/*
 * Catalogues API calls, pairing each with an HTTP verb and a path. Request formats the path with
 * its path arguments and prefixes the API base URL.
 */
package com.zenberel.delivery.client.api;

public enum Method
{

    CHANGE_PERSON_PASSWORD(HttpMethod.POST, "change-person-password"),
    RATE_ORDER(HttpMethod.POST, "rate-order"),
    RATING_REASONS(HttpMethod.GET, "rating-ground-types"),
    REPORT_PROBLEM(HttpMethod.POST, "report-problem"),
    SEND_PHONE_CODE(HttpMethod.POST, "send-verification-sms"),
    VERIFY_PHONE(HttpMethod.POST, "verify-phone"),
    REQUEST_BANK_CARD_BINDING(HttpMethod.POST, "request-bank-card-binding"),
    SET_LAST_READ_MESSAGE_ID(HttpMethod.POST, "set-last-read-message-id"),
    RANDOM_PASSWORD(HttpMethod.GET, "random-password"),
    VALIDATE_CHANGE_PASSWORD(HttpMethod.POST, "validate-change-person-password");

    /**
     * None of these paths contains format specifiers, so any path arguments passed for them are
     * ignored by String.format in Request.buildUrl.
     */
    Method(HttpMethod httpMethod, String path)
    {
        this.path = path;
        this.httpMethod = httpMethod;
    }

    private final String path;
    private final HttpMethod httpMethod;

    public HttpMethod getHttpMethod()
    {
        return httpMethod;
    }

    public String getPath()
    {
        return path;
    }
}
