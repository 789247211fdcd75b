/*
 * Declares the app update helper API: a BehaviorSubject that publishes AppUpdateState, plus calls
 * to init, check for updates, install an update, unregister and release.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper;

import android.app.Activity;

import io.reactivex.subjects.BehaviorSubject;

public interface AppUpdateManagerHelperContract {
    BehaviorSubject<AppUpdateState> getUpdateStateSubject();

    void init();

    void checkForUpdates(Activity activity);

    void installUpdate(Activity activity);

    void unregister();

    void release();
}
