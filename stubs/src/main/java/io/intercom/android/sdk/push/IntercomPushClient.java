// Stand-in for io.intercom.android.sdk.push.IntercomPushClient of the Intercom Android SDK
// (customer chat service; no server here). Intercom marks its own pushes with
// receiver=intercom_sdk in the data; the push token and the Intercom pushes handed over are kept in
// memory and nothing is sent or shown.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK, sendTokenToIntercom() only stores a non-blank token, and handlePush() only
 * records copies of Intercom pushes, uploading nothing and showing no notification.
 */
public class IntercomPushClient {
    private static final String RECEIVER_KEY = "receiver";
    private static final String INTERCOM_RECEIVER = "intercom_sdk";

    private String token;
    private final List<Map<String, String>> handledPushes = new ArrayList<>();

    public IntercomPushClient() {
    }

    public synchronized void sendTokenToIntercom(Application application, String token) {
        if (token == null || token.trim().isEmpty()) return;
        this.token = token;
    }

    /** Keeps Intercom's own pushes; others are ignored. */
    public synchronized void handlePush(Application application, Map<String, String> message) {
        if (isIntercomPush(message)) {
            handledPushes.add(new HashMap<>(message));
        }
    }

    public boolean isIntercomPush(Map<String, String> message) {
        return message != null && INTERCOM_RECEIVER.equals(message.get(RECEIVER_KEY));
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized List<Map<String, String>> getHandledPushes() {
        return Collections.unmodifiableList(new ArrayList<>(handledPushes));
    }
}
