/*
 * Empty abstract module class; it declares no members or bindings.
 */
package com.zenberel.delivery.client.di;

public abstract class ActivityModule {

}
