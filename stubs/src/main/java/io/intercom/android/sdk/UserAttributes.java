// Stand-in for io.intercom.android.sdk.UserAttributes of the Intercom Android SDK (customer chat
// service; no server here): the standard and custom attributes of a user, as built.
package io.intercom.android.sdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Builder collects standard and custom attributes into ordered maps, and build() freezes
 * copies of them for Intercom.updateUser to merge. Unlike the SDK, none of it is sent anywhere.
 */
public final class UserAttributes {
    private final Map<String, Object> attributes;
    private final Map<String, Object> customAttributes;

    UserAttributes(Builder builder) {
        attributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.attributes));
        customAttributes = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customAttributes));
    }

    /** Standard attributes under the SDK's keys ("name", "phone", "email"). */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    public static final class Builder {
        final Map<String, Object> attributes = new LinkedHashMap<>();
        final Map<String, Object> customAttributes = new LinkedHashMap<>();

        public Builder() {
        }

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withPhone(String phone) {
            attributes.put("phone", phone);
            return this;
        }

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        /** A null value clears the attribute on the user. */
        public Builder withCustomAttribute(String key, Object attribute) {
            if (key != null) customAttributes.put(key, attribute);
            return this;
        }

        public UserAttributes build() {
            return new UserAttributes(this);
        }
    }
}
