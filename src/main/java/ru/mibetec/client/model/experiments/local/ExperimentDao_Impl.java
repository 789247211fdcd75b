package ru.mibetec.client.model.experiments.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.j_2;
import androidx.room.w_2;

import experiments2.Experiment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import s1.a_2;
import s1.b_2;

import t1.k_2;

/**
 * Room DAO for the Experiment table; every access asserts it is not inside a suspending
 * transaction.
 */
public final class ExperimentDao_Impl implements LocalExperimentsDao {
    private final RoomDatabase __db;
    private final j_2 __insertionAdapterOfExperiment;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ExperimentDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfExperiment = new j_2(roomDatabase) {
            @Override
            public String e() {
                // OR REPLACE means inserting an experiment whose key already exists overwrites the
                // stored row rather than failing.
                return "INSERT OR REPLACE INTO `Experiment` (`code`,`segment`,`priority`) VALUES (?,?,?)";
            }

            @Override
            public void i(k_2 supportSQLiteStatement, Object object) {
                bindExperiment(supportSQLiteStatement, (Experiment) object);
            }

            // Each nullable field is bound as SQL NULL when absent; columns are bound in the order
            // code, segment, priority to match the placeholders.
            public void bindExperiment(k_2 supportSQLiteStatement, Experiment experiment) {
                if (experiment.getCode() == null) {
                    supportSQLiteStatement.t1(1);
                } else {
                    supportSQLiteStatement.E0(1, experiment.getCode());
                }
                if (experiment.getSegment() == null) {
                    supportSQLiteStatement.t1(2);
                } else {
                    supportSQLiteStatement.V0(2, (long) experiment.getSegment().intValue());
                }
                if (experiment.getPriority() == null) {
                    supportSQLiteStatement.t1(3);
                } else {
                    supportSQLiteStatement.V0(3, (long) experiment.getPriority().intValue());
                }
            }
        };
        // Prepared delete of every row; nothing in this class calls it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String e() {
                return "DELETE FROM Experiment";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List getAll() {
        // Zero bind arguments, so the query takes no parameters.
        w_2 query = w_2.c("SELECT * FROM Experiment", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = b_2.b(this.__db, query, false, null);
        try {
            int codeIndex = a_2.e(cursor, "code");
            int segmentIndex = a_2.e(cursor, "segment");
            int priorityIndex = a_2.e(cursor, "priority");
            // Presizing to the row count avoids regrowing the list; an empty table yields an empty
            // list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer priority = null;
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                // Checked with isNull first because getInt would turn NULL into 0, losing the
                // difference between absent and zero.
                Integer segment = cursor.isNull(segmentIndex) ? null : Integer.valueOf(cursor.getInt(segmentIndex));
                if (!cursor.isNull(priorityIndex)) {
                    priority = Integer.valueOf(cursor.getInt(priorityIndex));
                }
                arrayList.add(new Experiment(code, segment, priority));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List list) {
        this.__db.assertNotSuspendingTransaction();
        // All rows are written in one transaction, so a failure partway leaves none of the batch
        // committed.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfExperiment.j(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
