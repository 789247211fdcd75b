// Stand-in for Huawei AppGallery Connect's AGConnectServicesConfig (agconnect-core, not served
// here): reads the app's agconnect-services.json asset, as the library does.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The AppGallery Connect settings of the app, read from the asset agconnect-services.json. */
public final class AGConnectServicesConfig {
    private static final String ASSET = "agconnect-services.json";

    private final JSONObject json;

    private AGConnectServicesConfig(JSONObject json) {
        this.json = json;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject json = new JSONObject();
        try (InputStream in = context.getAssets().open(ASSET)) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // No config file: every value reads as null.
        }
        return new AGConnectServicesConfig(json);
    }

    /** Value at a slash-separated path such as "client/app_id", or null when absent. */
    public String getString(String path) {
        JSONObject node = json;
        String[] keys = path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.optJSONObject(keys[i]);
            if (node == null) return null;
        }
        return node.has(keys[keys.length - 1]) ? node.optString(keys[keys.length - 1]) : null;
    }
}
