/*
 * Empty abstract class with no fields, methods or bindings declared.
 */
package com.zenberel.delivery.client.di;

public abstract class StorageModule {

}
