/*
 * Holds a phone and password like PasswordChangeTask but sends them to the validate method; the
 * server's verdict reaches the ApiCallbackTask callback like any other answer.
 */
package tasks;

import android.content.Context;

import com.zenberel.delivery.client.api.Method;
import com.zenberel.delivery.client.api.Request;

/**
 * Asks the server whether a new password would be accepted, without changing it (POST
 * validate-change-person-password with the same body as {@link PasswordChangeTask}).
 */
public class PasswordCheckTask extends ApiCallbackTask {

    private final String phone;
    private final String password;

    public PasswordCheckTask(String phone, String password, Context context) {
        super(context);
        this.phone = phone;
        this.password = password;
    }

    @Override
    protected Request createRequest() {
        Request request = new Request(Method.VALIDATE_CHANGE_PASSWORD);
        // Sharing passwordBody keeps this body identical to the one the change sends.
        request.addBody(new Request.StringBody(PasswordChangeTask.passwordBody(phone, password)));
        return request;
    }
}
