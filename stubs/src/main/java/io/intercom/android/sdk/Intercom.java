// Stand-in for io.intercom.android.sdk.Intercom of the Intercom Android SDK (customer chat service;
// no Intercom server or workspace credentials here). initialize() keeps the credentials and makes
// client() available; the client keeps the user, attributes, visibility and logged events in memory
// and sends nothing.
package io.intercom.android.sdk;

import android.app.Application;
import android.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.intercom.android.sdk.identity.Registration;

/**
 * Keeps all client state in memory. initialize() must run before client(), which throws until
 * then. The single instance holds the registered user, the merged attributes, the in-app
 * visibility, the logged events and a messenger display count. Unlike the SDK, this stub sends
 * nothing to Intercom's servers and shows no UI.
 */
public final class Intercom {
    public enum Visibility { VISIBLE, GONE }

    /** One logged event: name and metadata as given. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, ?> metaData;

        LoggedEvent(String name, Map<String, ?> metaData) {
            this.name = name;
            this.metaData = metaData;
        }
    }

    private static Intercom instance;

    private final Application application;
    private final String apiKey;
    private final String appId;
    private Registration registration;
    private boolean unidentifiedUserRegistered;
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private final List<LoggedEvent> loggedEvents = new ArrayList<>();
    private int messengerDisplayCount;

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    /** The first call wins; later calls are ignored, as the SDK does. */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (application == null) throw new IllegalArgumentException("Application must not be null.");
        if (apiKey == null || apiKey.trim().isEmpty()) throw new IllegalArgumentException("apiKey must not be empty.");
        if (appId == null || appId.trim().isEmpty()) throw new IllegalArgumentException("appId must not be empty.");
        if (instance == null) {
            instance = new Intercom(application, apiKey, appId);
        }
    }

    public static synchronized Intercom client() {
        if (instance == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return instance;
    }

    /** Ignored while an identified user is registered. */
    public synchronized void registerUnidentifiedUser() {
        if (registration == null) {
            unidentifiedUserRegistered = true;
        }
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        if (registration == null) throw new IllegalArgumentException("Registration must not be null.");
        this.registration = registration;
        unidentifiedUserRegistered = false;
    }

    /** Merges the attributes into the current user's. */
    public synchronized void updateUser(UserAttributes attributes) {
        if (attributes == null) return;
        userAttributes.putAll(attributes.getAttributes());
        customAttributes.putAll(attributes.getCustomAttributes());
    }

    /** Forgets the user (identified or not) and its attributes. */
    public synchronized void logout() {
        registration = null;
        unidentifiedUserRegistered = false;
        userAttributes.clear();
        customAttributes.clear();
    }

    /** Opens the conversation of a received Intercom push; none arrive here, so nothing opens. */
    public void handlePushMessage(TaskStackBuilder customStack) {
    }

    /** There is no messenger UI here; the request is only counted. */
    public synchronized void displayMessenger() {
        messengerDisplayCount++;
    }

    public synchronized void setInAppMessageVisibility(Visibility visibility) {
        if (visibility != null) inAppMessageVisibility = visibility;
    }

    public synchronized void logEvent(String name, Map<String, ?> metaData) {
        if (name == null || name.trim().isEmpty()) return;
        loggedEvents.add(new LoggedEvent(name,
                metaData == null ? Collections.<String, Object>emptyMap() : new HashMap<>(metaData)));
    }

    public synchronized Registration getRegistration() {
        return registration;
    }

    public synchronized boolean isUnidentifiedUserRegistered() {
        return unidentifiedUserRegistered;
    }

    public synchronized int getMessengerDisplayCount() {
        return messengerDisplayCount;
    }
}
