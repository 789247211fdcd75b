/*
 * This task and PasswordCheckTask both build their body through passwordBody, so the validate call
 * and the real change send the same JSON for a given phone and password; only the method differs.
 */
package tasks;

import android.content.Context;

import com.zenberel.delivery.client.api.Method;
import com.zenberel.delivery.client.api.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new password for the person with the given phone (POST change-person-password with phone
 * and password, as ChangePersonPasswordRequest).
 */
public class PasswordChangeTask extends ApiCallbackTask {

    private final String phone;
    private final String password;

    /**
     * Context comes last here, unlike in CodeVerifyTask.
     */
    public PasswordChangeTask(String phone, String password, Context context) {
        super(context);
        this.phone = phone;
        this.password = password;
    }

    @Override
    protected Request createRequest() {
        Request request = new Request(Method.CHANGE_PERSON_PASSWORD);
        request.addBody(new Request.StringBody(passwordBody(phone, password)));
        return request;
    }

    /**
     * Example: phone "100" and password "pw" give {"phone":"100","password":"pw"}; a null argument
     * drops its key.
     */
    static String passwordBody(String phone, String password) {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phone);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }
}
