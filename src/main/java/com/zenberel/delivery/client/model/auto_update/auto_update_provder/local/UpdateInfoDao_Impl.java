/*
 * Implements UpdateInfoDao with Room over the UpdateInfo table. The constructor builds an
 * insertion adapter and a shared delete statement once, and the three methods reuse them, each
 * inside its own transaction. UpdateStatusConverters turns the status enum into text when a row is
 * bound and back into the enum when it is read. getUpdateInfo maps the first row to an UpdateInfo
 * and returns null when the table has no rows.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateInfoDao_Impl implements UpdateInfoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<UpdateInfo> __insertionAdapterOfUpdateInfo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Shared by the insert binding and the read path, so status is stored as the enum's toString
    // text and read back through valueOf.
    private final UpdateStatusConverters __updateStatusConverters = new UpdateStatusConverters();

    public UpdateInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUpdateInfo = new EntityInsertionAdapter<UpdateInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL before insert, and OR REPLACE makes a row that
                // clashes with an existing key overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `UpdateInfo` (`id`,`status`,`newVersionCode`,`newVersionStalenessDays`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
                // Parameter indexes start at 1 and follow the column list in createQuery: id,
                // status, newVersionCode, newVersionStalenessDays.
                stmt.bindLong(1, value.getId());
                // A null status becomes null text and is bound as SQL NULL; reading such a row
                // back later throws in getUpdateInfo.
                String _tmp = __updateStatusConverters.convertToString(value.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // newVersionCode is compared with null, so it is a reference type; binding it
                // without this check would unbox null and throw.
                if (value.getNewVersionCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getNewVersionCode());
                }
                // Staleness days has no null branch and is read back as a primitive int.
                stmt.bindLong(4, value.getNewVersionStalenessDays());
            }
        };
        // Compiled once and lent out through acquire and release, so every use must hand the
        // statement back.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UpdateInfo";
                return _query;
            }
        };
    }

    @Override
    public void insert(UpdateInfo updateInfo) {
        // Running inside a suspending transaction is rejected before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row only sticks once setTransactionSuccessful runs; if the adapter throws,
            // endTransaction in finally ends the transaction without it.
            __insertionAdapterOfUpdateInfo.insert(updateInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public UpdateInfo getUpdateInfo() {
        final String _sql = "SELECT * FROM UpdateInfo";
        // The query has no bound arguments, hence the argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The transaction is marked successful only after the row is mapped, so a throw while
        // mapping still reaches endTransaction unmarked.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Columns are located by name, and a missing column throws rather than reading a
                // wrong index.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
                final int _cursorIndexOfNewVersionStalenessDays = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionStalenessDays");
                final UpdateInfo _result;
                // Only the first row is mapped; further rows are ignored, and an empty table gives
                // null.
                if (_cursor.moveToFirst()) {
                    final long _tmpId;
                    final UpdateStatus _tmpStatus;
                    final String _tmp;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStatus);
                    }
                    // A NULL status cell gives a null enum here and the next check throws
                    // IllegalStateException; text that matches no constant makes valueOf throw
                    // instead.
                    _tmpStatus = __updateStatusConverters.convertToStatus(_tmp);
                    if (_tmpStatus == null) {
                        throw new IllegalStateException("Expected non-null com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus, but it was null.");
                    }
                    final Integer _tmpNewVersionCode;
                    // A NULL cell stays a null Integer rather than being read as a number.
                    if (_cursor.isNull(_cursorIndexOfNewVersionCode)) {
                        _tmpNewVersionCode = null;
                    } else {
                        _tmpNewVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
                    }
                    final int _tmpNewVersionStalenessDays;
                    // Read as a primitive int with no NULL check, matching the unconditional
                    // bindLong on insert.
                    _tmpNewVersionStalenessDays = _cursor.getInt(_cursorIndexOfNewVersionStalenessDays);
                    _result = new UpdateInfo(_tmpId,_tmpStatus,_tmpNewVersionCode,_tmpNewVersionStalenessDays);
                } else {
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Cursor and query object are released on every path, before the outer finally
                // ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Reports that no extra type converters are required, as an empty list.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
