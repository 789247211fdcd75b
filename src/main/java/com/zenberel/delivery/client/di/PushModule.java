/*
 * Empty abstract class; no providers, fields or methods are declared.
 */
package com.zenberel.delivery.client.di;

public abstract class PushModule {

}
