/*
 * Room data access object for the Experiment table, which holds each experiment's code, segment
 * and priority. insertAll writes a whole list in one transaction through an insert-or-replace
 * adapter. getAll reads every row back into Experiment objects, keeping NULL columns as null
 * fields.
 */
package ru.mibetec.client.model.experiments.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import experiments2.Experiment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ExperimentDao_Impl implements LocalExperimentsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfExperiment;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ExperimentDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfExperiment = new EntityInsertionAdapter(roomDatabase) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key overwrite it
                // instead of failing. The three placeholders are filled in order by
                // bindExperiment.
                return "INSERT OR REPLACE INTO `Experiment` (`code`,`segment`,`priority`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
                bindExperiment(supportSQLiteStatement, (Experiment) object);
            }

            // Placeholders are 1-based: 1 is code, 2 is segment and 3 is priority. Each field is
            // null-checked and bound as NULL, because calling intValue on a null Integer would
            // throw NullPointerException.
            public void bindExperiment(SupportSQLiteStatement supportSQLiteStatement, Experiment experiment) {
                if (experiment.getCode() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, experiment.getCode());
                }
                if (experiment.getSegment() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // The Integer is widened to long because the statement binds integers only
                    // through bindLong; for example, segment 3 is bound as 3L.
                    supportSQLiteStatement.bindLong(2, (long) experiment.getSegment().intValue());
                }
                if (experiment.getPriority() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, (long) experiment.getPriority().intValue());
                }
            }
        };
        // Compiled once and reused across calls, this statement removes every row of Experiment.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM Experiment";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List getAll() {
        // The query takes zero bind arguments because it has no placeholders. The acquired query
        // must be released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Experiment", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Indexes are looked up by column name, and a missing column throws, so the mapping
            // stays correct whatever column order SELECT * returns.
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int segmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segment");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column is checked with isNull first because getInt returns 0 for NULL,
                // which would turn a missing segment or priority into 0.
                Integer priority = null;
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                Integer segment = cursor.isNull(segmentIndex) ? null : Integer.valueOf(cursor.getInt(segmentIndex));
                if (!cursor.isNull(priorityIndex)) {
                    priority = Integer.valueOf(cursor.getInt(priorityIndex));
                }
                arrayList.add(new Experiment(code, segment, priority));
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are both given back even if a column lookup throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List list) {
        // Inserting the whole list inside one transaction means that if any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
        // batch.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfExperiment.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
