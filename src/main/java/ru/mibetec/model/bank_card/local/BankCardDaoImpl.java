/*
 * Stores and reads bank cards in the SQLite table BankCard through Room. insertAll writes a list
 * with INSERT OR REPLACE, clear deletes every row, and getAll maps every row back into a BankCard.
 * Each method runs inside its own transaction, so a failure midway leaves the table as it was.
 * Three converters turn the card type, the expiration DateTime and the provider into column values
 * on write and back on read, so a change to a column's format must be made in both the binding
 * code and the reading code.
 */
package ru.mibetec.model.bank_card.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import converter.DateTimeConverter;

public final class BankCardDaoImpl implements BankCardDao {
  private final RoomDatabase __db;

  /**
   * Because the statement is INSERT OR REPLACE, a card whose id already exists overwrites the old
   * row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBankCard;

  /**
   * The three converters are plain objects created with the DAO; getRequiredConverters lists none
   * that must come from outside.
   */
  private final BankCardTypeConverter __bankCardTypeConverter = new BankCardTypeConverter();

  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  private final BankCardProviderConverter __bankCardProviderConverter = new BankCardProviderConverter();

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public BankCardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankCard = new EntityInsertionAdapter<BankCard>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BankCard` (`id`,`bankCardNumberMask`,`type`,`isLastUsed`,`expirationDate`,`provider`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankCard value) {
        bindBankCard(stmt, value);
      }

      // Binds the six placeholders by position in the column order of the INSERT text, so indexes
      // 1 to 6 must follow that list.
      public void bindBankCard(SupportSQLiteStatement stmt, BankCard value) {
        stmt.bindLong(1, value.getId());
        if (value.getBankCardNumberMask() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBankCardNumberMask());
        }
        // The type is stored as the enum constant name, so renaming a constant makes rows written
        // earlier fail in valueOf on read.
        final String _tmp = __bankCardTypeConverter.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Stored as 1 or 0; getAll treats any non-zero value as true, so true round-trips as 1 and
        // back to true.
        final int _tmp_1 = value.isLastUsed()? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final Long _tmp_2 = __dateTimeConverter.toTimestamp(value.getExpirationDate());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // The provider is stored as its label; a null label becomes NULL here, but getAll throws
        // when it reads that row back.
        final String _tmp_3 = __bankCardProviderConverter.toLabel(value.getProvider());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankCard";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<BankCard> bankCards) {
    // Room check that rejects this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the rows already written. An empty list commits
      // with no change.
      __insertionAdapterOfBankCard.insert(bankCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned even when the delete throws.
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
  public List<BankCard> getAll() {
    final String _sql = "SELECT * FROM BankCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once by name; a missing column throws before any row is
        // read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBankCardNumberMask = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardNumberMask");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfIsLastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastUsed");
        final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
        final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
        // Pre-sized with the row count; an empty table yields an empty list.
        final List<BankCard> _result = new ArrayList<BankCard>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final BankCard _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpBankCardNumberMask;
          if (_cursor.isNull(_cursorIndexOfBankCardNumberMask)) {
            _tmpBankCardNumberMask = null;
          } else {
            _tmpBankCardNumberMask = _cursor.getString(_cursorIndexOfBankCardNumberMask);
          }
          final BankCardType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfType);
          }
          // valueOf throws IllegalArgumentException for a stored name with no matching constant,
          // which aborts the whole read.
          _tmpType = __bankCardTypeConverter.stringToType(_tmp);
          final boolean _tmpIsLastUsed;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLastUsed);
          _tmpIsLastUsed = _tmp_1 != 0;
          final DateTime _tmpExpirationDate;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfExpirationDate);
          }
          if (_tmp_2 == null) {
            _tmpExpirationDate = null;
          } else {
            _tmpExpirationDate = __dateTimeConverter.fromTimestamp(_tmp_2);
          }
          final BankCard.Provider _tmpProvider;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfProvider)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfProvider);
          }
          // A NULL column or a label that findByLabel cannot match leaves this null, and the check
          // below throws, so the transaction ends without being marked successful.
          _tmpProvider = __bankCardProviderConverter.fromLabel(_tmp_3);
          if (_tmpProvider == null) {
            throw new IllegalStateException("Expected non-null ru.mibetec.model.bank_card.local.BankCard.Provider, but it was null.");
          }
          _item = new BankCard(_tmpId,_tmpBankCardNumberMask,_tmpType,_tmpIsLastUsed,_tmpExpirationDate,_tmpProvider);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled query are released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
