/*
 * Maps the order-form hints to SQLite by hand. Writes bind entity fields to positional parameters
 * of statements built once in the constructor, and reads walk a cursor and rebuild entities column
 * by column. Each insert or delete runs in its own transaction on the shared database, so a list
 * is stored whole or not at all. The insert and read sides must agree on how a location and the
 * door-to-door flag are encoded, because no Room type converter is involved. Reads return rows in
 * localId order.
 */
package ru.mibetec.model.compose_order_info.local;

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

import ru.mibetec.base.utils.GeoLocation;

/**
 * Room DAO for the OrderMatter and RecentAddress tables of the static database. A location is
 * stored as "latitude,longitude".
 */
public final class ZenreRixInfoDao_Impl implements ZenreRixInfoDao {
    /**
     * The database that every query, transaction and prepared statement of this class runs on.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused for every call, so the insert SQL is compiled only once.
     */
    private final EntityInsertionAdapter<OrderMatter> __insertionAdapterOfOrderMatter;
    private final EntityInsertionAdapter<RecentAddress> __insertionAdapterOfRecentAddress;
    /**
     * The delete statements are shared too; runDelete takes one and hands it back for each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMatters;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecentAddresses;

    public ZenreRixInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfOrderMatter = new EntityInsertionAdapter<OrderMatter>(roomDatabase) {
            @Override
            protected String createQuery() {
                // nullif turns a localId of 0 into NULL, so no row is written with the key 0; with
                // OR REPLACE, a row whose key already exists is overwritten rather than
                // duplicated.
                return "INSERT OR REPLACE INTO `OrderMatter` (`localId`,`matterName`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, OrderMatter matter) {
                statement.bindLong(1, matter.getLocalId());
                // matterName is bound with no null branch, and getMatters reads it back the same
                // way.
                statement.bindString(2, matter.getMatterName());
            }
        };
        this.__insertionAdapterOfRecentAddress = new EntityInsertionAdapter<RecentAddress>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `RecentAddress` (`localId`,`sequence`,`address`,`phone`,`note`,`location`,`contactPerson`,`buildingNumber`,`entranceNumber`,`floorNumber`,`apartmentNumber`,`isDoorToDoor`,`invisibleMileNavigationInstructions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecentAddress address) {
                statement.bindLong(1, address.getLocalId());
                // sequence is the only nullable number, so it needs an explicit NULL; a non-null
                // Integer is unboxed into bindLong.
                if (address.getSequence() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, address.getSequence());
                }
                statement.bindString(3, address.getAddress());
                // Optional text columns go through the bindString helper, which writes NULL for a
                // missing value.
                bindString(statement, 4, address.getPhone());
                bindString(statement, 5, address.getNote());
                GeoLocation location = address.getLocation();
                // A location is flattened to latitude, comma, longitude: 55.75 and 37.62 become
                // "55.75,37.62". Double's string form always uses a dot, so the comma can only be
                // the separator that getRecentAddresses splits on.
                bindString(statement, 6, location == null ? null : location.getLatitude() + "," + location.getLongitude());
                bindString(statement, 7, address.getContactPerson());
                bindString(statement, 8, address.getBuildingNumber());
                bindString(statement, 9, address.getEntranceNumber());
                bindString(statement, 10, address.getFloorNumber());
                bindString(statement, 11, address.getApartmentNumber());
                // The flag is stored as 1 or 0, and on reading any non-zero value counts as true.
                statement.bindLong(12, address.isDoorToDoor() ? 1 : 0);
                bindString(statement, 13, address.getInvisibleMileNavigationInstructions());
            }
        };
        // Both delete statements empty their whole table, and both are executed through runDelete.
        this.__preparedStmtOfDeleteMatters = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM OrderMatter";
            }
        };
        this.__preparedStmtOfDeleteRecentAddresses = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM RecentAddress";
            }
        };
    }

    /**
     * Null must go through bindNull, because bindString on an Android SQLite statement rejects
     * null.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Reads a nullable text column, returning null for SQL NULL.
     */
    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Empty because the location and flag conversions are done inline, so Room needs no type
     * converter for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<OrderMatter> getMatters() {
        // Takes a pooled query with no bind arguments; ORDER BY localId fixes the order of the
        // returned list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OrderMatter ORDER BY localId", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int matterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matterName");
            // Presized to the row count; an empty table gives an empty list, never null.
            List<OrderMatter> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new OrderMatter(cursor.getLong(localIdIndex), cursor.getString(matterNameIndex)));
            }
            return result;
        } finally {
            // The cursor is closed and the query is returned to its pool even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<RecentAddress> getRecentAddresses() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RecentAddress ORDER BY localId", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int localIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int contactPersonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contactPerson");
            int buildingNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buildingNumber");
            int entranceNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entranceNumber");
            int floorNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "floorNumber");
            int apartmentNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "apartmentNumber");
            int isDoorToDoorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDoorToDoor");
            int instructionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invisibleMileNavigationInstructions");
            List<RecentAddress> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Undoes the insert adapter's encoding by splitting the text at the comma into
                // latitude, then longitude; a NULL column leaves the location null.
                String rawLocation = readString(cursor, locationIndex);
                GeoLocation location = null;
                if (rawLocation != null) {
                    String[] parts = rawLocation.split(",");
                    location = new GeoLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
                }
                // sequence is checked for NULL so that a missing value stays null; address was
                // bound without a null branch, so it is read directly.
                result.add(new RecentAddress(
                        cursor.getLong(localIdIndex),
                        cursor.isNull(sequenceIndex) ? null : cursor.getInt(sequenceIndex),
                        cursor.getString(addressIndex),
                        readString(cursor, phoneIndex),
                        readString(cursor, noteIndex),
                        location,
                        readString(cursor, contactPersonIndex),
                        readString(cursor, buildingNumberIndex),
                        readString(cursor, entranceNumberIndex),
                        readString(cursor, floorNumberIndex),
                        readString(cursor, apartmentNumberIndex),
                        cursor.getInt(isDoorToDoorIndex) != 0,
                        readString(cursor, instructionsIndex)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertMatters(List<OrderMatter> matters) {
        // Writes the whole list in one transaction. setTransactionSuccessful is reached only if
        // every row is inserted, and otherwise endTransaction in finally rolls back, so a failure
        // leaves none of the list stored.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfOrderMatter.insert(matters);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertRecentAddresses(List<RecentAddress> addresses) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRecentAddress.insert(addresses);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteMatters() {
        runDelete(this.__preparedStmtOfDeleteMatters);
    }

    @Override
    public void deleteRecentAddresses() {
        runDelete(this.__preparedStmtOfDeleteRecentAddresses);
    }

    /**
     * The statement is acquired before the transaction and released in finally after it ends, so
     * it goes back for reuse even when the delete throws.
     */
    private void runDelete(SharedSQLiteStatement sharedStatement) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = sharedStatement.acquire();
        this.__db.beginTransaction();
        try {
            // On an empty table this changes nothing and returns normally; the count of removed
            // rows is ignored.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
