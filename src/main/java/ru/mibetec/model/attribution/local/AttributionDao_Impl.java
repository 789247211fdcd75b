/*
 * Maps Attribution objects to and from rows of the Attribution table. Writes go through an
 * insertion adapter that binds each field into an upsert run inside a transaction. Both reads
 * share read(), which turns every cursor row back into an Attribution and always closes the cursor
 * and releases the query.
 */
package ru.mibetec.model.attribution.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO for the Attribution table. The source is stored as its constant name, the install time
 * in milliseconds since the epoch.
 */
public final class AttributionDao_Impl implements AttributionDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Attribution> __insertionAdapterOfAttribution;

    public AttributionDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAttribution = new EntityInsertionAdapter<Attribution>(roomDatabase) {
            @Override
            protected String createQuery() {
                // REPLACE on the attributionSource primary key makes a second attribution for the
                // same source overwrite the first instead of failing.
                return "INSERT OR REPLACE INTO `Attribution` (`attributionSource`,`mediaSource`,`campaign`,`installTime`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Attribution attribution) {
                // The enum constant's name is stored, and read() maps it back with valueOf, so
                // stored names must keep matching the constants.
                statement.bindString(1, attribution.getAttributionSource().name());
                statement.bindString(2, attribution.getMediaSource());
                // campaign is the one nullable column; the others are declared NOT NULL in the
                // table.
                if (attribution.getCampaign() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, attribution.getCampaign());
                }
                // read() rebuilds the DateTime from this millisecond count, so the instant
                // survives but not the time zone.
                statement.bindLong(4, attribution.getInstallTime().getMillis());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Attribution> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Attribution", 0);
        return read(query);
    }

    @Override
    public Attribution findBySource(AttributionSource source) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Attribution WHERE attributionSource = ?", 1);
        query.bindString(1, source.name());
        List<Attribution> found = read(query);
        // The source is the primary key, so at most one row matches; an empty result gives null.
        return found.isEmpty() ? null : found.get(0);
    }

    private List<Attribution> read(RoomSQLiteQuery query) {
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Looking columns up by name throws if one is absent, rather than reading the wrong
            // column.
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attributionSource");
            int mediaSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaSource");
            int campaignIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaign");
            int installTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "installTime");
            // Sized to the row count so the list does not regrow while filling.
            List<Attribution> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // valueOf throws for a stored name that matches no AttributionSource constant.
                result.add(new Attribution(
                        AttributionSource.valueOf(cursor.getString(sourceIndex)),
                        cursor.getString(mediaSourceIndex),
                        cursor.isNull(campaignIndex) ? null : cursor.getString(campaignIndex),
                        new DateTime(cursor.getLong(installTimeIndex))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(Attribution attribution) {
        this.__db.assertNotSuspendingTransaction();
        // The adapter's write commits only once setTransactionSuccessful is reached; an exception
        // before it rolls the insert back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAttribution.insert(attribution);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
