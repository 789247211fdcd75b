/*
 * Contract for showing a notification from a context, id, header, text, Intent and
 * AppNotificationChannel.
 */
package com.zenberel.delivery.client.notifications.display;

import android.content.Context;
import android.content.Intent;

/**
 * Сущность, ответственная за показ уведомлений.
 */
public interface NotificationDisplay {
  public void showNotification(Context context, int id, String header, String text, Intent intent, AppNotificationChannel channel);
}
