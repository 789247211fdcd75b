package ru.mibetec.client.ui.notification_center.details;

import cf.PresenterProvider;

/**
 * Field injection helper: it assigns the provider itself, not a presenter, so the fragment decides
 * when to call get().
 */
public abstract class NotificationDetailsFragmentMembers {
  public static void injectPresenter(NotificationDetailsFragment instance,
      PresenterProvider presenter) {
    instance.presenter = presenter;
  }
}
