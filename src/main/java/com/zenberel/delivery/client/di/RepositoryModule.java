/*
 * Empty abstract module class; it declares no bindings or methods.
 */
package com.zenberel.delivery.client.di;

public abstract class RepositoryModule {

}
