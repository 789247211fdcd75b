package com.zenberel.delivery.client.notifications.display;

/**
 * Стиль уведомления 
 */
public abstract class NotificationStyle {

}
