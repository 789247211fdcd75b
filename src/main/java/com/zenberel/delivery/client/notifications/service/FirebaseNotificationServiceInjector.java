/*
 * Dagger member-injection helpers that write a presenter, a DetailOrderIntentFactory and a
 * NotificationDisplay straight into fields of a FirebaseNotificationService. Each helper sets
 * exactly one field, so they can run in any order.
 */
package com.zenberel.delivery.client.notifications.service;

import md.DetailOrderIntentFactory;

import com.zenberel.delivery.client.notifications.display.NotificationDisplay;

public abstract class FirebaseNotificationServiceInjector {
   /**
    * Dagger injection method
    */
   public static void injectPresenter(FirebaseNotificationService target, NotificationServicePresenter notificationServicePresenter) {
    target.presenter = notificationServicePresenter;
  }

  /**
   * Dagger injection method
   */
  public static void injectDispatcher(FirebaseNotificationService target, DetailOrderIntentFactory notificationEventDispatcher) {
    target.detailOrderIntentFactory = notificationEventDispatcher;
  }

  /**
   * Dagger injection method
   */
  public static void injectNotificationDisplay(FirebaseNotificationService target,NotificationDisplay notificationDisplay){
    // The NotificationDisplay is stored in the field named notificationShowManagerContract.
    target.notificationShowManagerContract = notificationDisplay;
  }
}
