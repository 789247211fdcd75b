package com.zenberel.delivery.client.notifications.display;

/**
 * Звук уведомления. 
 */
public abstract class NotificationSound {

}
