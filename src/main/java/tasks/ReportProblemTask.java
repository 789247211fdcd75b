/*
 * Sends the order id and comment fixed at construction as a JSON string body to the report-problem
 * method; the server's answer goes to the ApiCallbackTask callback.
 */
package tasks;

import android.content.Context;

import com.zenberel.delivery.client.api.Method;
import com.zenberel.delivery.client.api.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's problem report about an order (POST report-problem with order_id and comment).
 */
public class ReportProblemTask extends ApiCallbackTask {

    private final long orderId;
    private final String comment;

    public ReportProblemTask(long orderId, String comment, Context context) {
        super(context);
        this.orderId = orderId;
        this.comment = comment;
    }

    @Override
    protected Request createRequest() {
        Request request = new Request(Method.REPORT_PROBLEM);
        JSONObject params = new JSONObject();
        try {
            params.put("order_id", orderId);
            // A null comment removes the key, so only order_id would be sent.
            params.put("comment", comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.addBody(new Request.StringBody(params.toString()));
        return request;
    }
}
