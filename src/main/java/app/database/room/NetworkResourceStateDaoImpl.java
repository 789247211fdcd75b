/*
 * Implements the network resource state DAO directly on a RoomDatabase. save writes one row
 * through an insertion adapter inside a transaction, and findState runs a parameterised SELECT and
 * maps the first row back to a State. The update time is stored as epoch milliseconds, with SQL
 * NULL standing for no time.
 */
package app.database.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import ru.mibetec.base.model.base.RoomNetworkResource;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetworkResourceStateDaoImpl implements NetworkResourceStateDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RoomNetworkResource.State> __insertionAdapterOfState;

    public NetworkResourceStateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfState = new EntityInsertionAdapter<RoomNetworkResource.State>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a table constraint replaces the old row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `RoomNetworkResource` (`ownerClassName`,`ownerId`,`lastSuccessfulUpdate`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomNetworkResource.State value) {
                // The owner class and id go through bindString, which rejects null; only the time
                // may be null.
                stmt.bindString(1, value.getOwnerClassName());
                stmt.bindString(2, value.getOwnerId());
                final DateTime _tmp = value.getLastSuccessfulUpdate();
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    // For example, a DateTime one second after the epoch is stored as 1000, and
                    // its time zone is not kept.
                    stmt.bindLong(3, _tmp.getMillis());
                }
            }
        };
    }

    @Override
    public void save(RoomNetworkResource.State state) {
        // Throws if called inside a suspending transaction, where this blocking write must not
        // run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfState.insert(state);
            // Without this call, endTransaction rolls the insert back; an exception from insert
            // skips it, so nothing is written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public RoomNetworkResource.State findState(String ownerClassName, String ownerId) {
        final String _sql = "SELECT * FROM RoomNetworkResource WHERE ownerClassName = ? AND ownerId = ?";
        // A pooled query with two bind slots; it must be released after use, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, ownerClassName);
        _statement.bindString(2, ownerId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOwnerClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerClassName");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfLastSuccessfulUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSuccessfulUpdate");
            // No match gives null; if several rows match, only the first is read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final DateTime _tmpLastSuccessfulUpdate;
            if (_cursor.isNull(_cursorIndexOfLastSuccessfulUpdate)) {
                _tmpLastSuccessfulUpdate = null;
            } else {
                // Read back in the default time zone, since the stored milliseconds carry none.
                _tmpLastSuccessfulUpdate = new DateTime(_cursor.getLong(_cursorIndexOfLastSuccessfulUpdate));
            }
            return new RoomNetworkResource.State(_cursor.getString(_cursorIndexOfOwnerClassName),
                    _cursor.getString(_cursorIndexOfOwnerId), _tmpLastSuccessfulUpdate);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
