/*
 * Member-injection helpers that write the presenter, the DetailOrderIntentFactory and the
 * NotificationDisplay into the matching fields of a HuaweiNotificationService, one field per call.
 */
package com.zenberel.delivery.client.notifications.service;

import md.DetailOrderIntentFactory;

import com.zenberel.delivery.client.notifications.display.NotificationDisplay;

public abstract class HuaweiNotificationServiceInjector {
  
  public static void injectPresenter(HuaweiNotificationService target, NotificationServicePresenter notificationServicePresenter) {
    target.presenter = notificationServicePresenter;
  }

  public static void injectDispatcher(HuaweiNotificationService target, DetailOrderIntentFactory notificationEventDispatcher) {
    // The argument named notificationEventDispatcher is a DetailOrderIntentFactory and fills
    // detailOrderIntentFactory.
    target.detailOrderIntentFactory = notificationEventDispatcher;
  }

  public static void injectNotificationDisplay(HuaweiNotificationService target,NotificationDisplay notificationDisplay){
    target.notificationShowManagerContract = notificationDisplay;
  }
}
