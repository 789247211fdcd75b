/*
 * Stores and reads VehicleType rows in the VehicleType table through Room. The constructor
 * prepares two reusable statements on the same RoomDatabase: an INSERT OR REPLACE binder and a
 * DELETE. insert and insertAll go through the first, deleteAll through the second, and the two
 * queries acquire their own statement per call. Each DAO method checks it is not inside a
 * suspending transaction, then does its work inside its own transaction, so a failure before
 * setTransactionSuccessful rolls that call back. Rows are mapped column by column, with booleans
 * as 0/1 integers and the tag list as one string through StringListConverter.
 */
package ru.mibetec.model.vehicle_type.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import json.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public final class VehicleTypeDaoImpl implements VehicleTypeDao {
  private final RoomDatabase database;

  /**
   * One converter instance serves both directions: encode turns rawTags into the text stored in
   * column 7, and decode turns that text back into a list when rows are read.
   */
  private final StringListConverter converter = new StringListConverter();

  /**
   * Built once in the constructor and reused by insert and insertAll; it holds the INSERT
   * statement and the bind logic below.
   */
  private final EntityInsertionAdapter<VehicleType> insertionAdapater;

  /**
   * Holds the shared DELETE statement; deleteAll acquires it and must release it so the next call
   * can reuse it.
   */
  private final SharedSQLiteStatement deleteAdapater;

  public VehicleTypeDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapater = new EntityInsertionAdapter<VehicleType>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint on the table is removed and
        // the new row written in its place, so a conflicting insert overwrites instead of failing.
        // The 16 placeholders follow the column list order, which bind must match index for index.
        return "INSERT OR REPLACE INTO `VehicleType` (`vehicleTypeId`,`parentId`,`isSubtype`,`name`,`clientMobileAppLocalName`,`description`,`rawTags`,`maxWeightKg`,`sortOrder`,`isCreateOrderAllowed`,`isDefault`,`isRequireLoadingEnabled`,`isMotoboxRequiredEnabled`,`isCargoDimensionEnabled`,`isAllowedInHyperlocalForm`,`isDefaultInHyperlocalForm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleType value) {
        // Placeholders are 1-based: index 1 is vehicleTypeId and index 16 is
        // isDefaultInHyperlocalForm. Moving a column in createQuery without moving its bind call
        // writes values into the wrong column.
        stmt.bindLong(1,value.getVehicleTypeId());
        // parentId is a nullable Long, and a null is stored as SQL NULL, which is what
        // getRootTypes selects with IS NULL. For example, a type with parentId null and isDefault
        // true is written with NULL at index 2 and 1 at index 11.
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2,value.getParentId());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the read side treats any
        // nonzero value as true.
        _tmp = value.isSubtype() ? 1 : 0;
        stmt.bindLong(3,_tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4,value.getName());
        }
        if (value.getClientMobileAppLocalName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5,value.getClientMobileAppLocalName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6,value.getDescription());
        }
        final String _tmp_1;
        // The tag list is stored as one string; if encode returns null, the column is written as
        // NULL.
        _tmp_1 = converter.encode(value.getRawTags());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7,_tmp_1);
        }
        // maxWeightKg and sortOrder are bound with no null branch, so these columns never receive
        // NULL from this code.
        stmt.bindLong(8,value.getMaxWeightKg());
        stmt.bindLong(9,value.getSortOrder());
        final int _tmp_2;
        _tmp_2 = value.isCreateOrderAllowed() ? 1 : 0;
        stmt.bindLong(10,_tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isDefault() ? 1 : 0;
        stmt.bindLong(11,_tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRequireLoadingEnabled() ? 1 : 0;
        stmt.bindLong(12,_tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isMotoboxRequiredEnabled() ? 1 : 0;
        stmt.bindLong(13,_tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isCargoDimensionEnabled() ? 1 : 0;
        stmt.bindLong(14,_tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAllowedInHyperlocalForm() ? 1 : 0;
        stmt.bindLong(15,_tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isDefaultInHyperlocalForm() ? 1 : 0;
        stmt.bindLong(16,_tmp_8);
      }
    };
    // DELETE without WHERE removes every row of the table.
    this.deleteAdapater = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM VehicleType";
        return query;
      }
    };
  }

  // Обязательных конвертеров типов нет.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Clears the table in one transaction; the count of deleted rows from executeUpdateDelete is
   * discarded.
   */
  @Override
  public void deleteAll() {
    // Room's check that this blocking call is not made from a suspending transaction context; it
    // throws IllegalStateException if it is. The same check opens every DAO method below.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.deleteAdapater.acquire();
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released in finally, after the transaction ends, so even a failed delete
      // returns it for reuse.
      this.deleteAdapater.release(stmt);
    }
  }

  /**
   * Returns the direct children of parentId with no ORDER BY, so row order is whatever SQLite
   * yields; no match gives an empty list.
   */
  @Override
  public List<VehicleType> getSubtypes(long parentId) throws JSONException {
    final String sql = "SELECT * FROM VehicleType WHERE VehicleType.parentId = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // Binds parentId to the single placeholder; the argument count of 1 passed to acquire must
    // equal the number of ? marks. For parentId 5 the query returns rows whose parentId is 5, and
    // rows with NULL parentId never match, since NULL = 5 is not true in SQL.
    statement.bindLong(_argIndex, parentId);
    this.database.assertNotSuspendingTransaction();
    // The read runs inside a transaction, and the cursor is fully consumed before the transaction
    // ends, so all rows come from one consistent view of the table.
    this.database.beginTransaction();
    try {
      // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
      // signal.
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        // Columns are found by name rather than position, so SELECT * works whatever the table's
        // column order; a missing column throws IllegalArgumentException.
        final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        final int _cursorIndexOfIsSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "isSubtype");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfClientMobileAppLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "clientMobileAppLocalName");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfRawTags = CursorUtil.getColumnIndexOrThrow(cursor, "rawTags");
        final int _cursorIndexOfMaxWeightKg = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeightKg");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
        final int _cursorIndexOfIsCreateOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "isCreateOrderAllowed");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
        final int _cursorIndexOfIsRequireLoadingEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isRequireLoadingEnabled");
        final int _cursorIndexOfIsMotoboxRequiredEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isMotoboxRequiredEnabled");
        final int _cursorIndexOfIsCargoDimensionEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isCargoDimensionEnabled");
        final int _cursorIndexOfIsAllowedInHyperlocalForm = CursorUtil.getColumnIndexOrThrow(cursor, "isAllowedInHyperlocalForm");
        final int _cursorIndexOfIsDefaultInHyperlocalForm = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultInHyperlocalForm");
        // The list is sized to the row count up front, so it does not grow while being filled.
        final List<VehicleType> _result = new ArrayList<VehicleType>(cursor.getCount());
        while(cursor.moveToNext()) {
          final VehicleType _item;
          final long _tmpVehicleTypeId;
          _tmpVehicleTypeId = cursor.getLong(_cursorIndexOfVehicleTypeId);
          final Long _tmpParentId;
          // Nullable columns check isNull first, so an SQL NULL becomes Java null rather than
          // whatever getLong would return.
          if (cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
          }
          final boolean _tmpIsSubtype;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsSubtype);
          // Any nonzero integer reads as true: a stored 1 gives true and 0 gives false.
          _tmpIsSubtype = _tmp != 0;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpClientMobileAppLocalName;
          if (cursor.isNull(_cursorIndexOfClientMobileAppLocalName)) {
            _tmpClientMobileAppLocalName = null;
          } else {
            _tmpClientMobileAppLocalName = cursor.getString(_cursorIndexOfClientMobileAppLocalName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final List<String> _tmpRawTags;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfRawTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfRawTags);
          }
          // The converter receives null when the column is NULL; what it returns then depends on
          // StringListConverter.
          _tmpRawTags = converter.decode(_tmp_1);
          final long _tmpMaxWeightKg;
          _tmpMaxWeightKg = cursor.getLong(_cursorIndexOfMaxWeightKg);
          final long _tmpSortOrder;
          _tmpSortOrder = cursor.getLong(_cursorIndexOfSortOrder);
          final boolean _tmpIsCreateOrderAllowed;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsCreateOrderAllowed);
          _tmpIsCreateOrderAllowed = _tmp_2 != 0;
          final boolean _tmpIsDefault;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsDefault);
          _tmpIsDefault = _tmp_3 != 0;
          final boolean _tmpIsRequireLoadingEnabled;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsRequireLoadingEnabled);
          _tmpIsRequireLoadingEnabled = _tmp_4 != 0;
          final boolean _tmpIsMotoboxRequiredEnabled;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsMotoboxRequiredEnabled);
          _tmpIsMotoboxRequiredEnabled = _tmp_5 != 0;
          final boolean _tmpIsCargoDimensionEnabled;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfIsCargoDimensionEnabled);
          _tmpIsCargoDimensionEnabled = _tmp_6 != 0;
          final boolean _tmpIsAllowedInHyperlocalForm;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfIsAllowedInHyperlocalForm);
          _tmpIsAllowedInHyperlocalForm = _tmp_7 != 0;
          final boolean _tmpIsDefaultInHyperlocalForm;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfIsDefaultInHyperlocalForm);
          _tmpIsDefaultInHyperlocalForm = _tmp_8 != 0;
          // Constructor arguments are positional and follow the column order of the INSERT, from
          // vehicleTypeId to isDefaultInHyperlocalForm.
          _item = new VehicleType(_tmpVehicleTypeId,_tmpParentId,_tmpIsSubtype,_tmpName,_tmpClientMobileAppLocalName,_tmpDescription,_tmpRawTags,_tmpMaxWeightKg,_tmpSortOrder,_tmpIsCreateOrderAllowed,_tmpIsDefault,_tmpIsRequireLoadingEnabled,_tmpIsMotoboxRequiredEnabled,_tmpIsCargoDimensionEnabled,_tmpIsAllowedInHyperlocalForm,_tmpIsDefaultInHyperlocalForm);
          _result.add(_item);
        }
        // Success is marked only after every row is mapped; if mapping throws, including a
        // JSONException from decode, endTransaction rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query statement released before the outer finally ends the
        // transaction.
        cursor.close();
        statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns top-level types, those with NULL parentId, in ascending sortOrder; equal sortOrder
   * values come back in no set order. Mapping is the same as in getSubtypes.
   */
  @Override
  public List<VehicleType> getRootTypes() throws JSONException {
    final String sql = "SELECT * FROM VehicleType WHERE VehicleType.parentId IS NULL ORDER BY sortOrder";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Cursor cursor = DBUtil.query(database, statement, false, null);
      try {
        final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleTypeId");
        final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
        final int _cursorIndexOfIsSubtype = CursorUtil.getColumnIndexOrThrow(cursor, "isSubtype");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfClientMobileAppLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "clientMobileAppLocalName");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
        final int _cursorIndexOfRawTags = CursorUtil.getColumnIndexOrThrow(cursor, "rawTags");
        final int _cursorIndexOfMaxWeightKg = CursorUtil.getColumnIndexOrThrow(cursor, "maxWeightKg");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
        final int _cursorIndexOfIsCreateOrderAllowed = CursorUtil.getColumnIndexOrThrow(cursor, "isCreateOrderAllowed");
        final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
        final int _cursorIndexOfIsRequireLoadingEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isRequireLoadingEnabled");
        final int _cursorIndexOfIsMotoboxRequiredEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isMotoboxRequiredEnabled");
        final int _cursorIndexOfIsCargoDimensionEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isCargoDimensionEnabled");
        final int _cursorIndexOfIsAllowedInHyperlocalForm = CursorUtil.getColumnIndexOrThrow(cursor, "isAllowedInHyperlocalForm");
        final int _cursorIndexOfIsDefaultInHyperlocalForm = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultInHyperlocalForm");
        final List<VehicleType> _result = new ArrayList<VehicleType>(cursor.getCount());
        while(cursor.moveToNext()) {
          final VehicleType _item;
          final long _tmpVehicleTypeId;
          _tmpVehicleTypeId = cursor.getLong(_cursorIndexOfVehicleTypeId);
          final Long _tmpParentId;
          if (cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = cursor.getLong(_cursorIndexOfParentId);
          }
          final boolean _tmpIsSubtype;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsSubtype);
          _tmpIsSubtype = _tmp != 0;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpClientMobileAppLocalName;
          if (cursor.isNull(_cursorIndexOfClientMobileAppLocalName)) {
            _tmpClientMobileAppLocalName = null;
          } else {
            _tmpClientMobileAppLocalName = cursor.getString(_cursorIndexOfClientMobileAppLocalName);
          }
          final String _tmpDescription;
          if (cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
          }
          final List<String> _tmpRawTags;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfRawTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfRawTags);
          }
          _tmpRawTags = converter.decode(_tmp_1);
          final long _tmpMaxWeightKg;
          _tmpMaxWeightKg = cursor.getLong(_cursorIndexOfMaxWeightKg);
          final long _tmpSortOrder;
          _tmpSortOrder = cursor.getLong(_cursorIndexOfSortOrder);
          final boolean _tmpIsCreateOrderAllowed;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsCreateOrderAllowed);
          _tmpIsCreateOrderAllowed = _tmp_2 != 0;
          final boolean _tmpIsDefault;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsDefault);
          _tmpIsDefault = _tmp_3 != 0;
          final boolean _tmpIsRequireLoadingEnabled;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsRequireLoadingEnabled);
          _tmpIsRequireLoadingEnabled = _tmp_4 != 0;
          final boolean _tmpIsMotoboxRequiredEnabled;
          final int _tmp_5;
          _tmp_5 = cursor.getInt(_cursorIndexOfIsMotoboxRequiredEnabled);
          _tmpIsMotoboxRequiredEnabled = _tmp_5 != 0;
          final boolean _tmpIsCargoDimensionEnabled;
          final int _tmp_6;
          _tmp_6 = cursor.getInt(_cursorIndexOfIsCargoDimensionEnabled);
          _tmpIsCargoDimensionEnabled = _tmp_6 != 0;
          final boolean _tmpIsAllowedInHyperlocalForm;
          final int _tmp_7;
          _tmp_7 = cursor.getInt(_cursorIndexOfIsAllowedInHyperlocalForm);
          _tmpIsAllowedInHyperlocalForm = _tmp_7 != 0;
          final boolean _tmpIsDefaultInHyperlocalForm;
          final int _tmp_8;
          _tmp_8 = cursor.getInt(_cursorIndexOfIsDefaultInHyperlocalForm);
          _tmpIsDefaultInHyperlocalForm = _tmp_8 != 0;
          _item = new VehicleType(_tmpVehicleTypeId,_tmpParentId,_tmpIsSubtype,_tmpName,_tmpClientMobileAppLocalName,_tmpDescription,_tmpRawTags,_tmpMaxWeightKg,_tmpSortOrder,_tmpIsCreateOrderAllowed,_tmpIsDefault,_tmpIsRequireLoadingEnabled,_tmpIsMotoboxRequiredEnabled,_tmpIsCargoDimensionEnabled,_tmpIsAllowedInHyperlocalForm,_tmpIsDefaultInHyperlocalForm);
          _result.add(_item);
        }
        database.setTransactionSuccessful();
        return _result;
      } finally {
        cursor.close();
        statement.release();
      }
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes one row in its own transaction and returns the row id SQLite reports for it; with OR
   * REPLACE, a conflicting old row is removed first.
   */
  @Override
  public long insert(VehicleType vehicle) {
    this.database.assertNotSuspendingTransaction();
    long _result;
    this.database.beginTransaction();
    try {
      // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
      // the write back.
      _result = this.insertionAdapater.insertAndReturnId(vehicle);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return _result;
  }

  /**
   * All rows share one transaction, so if any row fails none of the list is kept; an empty list
   * commits with no writes.
   */
  @Override
  public void insertAll(List<VehicleType> types) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Rows are written in list order, so when two entries conflict under OR REPLACE the later
      // one wins.
      this.insertionAdapater.insert(types);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
