/*
 * Both methods receive the same ApiErrorResponse type, so a handler can read the server's answer
 * whichever way the call went.
 */
package tasks;

import api.ApiErrorResponse;

/**
 * Result of one legacy API task (see {@link ApiCallbackTask}): onGeneralError gets the response of a
 * call the server reported successful, onPasswordError the response of any failed call (server
 * errors, parameter errors, or a failure found on this side).
 */
public interface ApiCallback {

    void onPasswordError(ApiErrorResponse response);

    void onGeneralError(ApiErrorResponse response);
}
