/*
 * The subclass supplies the request and the result handler. AsyncTask runs onPreExecute,
 * doInBackground and onPostExecute in that order, with only doInBackground off the main thread. As
 * with any AsyncTask, an instance can be executed only once.
 */
package task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zenberel.delivery.client.api.Api;
import com.zenberel.delivery.client.api.Request;

import api.ApiErrorResponse;

/**
 * One call of the legacy API client run off the main thread: the request is built and executed in
 * the background, the result is handed to {@link #onResult} on the main thread. A progress dialog,
 * if the subclass makes one, is shown for the duration of the call.
 */
@SuppressWarnings("deprecation")
public abstract class ApiTask extends AsyncTask<Void, Void, ApiErrorResponse> {

    protected final Context context;

    private ProgressDialog progressDialog;

    protected ApiTask(Context context) {
        this.context = context;
    }

    protected abstract Request createRequest();

    protected abstract void onResult(ApiErrorResponse errorResponse);

    /**
     * The dialog shown while the call runs; none by default.
     */
    protected ProgressDialog createProgressDialog() {
        return null;
    }

    @Override
    protected void onPreExecute() {
        // This class never calls show, so the dialog appears only if createProgressDialog shows
        // it.
        progressDialog = createProgressDialog();
    }

    @Override
    protected ApiErrorResponse doInBackground(Void... voids) {
        // createRequest is called here, on the background thread, so it must not touch views.
        return Api.execute(createRequest());
    }

    @Override
    protected void onPostExecute(ApiErrorResponse errorResponse) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Dropping the reference stops the finished task from holding on to the dialog.
        progressDialog = null;
        onResult(errorResponse);
    }
}
