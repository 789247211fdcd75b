/*
 * Room-backed RegionDao that reads and writes Region rows in the Region table. Inserts go through
 * one EntityInsertionAdapter whose bind method maps each Region field to the eight placeholders of
 * an INSERT OR REPLACE, and clear reuses a shared DELETE statement. Every operation first asserts
 * it is not inside a suspending transaction, then runs in its own transaction that commits only if
 * the body finishes without throwing.
 */
package ru.mibetec.model.region.local;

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

public final class RoomRegionDao implements RegionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Region> insertionAdapterOfRegion;

  private final SharedSQLiteStatement clearStatement;

  public RoomRegionDao(RoomDatabase database) {
    this.database = database;
    // OR REPLACE means a row that clashes with an existing key overwrites it instead of failing,
    // so re-inserting a region updates it.
    this.insertionAdapterOfRegion = new EntityInsertionAdapter<Region>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Region` (`regionId`,`regionName`,`timezoneOffsetSeconds`,`timezoneName`,`mapCenterLat`,`mapCenterLng`,`initialZoom`,`current`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Region region) {
        // Placeholder indices follow the column list in the query, from 1 for regionId to 8 for
        // current, so moving a column means renumbering here and in the constructor call in
        // getAll.
        statement.bindLong(1, region.getRegionId());
        if (region.getRegionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, region.getRegionName());
        }
        statement.bindLong(3, region.getTimezoneOffsetSeconds());
        if (region.getTimezoneName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, region.getTimezoneName());
        }
        // Boxed fields are bound as SQL NULL when absent, so a Region whose mapCenterLat is null
        // stores NULL in column 5 rather than 0.0.
        if (region.getMapCenterLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, region.getMapCenterLat());
        }
        if (region.getMapCenterLng() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, region.getMapCenterLng());
        }
        if (region.getInitialZoom() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, region.getInitialZoom());
        }
        // SQLite has no boolean type, so current is stored as 1 or 0 and getAll reads any non-zero
        // value back as true.
        statement.bindLong(8, region.getCurrent() ? 1 : 0);
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Region";
      }
    };
  }

  /**
   * Empty because every Region column maps straight to a plain SQLite type.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns for reuse even when the delete throws.
    SupportSQLiteStatement statement = clearStatement.acquire();
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(statement);
    }
  }

  @Override
  public List<Region> getAll() {
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Region", 0);
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    List<Region> regions;
    try {
      Cursor cursor = DBUtil.query(database, query, false, null);
      try {
        // Column indices are looked up once per query, and a missing column throws before any row
        // is read.
        int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionId");
        int regionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionName");
        int timezoneOffsetIndex =
            CursorUtil.getColumnIndexOrThrow(cursor, "timezoneOffsetSeconds");
        int timezoneNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneName");
        int mapCenterLatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mapCenterLat");
        int mapCenterLngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mapCenterLng");
        int initialZoomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "initialZoom");
        int currentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current");
        // Sized to the row count, and an empty table yields an empty list, never null.
        regions = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          long regionId = cursor.getLong(regionIdIndex);
          String regionName =
              cursor.isNull(regionNameIndex) ? null : cursor.getString(regionNameIndex);
          int timezoneOffsetSeconds = cursor.getInt(timezoneOffsetIndex);
          String timezoneName =
              cursor.isNull(timezoneNameIndex) ? null : cursor.getString(timezoneNameIndex);
          Double mapCenterLat = cursor.isNull(mapCenterLatIndex)
              ? null : Double.valueOf(cursor.getDouble(mapCenterLatIndex));
          Double mapCenterLng = cursor.isNull(mapCenterLngIndex)
              ? null : Double.valueOf(cursor.getDouble(mapCenterLngIndex));
          Integer initialZoom = cursor.isNull(initialZoomIndex)
              ? null : Integer.valueOf(cursor.getInt(initialZoomIndex));
          boolean current = cursor.getInt(currentIndex) != 0;
          // Arguments follow the insert's column order, so a row with initialZoom NULL and current
          // 1 becomes a Region with a null zoom and current true.
          regions.add(new Region(regionId, regionName, timezoneOffsetSeconds, timezoneName,
              mapCenterLat, mapCenterLng, initialZoom, current));
        }
        // Marked successful only after every row is mapped, and if mapping throws, endTransaction
        // runs without it and the exception propagates.
        database.setTransactionSuccessful();
      } finally {
        cursor.close();
        query.release();
      }
    } finally {
      database.endTransaction();
    }
    return regions;
  }

  @Override
  public void insertAll(List<Region> regions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter binds and executes once per list element inside this one transaction, so a
      // failure partway leaves none of the batch stored, and an empty list writes nothing.
      insertionAdapterOfRegion.insert(regions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(Region regions) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Takes the same path as insertAll for a single Region, so an existing row with the same key
      // is replaced.
      insertionAdapterOfRegion.insert(regions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
