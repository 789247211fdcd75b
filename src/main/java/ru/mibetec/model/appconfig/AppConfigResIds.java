/*
 * Holds resource ids for the network error title, the error message and the default server config
 * raw file.
 */
package ru.mibetec.model.appconfig;

import com.zenberel.delivery.client.R;

public abstract class AppConfigResIds {
    public static int networkErrorTitleRes = 2131886080;
    public static int networkErrorMessageRes = 2131886081;
    public static int defaultServerConfig = R.raw.default_server_config;
}
