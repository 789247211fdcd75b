/*
 * Maps the User entity to and from one SQLite table through Room. insert binds all 28 columns by
 * position into an INSERT OR REPLACE, getUser reads the first row back by column name, and clear
 * deletes every row. Each write runs in its own transaction. Converters and prepared statements
 * are created once per DAO and reused. Every encoding step in bind has a matching decoding step in
 * getUser, so the two sides must change together.
 */
package ru.mibetec.client.model.auth.local;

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

import json.StringListConverter;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.json.JSONException;

import ru.mibetec.base.model.money.Money;
import ru.mibetec.client.model.experiments.local.ExperimentsJsonConverter;
import ru.mibetec.client.model.shared.PaymentMethodListConverter;
import ru.mibetec.client.model.shared.survey.UserType;

/**
 * Room DAO for the User table of the user database. Dates are stored as the UTC midnight of the
 * day in milliseconds, money as its plain amount, lists as JSON arrays.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * The database every query, statement and transaction here goes through.
     */
    private final RoomDatabase __db;
    /**
     * Created once in the constructor; turns one User into an executed insert.
     */
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;
    /**
     * One DELETE statement reused across clear calls; it must be released after each acquire.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;
    /**
     * The converters are shared by the insert binding and getUser, so both sides use the same
     * encoding.
     */
    private final PaymentMethodListConverter __paymentMethodListConverter = new PaymentMethodListConverter();
    private final StringListConverter __stringListConverter = new StringListConverter();
    private final ExperimentsJsonConverter __experimentsJsonConverter = new ExperimentsJsonConverter();

    /**
     * Only builds the adapter and statement holders; no SQL runs until insert or clear is called.
     */
    public UserDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Column order must match bind indexes 1 to 28 below; OR REPLACE makes a row that
                // clashes on a key overwrite the old one instead of failing.
                return "INSERT OR REPLACE INTO `User` (`userId`,`name`,`surname`,`middlename`,`phone`,`email`,`passportName`,`passportSurname`,`passportNumber`,`passportIssuer`,`passportAddress`,`passportIssueDate`,`birthDate`,`isEmailNotificationsEnabled`,`isEmailNewsEnabled`,`isStripeTokenRequired`,`isPerson`,`balance`,`balanceAvailable`,`paymentMethods`,`senderNameForRecipients`,`areNamedSmsDisabled`,`userType`,`unreadNotificationsCategoryIds`,`experiments`,`isCashVoucherIssueAllowed`,`defaultMotoboxFlagValue`,`single`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, User user) {
                // userId is a primitive long, so it is always bound and never NULL.
                statement.bindLong(1, user.getUserId());
                bindString(statement, 2, user.getName());
                bindString(statement, 3, user.getSurname());
                bindString(statement, 4, user.getMiddlename());
                bindString(statement, 5, user.getPhone());
                bindString(statement, 6, user.getEmail());
                bindString(statement, 7, user.getPassportName());
                bindString(statement, 8, user.getPassportSurname());
                bindString(statement, 9, user.getPassportNumber());
                bindString(statement, 10, user.getPassportIssuer());
                bindString(statement, 11, user.getPassportAddress());
                // Dates go through bindDate; readDate uses the same UTC zone, so the same day
                // comes back.
                bindDate(statement, 12, user.getPassportIssueDate());
                bindDate(statement, 13, user.getBirthDate());
                // Booleans are stored as 1 or 0 and read back as true for any non-zero value.
                statement.bindLong(14, user.isEmailNotificationsEnabled() ? 1 : 0);
                statement.bindLong(15, user.isEmailNewsEnabled() ? 1 : 0);
                statement.bindLong(16, user.isStripeTokenRequired() ? 1 : 0);
                statement.bindLong(17, user.isPerson() ? 1 : 0);
                // The balance is written as a plain string and restored through Money's string
                // constructor, so the two must agree on the format.
                bindString(statement, 18, user.getBalance() == null ? null : user.getBalance().toPlainString());
                bindString(statement, 19, user.getBalanceAvailable());
                statement.bindString(20, __paymentMethodListConverter.toJson(user.getPaymentMethods()));
                bindString(statement, 21, user.getSenderNameForRecipients());
                statement.bindLong(22, user.getAreNamedSmsDisabled() ? 1 : 0);
                // The constant's name is stored, so renaming a UserType constant makes existing
                // rows fail UserType.valueOf with IllegalArgumentException on read.
                bindString(statement, 23, user.getUserType() == null ? null : user.getUserType().name());
                // Integer ids become strings because the converter works on string lists, e.g. [3,
                // 17] becomes ["3", "17"] before encoding; getUser parses them back with
                // Integer.valueOf.
                List<String> categoryIds = new ArrayList<>();
                for (Integer id : user.getUnreadNotificationsCategoryIds()) {
                    categoryIds.add(String.valueOf(id));
                }
                statement.bindString(24, __stringListConverter.encode(categoryIds));
                // Written with toJson2 and read with fromJson2; the pair must stay matched.
                statement.bindString(25, __experimentsJsonConverter.toJson2(user.getExperiments()));
                statement.bindLong(26, user.isCashVoucherIssueAllowed() ? 1 : 0);
                // The flag has three states: null is bound as SQL NULL and read back as null, true
                // and false as 1 and 0.
                if (user.getDefaultMotoboxFlagValue() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, user.getDefaultMotoboxFlagValue() ? 1 : 0);
                }
                statement.bindString(28, user.getSingle());
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM User";
            }
        };
    }

    /**
     * Binds SQL NULL for a missing value, otherwise the text.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Stores the UTC midnight of the day in epoch milliseconds, e.g. two days after the epoch
     * gives 172,800,000, whatever the device time zone.
     */
    private static void bindDate(SupportSQLiteStatement statement, int index, LocalDate value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis());
        }
    }

    /**
     * Counterpart of bindString: a NULL column reads as null.
     */
    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Rebuilds the day from the stored milliseconds in UTC, so reading 172,800,000 gives back the
     * same day that was bound.
     */
    private static LocalDate readDate(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : new LocalDate(cursor.getLong(index), DateTimeZone.UTC);
    }

    /**
     * Declares no extra type converters for Room to supply; this DAO creates its converters as
     * fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public User getUser() {
        // LIMIT 1 reads at most one row; the query comes from Room's pool and is released in the
        // finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User LIMIT 1", 0);
        // Fails fast when called inside a suspending Room transaction, where this blocking query
        // is not allowed.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // An empty table gives null rather than an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so a missing column throws IllegalArgumentException; each
            // stored id must parse as an integer, or Integer.valueOf throws NumberFormatException.
            List<String> categoryIds = __stringListConverter.decode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "unreadNotificationsCategoryIds")));
            List<Integer> unreadNotificationsCategoryIds = new ArrayList<>(categoryIds.size());
            for (String id : categoryIds) {
                unreadNotificationsCategoryIds.add(Integer.valueOf(id));
            }
            // The nullable values are read first so the constructor call can choose between null
            // and a converted value.
            int motoboxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultMotoboxFlagValue");
            String balance = readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "balance"));
            String userType = readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "userType"));
            // Arguments follow the same order as the insert columns; a new column needs matching
            // changes in bind, in this call and in the query text.
            return new User(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "surname")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "middlename")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "phone")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "email")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "passportName")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "passportSurname")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "passportNumber")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "passportIssuer")),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "passportAddress")),
                    readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "passportIssueDate")),
                    readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "birthDate")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmailNotificationsEnabled")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isEmailNewsEnabled")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isStripeTokenRequired")) != 0,
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isPerson")) != 0,
                    balance == null ? null : new Money(balance),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "balanceAvailable")),
                    __paymentMethodListConverter.fromJson(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "paymentMethods"))),
                    readString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "senderNameForRecipients")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "areNamedSmsDisabled")) != 0,
                    userType == null ? null : UserType.valueOf(userType),
                    unreadNotificationsCategoryIds,
                    __experimentsJsonConverter.fromJson2(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "experiments"))),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCashVoucherIssueAllowed")) != 0,
                    cursor.isNull(motoboxIndex) ? null : cursor.getInt(motoboxIndex) != 0,
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "single")));
        } catch (JSONException e) {
            // Rethrown unchecked with the cause kept, so callers of getUser need not declare
            // JSONException.
            throw new IllegalStateException("Stored user lists are not valid JSON", e);
        } finally {
            // Runs on every path, including the early null return and a thrown exception.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(User user) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUser.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, so the shared statement
        // is free for the next clear.
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row, not only the first.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }
}
