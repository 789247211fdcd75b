/*
 * Packs the order id, rating, comment and ground ids given at construction into one JSON body for
 * the rate-order method; the server's answer reaches the ApiCallbackTask callback.
 */
package tasks;

import android.content.Context;

import com.zenberel.delivery.client.api.Method;
import com.zenberel.delivery.client.api.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * Rates a finished order (POST rate-order with order_id, rating, comment and the chosen rating
 * ground ids).
 */
public class RateOrderTask extends ApiCallbackTask {

    private final long orderId;
    private final int rating;
    private final String comment;
    /**
     * Elements may be of any type; each one is put into the JSON array as it is.
     */
    private final Set<?> groundIds;

    public RateOrderTask(long orderId, int rating, String comment, Set<?> groundIds, Context context) {
        super(context);
        this.orderId = orderId;
        this.rating = rating;
        this.comment = comment;
        this.groundIds = groundIds;
    }

    @Override
    protected Request createRequest() {
        Request request = new Request(Method.RATE_ORDER);
        JSONObject params = new JSONObject();
        try {
            params.put("order_id", orderId);
            params.put("rating", rating);
            // A null comment removes the key instead of sending null.
            params.put("comment", comment);
            JSONArray grounds = new JSONArray();
            // A null set still sends an empty rating_ground_types array. Example: id 7, rating 4,
            // comment "late" and grounds {3} give
            // {"order_id":7,"rating":4,"comment":"late","rating_ground_types":[3]}.
            if (groundIds != null) {
                for (Object id : groundIds) {
                    grounds.put(id);
                }
            }
            params.put("rating_ground_types", grounds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.addBody(new Request.StringBody(params.toString()));
        return request;
    }
}
