/*
 * Opens and checks the attribution database for Room. createOpenHelper wraps a delegate that
 * creates the Attribution table and Room's master table on first open, drops the table on a
 * destructive migration, compares the live table with the expected columns, and forwards create,
 * open and destructive-migration events to the registered callbacks; the helper factory from the
 * configuration then builds the SQLite helper. attributionDao lazily builds one shared DAO, and
 * clearAllTables empties the table and compacts the file.
 */
package ru.mibetec.model.attribution.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of attribution.db (schema version 2): one Attribution table.
 */
public final class AttributionDatabase_Impl extends AttributionDatabase {
    /**
     * volatile, so the unlocked first read in attributionDao sees a fully built DAO.
     */
    private volatile AttributionDao _attributionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 passed here is the schema version; opening a file stored with another version goes
        // through RoomOpenHelper's migration handling.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // attributionSource is the primary key, which is what lets the DAO's INSERT OR
                // REPLACE keep one row per source.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Attribution` (`attributionSource` TEXT NOT NULL, `mediaSource` TEXT NOT NULL, `campaign` TEXT, `installTime` INTEGER NOT NULL, PRIMARY KEY(`attributionSource`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema identity hash, which RoomOpenHelper compares on later opens
                // to catch a schema that changed without a version change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c2a7e0d4f4c3b9a8e6f1d2c3b4a59')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // On a destructive migration the table and its data are dropped first, then the
                // callbacks hear onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `Attribution`");
                final List<? extends RoomDatabase.Callback> _callbacks = AttributionDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback callback : _callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = AttributionDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback callback : _callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Set first, so the invalidation tracker and the callbacks below see the opened
                // database.
                AttributionDatabase_Impl.this.mDatabase = db;
                AttributionDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = AttributionDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback callback : _callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected shape: each Column gives the type, the not-null flag and the
                // primary key position, 1 for attributionSource and 0 for the others.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(4);
                _columns.put("attributionSource", new TableInfo.Column("attributionSource", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("mediaSource", new TableInfo.Column("mediaSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("campaign", new TableInfo.Column("campaign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("installTime", new TableInfo.Column("installTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("Attribution", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(db, "Attribution");
                // Any difference in columns, types, nullability, keys or indices fails validation,
                // and the message shows both shapes.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "Attribution(ru.mibetec.model.attribution.local.Attribution).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1c2a7e0d4f4c3b9a8e6f1d2c3b4a59", "0f9e8d7c6b5a49382716a5b4c3d2e1f0");
        // The file name and the open callback both come from here; the configured factory decides
        // the concrete helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the Attribution table is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Attribution");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since deleting, checkpointing and vacuuming all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Attribution`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends so freed pages are
            // reclaimed; VACUUM is skipped while an outer transaction is still open, as SQLite
            // cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters: it stores the enum by name and the time as a long
        // itself.
        _typeConvertersMap.put(AttributionDao.class, AttributionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so moving between schema versions needs manual
        // migrations or destructive recreation.
        return Arrays.asList();
    }

    @Override
    public AttributionDao attributionDao() {
        // Double-checked locking: once the DAO exists the fast path skips the lock, and the check
        // inside the lock stops two threads from building two DAOs.
        if (_attributionDao != null) {
            return _attributionDao;
        }
        synchronized (this) {
            if (_attributionDao == null) {
                _attributionDao = new AttributionDao_Impl(this);
            }
            return _attributionDao;
        }
    }
}
