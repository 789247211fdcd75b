/*
 * An empty abstract class; the shown code gives it no fields or methods.
 */
package com.zenberel.delivery.client.ui;

public abstract class ViewScopeBase {
}
