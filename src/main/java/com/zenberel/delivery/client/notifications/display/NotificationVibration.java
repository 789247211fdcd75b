package com.zenberel.delivery.client.notifications.display;

/**
 * Вибрация телефона 
 */
public abstract class NotificationVibration {

}
