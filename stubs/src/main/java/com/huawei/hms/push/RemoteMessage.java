// Stand-in for HMS Push Kit's com.huawei.hms.push.RemoteMessage (push SDK, not served here):
// a received push message holding its data payload.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** One push message as HMS Core hands it over. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    /** The data payload as key/value pairs. */
    public Map<String, String> getDataOfMap() {
        return Collections.unmodifiableMap(data);
    }
}
