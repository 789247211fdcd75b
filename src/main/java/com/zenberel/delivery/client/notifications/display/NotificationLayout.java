package com.zenberel.delivery.client.notifications.display;

/**
 * Конкретная раскладка сообщения.
 */
public abstract class NotificationLayout {

}
