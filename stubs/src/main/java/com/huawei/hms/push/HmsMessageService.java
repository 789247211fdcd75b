// Stand-in for HMS Push Kit's com.huawei.hms.push.HmsMessageService (push SDK, not served here).
// HMS Core is never present on this host, so nothing delivers messages or tokens to it; the app's
// subclass gets them only when its callbacks are called directly.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base service that HMS Core binds to deliver push messages and tokens. */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A data message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** HMS Core issued a new push token. */
    public void onNewToken(String token) {
    }
}
