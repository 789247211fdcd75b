// Stand-in for com.posthog.android.Properties of the PostHog Android SDK 1.x (not served here):
// the property map of a captured event.
package com.posthog.android;

import java.util.LinkedHashMap;

public class Properties extends LinkedHashMap<String, Object> {
    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
