/*
 * States published by the update helper: init emits UPDATE_CANCELLED and unregister emits NONE.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

enum class AppUpdateState {
    UPDATE_DOWNLOADED,
    UPDATE_DOWNLOADING,
    UPDATE_CANCELLED,
    NONE
}
