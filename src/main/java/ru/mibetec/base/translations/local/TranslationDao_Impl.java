/*
 * Implements TranslationDao over one RoomDatabase. insertAll writes a list through a prepared
 * insert statement inside a transaction, and getAll reads every row into Translation objects
 * through a pooled query.
 */
package ru.mibetec.base.translations.local;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of TranslationDao, written as Room generates it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDao_Impl implements TranslationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Translation> __insertionAdapterOfTranslation;

  public TranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement once and binds each entity to it through bind.
    this.__insertionAdapterOfTranslation = new EntityInsertionAdapter<Translation>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE is how the DAO's REPLACE conflict strategy reaches SQLite.
        return "INSERT OR REPLACE INTO `Translation` (`code`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Translation value) {
        // Positions 1 and 2 follow the column list. bindString rejects null, so code and value
        // must both be set.
        stmt.bindString(1, value.getCode());
        stmt.bindString(2, value.getValue());
      }
    };
  }

  @Override
  public void insertAll(List<Translation> translations) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslation.insert(translations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Translation> getAll() {
    final String _sql = "SELECT * FROM Translation";
    // A pooled statement with no arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the table lacks either column; an empty table gives an empty list.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<Translation> _result = new ArrayList<Translation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.add(new Translation(_tmpCode, _tmpValue));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
