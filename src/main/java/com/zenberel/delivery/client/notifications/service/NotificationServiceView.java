package com.zenberel.delivery.client.notifications.service;

import ru.mibetec.base.model.country.Country;

/**
 * Methods taking an id act on one notification. hideNotifications and clearNotifications take no
 * id and act on all of them.
 */
public interface NotificationServiceView {

  /** Отобразить уведомление.*/
  public void showNotification(NotificationParameters parameters);

  /** Обновить уведомление с заданным id.*/
  public void updateNotification(long id, NotificationParameters parameters);

  /** 
   * Отобразить уведомление с заданным id и текстом.
   */
  public void showNotificationWithText(long id, String text, NotificationParameters parameters);
 
  /** Скрыть уведомление. */
  public void hideNotifications();

  /** Удалить уведомление. */
  public void removeNotification(long id, NotificationParameters parameters);

  /** Удалить все уведомления. */
  public void clearNotifications();
  
  /** Задать страну. */
  public void setCountry(Country country);
}
