/*
 * Implements SurveyAnswersDao on Room. The constructor prepares an insertion adapter and a delete
 * statement once, and every call reuses them. save writes the whole list in one transaction,
 * getAll reads every row back as a SurveyAnswerRecord, and clear deletes all rows. Each method
 * first asserts that it is not running inside a suspending transaction.
 */
package ru.mibetec.model.survey.storage;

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

/**
 * Room DAO for the SurveyAnswerRecord table of the user database.
 */
public final class SurveyAnswersDaoImpl implements SurveyAnswersDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SurveyAnswerRecord> __insertionAdapterOfSurveyAnswerRecord;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public SurveyAnswersDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSurveyAnswerRecord = new EntityInsertionAdapter<SurveyAnswerRecord>(roomDatabase) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that clashes on a key or unique column overwrites the old
                // one instead of failing. The record's answerId is stored in the column
                // selectedAnswer.
                return "INSERT OR REPLACE INTO `SurveyAnswerRecord` (`questionId`,`selectedAnswer`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SurveyAnswerRecord record) {
                // Bind indexes are 1-based and follow the column list: 1 is questionId, 2 is
                // selectedAnswer.
                statement.bindLong(1, record.getQuestionId());
                statement.bindLong(2, record.getAnswerId());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM SurveyAnswerRecord";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<SurveyAnswerRecord> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SurveyAnswerRecord", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, so a table lacking them throws here instead of yielding
            // wrong values.
            int questionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionId");
            int selectedAnswerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedAnswer");
            // An empty table gives an empty list, never null.
            List<SurveyAnswerRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SurveyAnswerRecord(cursor.getInt(questionIdIndex), cursor.getInt(selectedAnswerIndex)));
            }
            return result;
        } finally {
            // Runs even when reading throws, so the cursor is always closed and the query goes
            // back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void save(List<SurveyAnswerRecord> answers) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction. If any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row.
            this.__insertionAdapterOfSurveyAnswerRecord.insert(answers);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The shared statement is released after the transaction ends, so the next clear can
            // reuse it.
            this.__preparedStmtOfClear.release(statement);
        }
    }
}
