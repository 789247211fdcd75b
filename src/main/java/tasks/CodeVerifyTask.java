/*
 * Wraps the phone and code fixed at construction into a JSON string body for the verify-phone
 * method; the server's verdict reaches the callback through ApiCallbackTask.onResult.
 */
package tasks;

import android.content.Context;

import com.zenberel.delivery.client.api.Method;
import com.zenberel.delivery.client.api.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the SMS code sent to a phone (POST verify-phone with phone and code, as
 * PhoneVerificationRequest).
 */
public class CodeVerifyTask extends ApiCallbackTask {

    private final String phone;
    private final String code;

    public CodeVerifyTask(Context context, String phone, String code) {
        super(context);
        this.phone = phone;
        this.code = code;
    }

    @Override
    protected Request createRequest() {
        Request request = new Request(Method.VERIFY_PHONE);
        JSONObject params = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null phone or code leaves
            // that field out instead of sending JSON null.
            params.put("phone", phone);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.addBody(new Request.StringBody(params.toString()));
        return request;
    }
}
