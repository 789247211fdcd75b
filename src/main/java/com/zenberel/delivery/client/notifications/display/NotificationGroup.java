/*
 * Empty abstract base type for notification groups; it declares no members.
 */
package com.zenberel.delivery.client.notifications.display;

public abstract class NotificationGroup {

}
