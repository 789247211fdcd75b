/*
 * Wraps a database function as a Room Migration for the given version pair, and migrate simply
 * runs it.
 */
package com.zenberel.delivery.client.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationCallback(
    startVersion: Int,
    endVersion: Int,
    private val callback: (SupportSQLiteDatabase) -> Unit
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        callback(database)
    }
}
