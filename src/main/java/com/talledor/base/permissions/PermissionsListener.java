/*
 * Three-hook listener: onRequest gets a PermissionsCallback, onReport a PermissionsReport.
 */
package com.talledor.base.permissions;

public interface PermissionsListener {

    void onRequest(PermissionsCallback callback);

    void onReport(PermissionsReport callback);

    void onComplete();

}
