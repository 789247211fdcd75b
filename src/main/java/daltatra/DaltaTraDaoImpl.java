/*
 * Room implementation of DaltaTraDao. The insert adapter and a shared delete statement are built
 * once in the constructor and reused. Each write runs in its own transaction, and load runs a
 * pooled one-parameter query and maps the first row.
 */
package daltatra;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaltaTraDaoImpl implements DaltaTraDao {
    // The database that all statements and transactions run against.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DaltaTraStateRecord> __insertionAdapterOfDaltaTraStateRecord;

    // Reused DELETE statement; every clear acquires it and must release it.
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public DaltaTraDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Saving the row under an id already stored replaces it.
        this.__insertionAdapterOfDaltaTraStateRecord = new EntityInsertionAdapter<DaltaTraStateRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DaltaTraStateRecord` (`id`,`daltaTraStateJson`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DaltaTraStateRecord value) {
                // Values bind by position in the column order of the INSERT: id first, then the
                // state JSON.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getDaltaTraStateJson());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DaltaTraStateRecord";
            }
        };
    }

    @Override
    public void save(DaltaTraStateRecord record) {
        // Throws if called inside a suspending Room transaction, before any blocking transaction
        // is started.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDaltaTraStateRecord.insert(record);
            // Without this mark, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to its shared slot whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public DaltaTraStateRecord load(int id) {
        final String _sql = "SELECT * FROM DaltaTraStateRecord WHERE id = ?";
        // Acquires a pooled query with one bind slot; its release in finally returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so a missing column throws instead of reading the
            // wrong one.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "daltaTraStateJson");
            final DaltaTraStateRecord _result;
            // Only the first row is read, and an empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = new DaltaTraStateRecord(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfJson));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // None of these queries needs a type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
