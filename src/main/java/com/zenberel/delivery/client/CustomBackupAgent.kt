/*
 * Registers storage.json with Android's backup service through a BackupAgentHelper, and gives
 * other code requestBackup to signal changes. The system creates the agent and calls onCreate
 * before a backup or restore, so the helper is added there.
 */
package com.zenberel.delivery.client

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupManager
import android.app.backup.FileBackupHelper
import android.content.Context

/**
 * Backs up the app's single JSON storage file (files/storage.json, see StorageFactory), which
 * holds the session and settings. App asks for a backup whenever the session status changes.
 */
class CustomBackupAgent : BackupAgentHelper() {

    override fun onCreate() {
        addHelperWithStorage()
    }

    private fun addHelperWithStorage() {
        // FileBackupHelper takes paths relative to filesDir.
        addHelper(STORAGE_KEY, FileBackupHelper(this, STORAGE_FILE))
    }

    companion object {
        /**
         * Restore routes data to the helper registered under this same key.
         */
        private const val STORAGE_KEY = "storage"
        private const val STORAGE_FILE = "storage.json"

        fun requestBackup(context: Context) {
            // Only marks the data as changed; the system schedules the actual backup later.
            BackupManager(context).dataChanged()
        }
    }
}
