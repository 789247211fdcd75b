/*
 * Gives a NotificationDetailsFragment its presenter Provider by writing the fragment's
 * presenterProvider field directly.
 */
package ru.mibetec.client.ui.notification_center.details;

import javax.inject.Provider;

public abstract class NotificationDetailsFragmentMembers {
  public static void injectPresenter(NotificationDetailsFragment instance,
      Provider presenter) {
    instance.presenterProvider = presenter;
  }
}
