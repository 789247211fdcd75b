// Stand-in for Huawei HMS Core's HmsInstanceId (push/aaid SDK, not served here). HMS Core is never
// present on this host, so token calls fail the way the SDK fails on a device without it.
package com.huawei.hms.aaid;

import android.content.Context;

/** Push token access through HMS Core. */
public final class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Always throws: no HMS Core to issue a token. */
    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }

    /** Always throws: no HMS Core to delete a token from. */
    public void deleteToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
