/*
 * Abstract class holding no members and contributing no providers here.
 */
package com.zenberel.delivery.client.di;

public abstract class ServiceModule {

}
