/*
 * Builds a NotificationDetailsPresenter on demand for a Dagger graph. The constructor stores a
 * module object and six Providers. Each call to get pulls one value from every Provider, casts it
 * to the expected type and passes the values with the module to newInstance. newInstance hands
 * construction to module.createPresenter and rejects a null result through
 * Preconditions.checkNotNullFromProvides. Because the Providers are raw, a Provider that yields
 * the wrong type fails only inside get, with a ClassCastException.
 */
package ru.mibetec.client.ui.notification_center.details;

import currency.CurrencyFormatProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import clipboard.ClipboardProvider;

import ru.mibetec.base.formatter.date.DateFormatter2;

import ru.mibetec.client.model.notification_center.NotificationCenter;

import localization.StringProvider;

public final class NotificationDetailsPresenterFactory2 implements Factory {
  private final NotificationDetailsPresenterFactory module;

  private final Provider notificationCenterNotificationProvider;

  private final Provider stringProvider;

  private final Provider fragmentProvider;

  private final Provider clipboardProvider;

  private final Provider dateFormatterProvider;

  private final Provider currencyFormatProvider;

  public NotificationDetailsPresenterFactory2(NotificationDetailsPresenterFactory module,
      Provider notificationCenterNotificationProvider,
      Provider stringProvider, Provider fragmentProvider,
      Provider clipboardProvider, Provider dateFormatterProvider,
      Provider currencyFormatProvider) {
    this.module = module;
    this.notificationCenterNotificationProvider = notificationCenterNotificationProvider;
    this.stringProvider = stringProvider;
    this.fragmentProvider = fragmentProvider;
    this.clipboardProvider = clipboardProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatProvider = currencyFormatProvider;
  }

  /**
   * Static entry point that only calls the constructor and checks nothing, so a null Provider
   * surfaces only when get is called.
   */
  public static NotificationDetailsPresenterFactory2 create(
      NotificationDetailsPresenterFactory module,
      Provider notificationCenterNotificationProvider,
      Provider stringProvider, Provider fragmentProvider,
      Provider clipboardProvider, Provider dateFormatterProvider,
      Provider currencyFormatProvider) {
    return new NotificationDetailsPresenterFactory2(module,
        notificationCenterNotificationProvider, stringProvider,
        fragmentProvider, clipboardProvider, dateFormatterProvider,
        currencyFormatProvider);
  }

  /**
   * Usable without Providers when the caller already holds the resolved values; a null return from
   * createPresenter raises a NullPointerException here instead of reaching the caller.
   */
  public static NotificationDetailsPresenter newInstance(NotificationDetailsPresenterFactory module,
      NotificationCenter notification, StringProvider stringProvider,
      NotificationDetailsFragment fragment, ClipboardProvider clipboardProvider,
      DateFormatter2 dateFormatter, CurrencyFormatProvider currencyFormatProvider) {
    return (NotificationDetailsPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(notification, stringProvider, fragment, clipboardProvider, dateFormatter, currencyFormatProvider));
  }

  @Override
  public NotificationDetailsPresenter get() {
    // Each Provider is queried once per call, in argument order, so a Provider that makes new
    // objects gives every built presenter its own dependencies.
    return newInstance(module, (NotificationCenter) notificationCenterNotificationProvider.get(), (StringProvider) stringProvider.get(), (NotificationDetailsFragment) fragmentProvider.get(), (ClipboardProvider) clipboardProvider.get(), (DateFormatter2) dateFormatterProvider.get(), (CurrencyFormatProvider) currencyFormatProvider.get());
  }
}
