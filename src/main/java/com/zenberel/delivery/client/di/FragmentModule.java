/*
 * Empty abstract class, so it contributes no providers of its own.
 */
package com.zenberel.delivery.client.di;

public abstract class FragmentModule {

}
