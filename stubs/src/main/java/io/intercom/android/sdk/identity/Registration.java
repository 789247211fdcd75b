// Stand-in for io.intercom.android.sdk.identity.Registration of the Intercom Android SDK (customer
// chat service; no server here): the identity an identified user is registered under.
package io.intercom.android.sdk.identity;

/**
 * Holds only a user ID, set by chaining withUserId().
 */
public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "Registration{userId=" + userId + "}";
    }
}
