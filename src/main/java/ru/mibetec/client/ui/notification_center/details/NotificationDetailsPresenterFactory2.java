package ru.mibetec.client.ui.notification_center.details;

import ai.CurrencyFormatProvider;

import cf.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hi.ClipboardProvider;

import ru.mibetec.base.formatter.date.DateFormatter2;

import ru.mibetec.client.model.notification_center.NotificationCenter;

import localization.StringProvider;

/**
 * Builds one presenter per get() call; it holds providers rather than values, so each dependency
 * is resolved only when a presenter is requested, not when the factory is built.
 */
public final class NotificationDetailsPresenterFactory2 implements Factory {
  private final NotificationDetailsPresenterFactory module;

  private final PresenterProvider notificationCenterNotificationProvider;

  private final PresenterProvider stringProvider;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider clipboardProvider;

  private final PresenterProvider dateFormatterProvider;

  private final PresenterProvider currencyFormatProvider;

  public NotificationDetailsPresenterFactory2(NotificationDetailsPresenterFactory module,
      PresenterProvider notificationCenterNotificationProvider,
      PresenterProvider stringProvider, PresenterProvider fragmentProvider,
      PresenterProvider clipboardProvider, PresenterProvider dateFormatterProvider,
      PresenterProvider currencyFormatProvider) {
    this.module = module;
    this.notificationCenterNotificationProvider = notificationCenterNotificationProvider;
    this.stringProvider = stringProvider;
    this.fragmentProvider = fragmentProvider;
    this.clipboardProvider = clipboardProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currencyFormatProvider = currencyFormatProvider;
  }

  /**
   * Static entry point that mirrors the constructor, so wiring code can build the factory without
   * calling new directly.
   */
  public static NotificationDetailsPresenterFactory2 create(
      NotificationDetailsPresenterFactory module,
      PresenterProvider notificationCenterNotificationProvider,
      PresenterProvider stringProvider, PresenterProvider fragmentProvider,
      PresenterProvider clipboardProvider, PresenterProvider dateFormatterProvider,
      PresenterProvider currencyFormatProvider) {
    return new NotificationDetailsPresenterFactory2(module,
        notificationCenterNotificationProvider, stringProvider,
        fragmentProvider, clipboardProvider, dateFormatterProvider,
        currencyFormatProvider);
  }

  /**
   * The module's createPresenter result is passed through Preconditions.e before the cast; a
   * presenter constructed outside the provider graph goes through the same check.
   */
  public static NotificationDetailsPresenter newInstance(NotificationDetailsPresenterFactory module,
      NotificationCenter notification, StringProvider stringProvider,
      NotificationDetailsFragment fragment, ClipboardProvider clipboardProvider,
      DateFormatter2 dateFormatter, CurrencyFormatProvider currencyFormatProvider) {
    return (NotificationDetailsPresenter) Preconditions.e(module.createPresenter(notification, stringProvider, fragment, clipboardProvider, dateFormatter, currencyFormatProvider));
  }

  @Override
  public NotificationDetailsPresenter get() {
    // Every provider is read again on each call, so the fragment and notification passed in are
    // whatever the graph supplies at that moment; the casts fail at runtime if a provider yields
    // another type.
    return newInstance(module, (NotificationCenter) notificationCenterNotificationProvider.get(), (StringProvider) stringProvider.get(), (NotificationDetailsFragment) fragmentProvider.get(), (ClipboardProvider) clipboardProvider.get(), (DateFormatter2) dateFormatterProvider.get(), (CurrencyFormatProvider) currencyFormatProvider.get());
  }
}
