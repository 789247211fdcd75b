/*
 * Runs the insurance template queries on a Room database. insertAll writes a list with INSERT OR
 * REPLACE in one transaction, deleteAll empties the table through a reusable prepared statement,
 * and getAll maps every row back to an InsuranceTemplate. Money values travel as plain decimal
 * strings and come back as BigDecimal, so no precision is lost.
 */
package insurance;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.mibetec.model.insurance_templates.local.InsuranceTemplate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsuranceTemplatesDaoImpl implements InsuranceTemplatesDao {
    private final RoomDatabase __db;

    // Holds the INSERT text and binds one template per list element.
    private final EntityInsertionAdapter<InsuranceTemplate> __insertionAdapterOfInsuranceTemplate;

    // Compiled once and shared between calls; every acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public InsuranceTemplatesDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInsuranceTemplate = new EntityInsertionAdapter<InsuranceTemplate>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a key is replaced rather than failing the batch.
                return "INSERT OR REPLACE INTO `RoomInsuranceTemplate` (`templateId`,`templateCode`,`amout`,`absoluteFeeAmount`,`relativeFeePercent`,`title`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InsuranceTemplate value) {
                stmt.bindLong(1, value.getTemplateId());
                stmt.bindString(2, value.getTemplateCode());
                // toPlainString avoids exponent form, e.g. a BigDecimal of 1E+3 is stored as 1000,
                // which getAll parses back to the same value; a null amount throws here.
                stmt.bindString(3, value.getAmount().toPlainString());
                // Absent fees become SQL NULL, which getAll turns back into null.
                if (value.getAbsoluteFeeAmount() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAbsoluteFeeAmount().toPlainString());
                }
                if (value.getRelativeFeePercent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getRelativeFeePercent());
                }
                stmt.bindString(6, value.getTitle());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM RoomInsuranceTemplate";
            }
        };
    }

    @Override
    public void insertAll(List<InsuranceTemplate> templates) {
        __db.assertNotSuspendingTransaction();
        // One transaction for the whole list: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and rolls back, e.g. a failure on the third template leaves the
        // first two unsaved.
        __db.beginTransaction();
        try {
            __insertionAdapterOfInsuranceTemplate.insert(templates);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the statement returns to
        // reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<InsuranceTemplate> getAll() {
        // Pooled query with no bind arguments; it is released in finally along with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomInsuranceTemplate ORDER BY id", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, throwing if one is missing, then reused
            // for every row.
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
            final int _cursorIndexOfTemplateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "templateCode");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amout");
            final int _cursorIndexOfAbsoluteFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "absoluteFeeAmount");
            final int _cursorIndexOfRelativeFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeFeePercent");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // An empty table gives an empty list, never null.
            final List<InsuranceTemplate> _result = new ArrayList<InsuranceTemplate>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BigDecimal _tmpAbsoluteFeeAmount = _cursor.isNull(_cursorIndexOfAbsoluteFeeAmount)
                        ? null : new BigDecimal(_cursor.getString(_cursorIndexOfAbsoluteFeeAmount));
                // The isNull check keeps a NULL fee apart from zero, which getFloat would return
                // for it.
                final Float _tmpRelativeFeePercent = _cursor.isNull(_cursorIndexOfRelativeFeePercent)
                        ? null : _cursor.getFloat(_cursorIndexOfRelativeFeePercent);
                _result.add(new InsuranceTemplate(_cursor.getLong(_cursorIndexOfTemplateId),
                        _cursor.getString(_cursorIndexOfTemplateCode),
                        new BigDecimal(_cursor.getString(_cursorIndexOfAmount)),
                        _tmpAbsoluteFeeAmount, _tmpRelativeFeePercent,
                        _cursor.getString(_cursorIndexOfTitle)));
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
