/*
 * Static hook that sets a DetailOrderActivity's appConfig field, which shouldShowMessages reads.
 */
package com.zenberel.delivery.client.ui.orders.detail;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class DetailOrderActivityMembersInjector {
  public static void setAppConfig(DetailOrderActivity instance, AppConfigRepository appConfig) {
    instance.appConfig = appConfig;
  }
}
