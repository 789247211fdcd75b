/*
 * Stores the server config as one JsonEntity row under a fixed id: save upserts that row and load
 * reads it back. Both run on the caller's thread and refuse to run inside a suspending
 * transaction.
 */
package ru.mibetec.model.appconfig.server.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the server config row of the JsonEntity table of the static database.
 */
public final class AppServerConfigDao_Impl implements AppServerConfigDao {
    /** The id of the row that holds the server config. */
    private static final String CONFIG_ID = "app_server_config";

    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfSave;

    public AppServerConfigDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Reused by save through acquire and release, so the insert is not compiled again for
        // every save.
        this.__preparedStmtOfSave = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE on the fixed id keeps at most one config row: a second save
                // overwrites the first.
                return "INSERT OR REPLACE INTO `JsonEntity` (`id`,`json`) VALUES (?,?)";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public String load() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT json FROM JsonEntity WHERE id = ?", 1);
        query.bindString(1, CONFIG_ID);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // No row and a NULL json column both give null, which means nothing is stored yet.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void save(String json) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfSave.acquire();
        statement.bindString(1, CONFIG_ID);
        statement.bindString(2, json);
        this.__db.beginTransaction();
        try {
            statement.executeInsert();
            // Without this, endTransaction rolls the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSave.release(statement);
        }
    }
}
