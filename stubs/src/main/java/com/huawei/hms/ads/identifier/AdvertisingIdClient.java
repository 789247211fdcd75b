// Stand-in for Huawei HMS Core's ads identifier SDK (com.huawei.hms:ads-identifier, not served here).
// HMS Core is never present on this host, so reading the OAID fails the way the SDK fails on a
// device without it.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Reads the open advertising identifier (OAID) through HMS Core. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    /** Always throws: no HMS Core to read the identifier from. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not available");
    }

    /** The identifier and the limit-ad-tracking flag. */
    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
