/*
 * Callback type whose single method, invoke, takes and returns nothing.
 */
package com.talledor.base.permissions;

public interface PermissionsCallback {
    void invoke();
}
