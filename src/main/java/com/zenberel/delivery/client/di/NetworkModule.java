/*
 * Empty abstract module class with no members or bindings declared.
 */
package com.zenberel.delivery.client.di;

public abstract class NetworkModule {

}
