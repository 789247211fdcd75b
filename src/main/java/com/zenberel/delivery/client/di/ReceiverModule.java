/*
 * Abstract class with no members, so nothing is bound here.
 */
package com.zenberel.delivery.client.di;

public abstract class ReceiverModule {

}
