/*
 * Abstract class with nothing inside; it supplies no bindings itself.
 */
package com.zenberel.delivery.client.di;

public abstract class ProviderModule {

}
