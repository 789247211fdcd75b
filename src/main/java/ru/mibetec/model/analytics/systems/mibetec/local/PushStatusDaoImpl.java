/*
 * Room data access for the PushStatus table. The constructor builds one insertion adapter and one
 * deletion adapter against the given database, and the public methods run them. insert and delete
 * each wrap a single statement in its own transaction. getAll reads every row through a pooled
 * query and maps each row into a PushStatus. One converters instance serves both directions,
 * turning the status enum into text when binding and text back into the enum when reading, and
 * every method first asserts that the caller is not inside a suspending transaction.
 */
package ru.mibetec.model.analytics.systems.mibetec.local;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores one PushStatus row per id; the status enum is kept as its name text through
 * PushStatusConverters.
 */
public final class PushStatusDaoImpl implements PushStatusDao {
    /**
     * Shared by the insertion adapter's bind and by getAll, so writing and reading use the same
     * enum-to-text mapping.
     */
    private final PushStatusConverters converters = new PushStatusConverters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PushStatus> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<PushStatus> deletionAdapter;

    /**
     * Both adapters are made once here and reused on every call; only the bound values change
     * between calls.
     */
    public PushStatusDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<PushStatus>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting an existing id overwrites its status instead of
                // failing.
                return "INSERT OR REPLACE INTO `PushStatus` (`id`,`status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PushStatus status) {
                // A null id is bound as SQL NULL rather than passing null to bindString.
                if (status.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, status.getId());
                }
                // A null status is written as SQL NULL, but getAll rejects such a row when it
                // reads it back.
                String value = converters.fromStatus(status.getStatus());
                if (value == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value);
                }
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<PushStatus>(database) {
            @Override
            public String createQuery() {
                // Delete matches on id only, so the status held in the passed object is ignored.
                return "DELETE FROM `PushStatus` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PushStatus status) {
                // A null id binds NULL, and since `id` = NULL is never true in SQL, such a delete
                // removes no row.
                if (status.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, status.getId());
                }
            }
        };
    }

    /**
     * Empty because the converters this DAO needs are created directly in the field above, not
     * supplied from outside.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Создать запись
     *
     * @param status Статус
     */
    @Override
    public void insert(PushStatus status) {
        // Both the write and the commit run in one transaction; endTransaction in finally rolls
        // back if the adapter throws before setTransactionSuccessful.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(status);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Удалить запись
     *
     * @param status Статус
     */
    @Override
    public void delete(PushStatus status) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns how many rows were deleted, but the count is dropped, so deleting an
            // id that is not stored changes nothing and reports nothing.
            deletionAdapter.handle(status);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Получить список
     *
     * @return Список
     */
    @Override
    public List<PushStatus> getAll() {
        // Taken from Room's shared query pool with zero bind arguments; it must go back through
        // release, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PushStatus", 0);
        database.assertNotSuspendingTransaction();
        // If the table is empty the loop does not run and an empty list is returned, never null.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<PushStatus> list;
        try {
            // Column positions are looked up once before the loop, so a missing column throws
            // here, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // getCount sizes the list up front, and the list ends up with exactly one entry per
            // row.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL id is kept as null in the result, unlike a NULL status, which makes
                // getAll throw below.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                // toStatus uses valueOf, so a stored name that is not a current enum constant
                // throws IllegalArgumentException, while a stored NULL reaches the check below.
                PushStatus.Status status = converters.toStatus(statusValue);
                if (status == null) {
                    throw new IllegalStateException("Expected non-null ru.mibetec.model.analytics.systems.mibetec.local.PushStatus.Status, but it was null.");
                }
                list.add(new PushStatus(id, status));
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen even when a row fails to
            // convert.
            cursor.close();
            query.release();
        }
        // The list is in whatever order SQLite returns the rows, since the query has no ORDER BY.
        return list;
    }
}
