/*
 * Implements the client config DAO over the Room table AppClientConfigEntry, which has key and
 * value text columns. insertAll writes the whole list in one transaction with INSERT OR REPLACE,
 * so a row that clashes on a unique constraint is overwritten rather than rejected. clearAll
 * deletes every row through a reused prepared statement, and getAll reads each row back into a new
 * entry. A null key or value is written and read as SQL NULL.
 */
package ru.mibetec.model.appconfig.client.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppClientConfigRoomDao implements AppClientConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppClientConfigEntry> __insertionAdapterOfAppClientConfigEntry;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AppClientConfigRoomDao(RoomDatabase __db) {
    this.__db = __db;
    // Binds the key to placeholder 1 and the value to placeholder 2 to match the column order of
    // the insert query, so swapping them would store keys as values.
    this.__insertionAdapterOfAppClientConfigEntry = new EntityInsertionAdapter<AppClientConfigEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppClientConfigEntry` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppClientConfigEntry value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM AppClientConfigEntry";
        return query;
      }
    };
  }

  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<AppClientConfigEntry> entry) {
    // Room's check against running this blocking call inside a suspending transaction comes before
    // the transaction opens. If any insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppClientConfigEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<AppClientConfigEntry> getAll() {
    final String _sql = "SELECT * FROM AppClientConfigEntry";
    // The query takes no bind arguments, so it is acquired with zero parameters, and the release
    // in finally returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<AppClientConfigEntry> _result = new ArrayList<AppClientConfigEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppClientConfigEntry _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new AppClientConfigEntry(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
