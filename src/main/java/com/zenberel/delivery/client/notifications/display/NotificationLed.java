package com.zenberel.delivery.client.notifications.display;

/**
 * Светодиодный индикатор уведомления 
 */
public abstract class NotificationLed {

}
