/*
 * Empty abstract class with no members; it supplies nothing by itself.
 */
package com.zenberel.delivery.client.di;

public abstract class OrderHistoryInjectorModule {
  
}
