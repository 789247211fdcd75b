/*
 * Subclasses only build the request; the answer arrives in onResult and goes to whichever callback
 * was set last, so setCallback has to run before the result comes, and a later call replaces the
 * earlier callback.
 */
package tasks;

import android.content.Context;

import api.ApiErrorResponse;
import task.ApiTask;

/**
 * A legacy API task that hands its result to an {@link ApiCallback}: a successful response to
 * onGeneralError, any other to onPasswordError. A cancelled task reports nothing.
 */
public abstract class ApiCallbackTask extends ApiTask {

    private ApiCallback callback;

    protected ApiCallbackTask(Context context) {
        super(context);
    }

    public void setCallback(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onResult(ApiErrorResponse errorResponse) {
        // With no callback set, the answer is dropped silently, just as it is after cancellation.
        if (callback == null || isCancelled()) {
            return;
        }
        if (errorResponse.isSuccessful()) {
            callback.onGeneralError(errorResponse);
        } else {
            callback.onPasswordError(errorResponse);
        }
    }
}
