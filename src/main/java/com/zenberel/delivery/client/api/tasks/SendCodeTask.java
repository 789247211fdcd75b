/*
 * Builds the send-phone-code API request and shows its outcome to the user as a popup alert.
 * createRequest puts two values into a JSON string body: the phone, formatted by the current
 * country mask provider, and the name of the chosen SmsRequestContext. onResult returns early when
 * cancelled is true. Otherwise it shows a success message with the formatted digits and an info
 * icon, or an error message with an error icon. createProgressDialog shows a dialog titled from
 * resources with an empty message.
 */
package com.zenberel.delivery.client.api.tasks;

import android.app.ProgressDialog;
import android.content.Context;

import app.phone.CountryPhoneMaskProvider;

import app.resources.StringResIds;

import com.zenberel.delivery.client.api.Method;

import com.zenberel.delivery.client.api.Request;

import api.ApiErrorResponse;

import task.ApiTask;

import org.json.JSONObject;

import ru.mibetec.base.ui.alerts.AlertIcon;
import ru.mibetec.base.ui.alerts.AlertMessageBuilder;
import ru.mibetec.base.utils.AlertStyle;
import ru.mibetec.base.utils.ContextUtilsKt;

/**
 * Таск отправки смс-кода.
 */
public class SendCodeTask extends ApiTask {

    /**
     * Kept unformatted; formatNumber shapes it for the request and formatDigits shapes it for the
     * success message.
     */
    private final String phone;

    private boolean cancelled;

    private final SmsRequestContext requestContext;

    /**
     * Контекст, в котором запрашивается смс.
     */
    public enum SmsRequestContext {

        /**
         * Each constant's string is what the request sends as the source parameter; for example,
         * CREATE_ORDER sends create_order.
         */
        SIGNUP("signup"),
        CREATE_ORDER("create_order"),
        RECOVER_PASSWORD("recover_password"),
        ACCOUNT_DELETE("account_delete");

        private final String name;

        SmsRequestContext(String name) {
            this.name = name;
        }

        /**
         * Возвращает имя контекста для подстановки в запрос.
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Конструктор таска.
     *
     * @param phone         телефон
     * @param context       контекст
     * @param requestContext в каком контексте происходит запрос смс
     */
    public SendCodeTask(String phone, Context context, SmsRequestContext requestContext) {
        super(context);
        this.phone = phone;
        this.requestContext = requestContext;
    }

    @Override
    protected Request createRequest() {

        Request request = new Request(Method.SEND_PHONE_CODE);

        JSONObject params = new JSONObject();
        // Both params are put before the body is added, so an exception in either put leaves the
        // request with no body; the exception is printed and the request is still returned.
        try {
            params.put("phone", CountryPhoneMaskProvider.getProvider().getFormat().formatNumber(phone));
            params.put("source", requestContext.getName());
            Request.StringBody body = new Request.StringBody(params.toString());
            request.addBody(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    @Override
    protected void onResult(ApiErrorResponse errorResponse) {
        // When cancelled is true, no alert is shown for this result.
        if (cancelled)
            return;
        String message;
        AlertIcon icon;

        if (errorResponse.isSuccessful()) {
            message = context.getString(StringResIds.sendCodeSuccessMessage, CountryPhoneMaskProvider.getProvider().getFormat().formatDigits(phone));
            icon = AlertIcon.InfoIcon.INSTANCE;
        }
        else {
            message = context.getString(StringResIds.sendCodeErrorMessage);
            icon = AlertIcon.ErrorIcon.INSTANCE;
        }
        ContextUtilsKt.showAlert(context,
                new AlertMessageBuilder(context)
                        .setIcon(icon)
                        .setMessage(message)
                        .create(),
                AlertStyle.POPUP_DIALOG);
    }

    @Override
    protected ProgressDialog createProgressDialog() {
        return ProgressDialog.show(context,
                context.getResources().getString(StringResIds.progressTitle),
                "");
    }

}
