package com.zenberel.delivery.client.notifications.display;

/**
 * Бейдж уведомления 
 */
public abstract class NotificationBadge {

}
