/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package com.zenberel.delivery.client.di;

public abstract class ModuleD4 {
}
