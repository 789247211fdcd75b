package com.zenberel.delivery.client.notifications.display;

/**
 * Приоритет сообщения 
 */
public abstract class NotificationPriority {

}
