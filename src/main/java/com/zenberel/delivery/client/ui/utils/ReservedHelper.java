/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package com.zenberel.delivery.client.ui.utils;

public abstract class ReservedHelper {
}
