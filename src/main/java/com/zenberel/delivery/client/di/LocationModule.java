/*
 * Abstract class holding nothing; no bindings or providers are declared.
 */
package com.zenberel.delivery.client.di;

public abstract class LocationModule {

}
