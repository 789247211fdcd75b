/*
 * Persists MigrationPopup rows through Room: insert writes one entity with INSERT OR REPLACE
 * inside a transaction, and getPopup maps the first row back into an object or returns null. The
 * phase enum is stored as its constant name. phaseToString converts it on write and stringToPhase
 * on read; both map null to null and throw on an unknown value. Both methods first assert that the
 * caller is not inside a suspending transaction.
 */
package ru.mibetec.model.migration_popup.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class MigrationPopupDaoImpl extends MigrationPopupDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and binding logic; created once per DAO and reused for every insert.
  private final EntityInsertionAdapter<MigrationPopup> __insertionAdapterOfMigrationPopup;

  public MigrationPopupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMigrationPopup = new EntityInsertionAdapter<MigrationPopup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves a uniqueness conflict by deleting the conflicting row and inserting
        // the new one instead of failing.
        return "INSERT OR REPLACE INTO `MigrationPopup` (`id`,`phase`,`showingPeriodHours`,`title`,`message`,`downloadButtonTitle`,`skipButtonTitle`,`logoUrl`,`newAppPackageName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MigrationPopup value) {
        // Parameter indexes are 1-based and follow the column list above: id is 1, phase 2,
        // through newAppPackageName at 9.
        stmt.bindLong(1, value.getId());
        if (value.getPhase() == null) {
          stmt.bindNull(2);
        } else {
          // The enum is stored by name, so ANNOUNCED is written as the text ANNOUNCED; renaming a
          // constant would make existing rows fail in stringToPhase.
          stmt.bindString(2, phaseToString(value.getPhase()));
        }
        stmt.bindLong(3, value.getShowingPeriodHours());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getDownloadButtonTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadButtonTitle());
        }
        if (value.getSkipButtonTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSkipButtonTitle());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogoUrl());
        }
        if (value.getNewAppPackageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNewAppPackageName());
        }
      }
    };
  }

  @Override
  public void insert(MigrationPopup findPopup) {
    // Fails fast when called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMigrationPopup.insert(findPopup);
      // Without this mark, endTransaction in the finally block rolls the insert back; an exception
      // from insert skips it and so discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MigrationPopup getPopup() {
    // No WHERE or LIMIT: every row is fetched, though only the first is read below.
    final String _sql = "SELECT * FROM MigrationPopup";
    // Taken from Room's shared pool with zero bind arguments; it must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "phase");
      final int _cursorIndexOfShowingPeriodHours = CursorUtil.getColumnIndexOrThrow(_cursor, "showingPeriodHours");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDownloadButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadButtonTitle");
      final int _cursorIndexOfSkipButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "skipButtonTitle");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfNewAppPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "newAppPackageName");
      final MigrationPopup _result;
      // Only the first row is mapped; with no ORDER BY, which row that is when several exist is
      // left to SQLite.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final MigrationPopupPhase _tmpPhase;
        final String _tmp;
        // The stored text goes back through stringToPhase, which throws for any value other than
        // the four known names.
        _tmp = _cursor.getString(_cursorIndexOfPhase);
        _tmpPhase = stringToPhase(_tmp);
        final int _tmpShowingPeriodHours;
        _tmpShowingPeriodHours = _cursor.getInt(_cursorIndexOfShowingPeriodHours);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpDownloadButtonTitle;
        if (_cursor.isNull(_cursorIndexOfDownloadButtonTitle)) {
          _tmpDownloadButtonTitle = null;
        } else {
          _tmpDownloadButtonTitle = _cursor.getString(_cursorIndexOfDownloadButtonTitle);
        }
        final String _tmpSkipButtonTitle;
        if (_cursor.isNull(_cursorIndexOfSkipButtonTitle)) {
          _tmpSkipButtonTitle = null;
        } else {
          _tmpSkipButtonTitle = _cursor.getString(_cursorIndexOfSkipButtonTitle);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpNewAppPackageName;
        if (_cursor.isNull(_cursorIndexOfNewAppPackageName)) {
          _tmpNewAppPackageName = null;
        } else {
          _tmpNewAppPackageName = _cursor.getString(_cursorIndexOfNewAppPackageName);
        }
        _result = new MigrationPopup(_tmpId,_tmpPhase,_tmpShowingPeriodHours,_tmpTitle,_tmpMessage,_tmpDownloadButtonTitle,_tmpSkipButtonTitle,_tmpLogoUrl,_tmpNewAppPackageName);
      } else {
        // An empty table yields null rather than an exception, so callers must handle a missing
        // popup.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps each enum constant to its exact name, for example REQUIRED to REQUIRED. A constant added
  // to the enum without a case here throws IllegalArgumentException during insert.
  private String phaseToString(MigrationPopupPhase _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case HIDDEN: return "HIDDEN";
        case ANNOUNCED: return "ANNOUNCED";
        case AVAILABLE: return "AVAILABLE";
        case REQUIRED: return "REQUIRED";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Matching is exact and case-sensitive: HIDDEN maps to HIDDEN, while hidden throws
  // IllegalArgumentException.
  private MigrationPopupPhase stringToPhase(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "HIDDEN": return MigrationPopupPhase.HIDDEN;
        case "ANNOUNCED": return MigrationPopupPhase.ANNOUNCED;
        case "AVAILABLE": return MigrationPopupPhase.AVAILABLE;
        case "REQUIRED": return MigrationPopupPhase.REQUIRED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // This DAO needs no type converters.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
