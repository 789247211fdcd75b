/*
 * Supplies an AppReportFlowNavigation to Dagger through provideAppReportScreen on the stored
 * ScreenFactoryModule. get() delegates to the static proxy and keeps no result, so the module is
 * asked on every call.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation;

public final class AppReportFactory implements Factory<AppReportFlowNavigation> {
  private final ScreenFactoryModule component;

  public AppReportFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  @Override
  public AppReportFlowNavigation get() {
    return proxyAppReport(component);
  }

  public static AppReportFactory create(ScreenFactoryModule component) {
    return new AppReportFactory(component);
  }

  public static AppReportFlowNavigation proxyAppReport(ScreenFactoryModule instance) {
    // A null return from the module raises NullPointerException rather than passing through.
    return Preconditions.checkNotNullFromProvides(instance.provideAppReportScreen());
  }
}
