/*
 * Abstract module class with no members; nothing is provided here.
 */
package com.zenberel.delivery.client.di;

public abstract class ViewModelModule {

}
