/*
 * Defines the app's local SQLite schema for Room and serves its DAOs. createOpenHelper attaches a
 * RoomOpenHelper delegate that creates, drops, opens and validates seventeen tables, and
 * createInvalidationTracker registers the same seventeen names so observers hear about writes to
 * them. clearAllTables empties every table in one transaction and then compacts the file. Twelve
 * accessors each build one DAO lazily under a lock on this instance and pass this database to it,
 * while getRequiredTypeConverters maps those DAO types to the converter classes their
 * implementations report. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, the tracker and clearAllTables, so a schema change has to touch every copy
 * along with the identity hash written into room_master_table.
 */
package com.zenberel.delivery.client.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import insurance.InsuranceTemplatesDao;
import insurance.InsuranceTemplatesDaoImpl;

import app.database.room.NetworkResourceStateDao;
import app.database.room.NetworkResourceStateDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import ru.mibetec.base.translations.local.TranslationDao;
import ru.mibetec.base.translations.local.TranslationDao_Impl;
import ru.mibetec.client.model.experiments.local.ExperimentDao_Impl;
import ru.mibetec.client.model.experiments.local.LocalExperimentsDao;
import ru.mibetec.model.appconfig.client.local.AppClientConfigDao;
import ru.mibetec.model.appconfig.client.local.AppClientConfigRoomDao;
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao;
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao_Impl;
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoDao;
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoDao_Impl;
import ru.mibetec.model.migration_popup.local.MigrationPopupDao;
import ru.mibetec.model.migration_popup.local.MigrationPopupDaoImpl;
import ru.mibetec.model.region.local.RegionDao;
import ru.mibetec.model.region.local.RoomRegionDao;
import ru.mibetec.model.vehicle_type.local.VehicleTypeDao;
import ru.mibetec.model.vehicle_type.local.VehicleTypeDaoImpl;

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDao;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDao_Impl;

import syvevia.RoomSyveViaStore;
import syvevia.SyveViaDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database class whose overrides supply the open helper, invalidation tracker, table
 * clearing, migration metadata, converter requirements and DAO accessors to the StaticDatabase
 * base.
 */
public final class StaticDatabase_Impl extends StaticDatabase {
  /**
   * Cached DAO instances, one per accessor, each null until its accessor's first call. They are
   * volatile so that a thread reading a non-null value outside the lock sees a fully constructed
   * object, which the double-checked pattern in the accessors depends on.
   */
  private volatile TranslationDao translationsDao;

  private volatile UpdateInfoDao updateInfoDao;

  private volatile NetworkResourceStateDao networkResourceStateDao;

  private volatile AppServerConfigDao appServerConfigDao;

  private volatile AppClientConfigDao appClientConfigDao;

  private volatile RegionDao regionDao;

  private volatile LocalExperimentsDao experimentsDao;

  private volatile VehicleTypeDao vehicleTypeDao;

  private volatile ZenreRixInfoDao zenreRixInfoDao;

  /**
   * Declared with the RoomSyveViaStore type that syveViaDao returns, although the object stored
   * here is a SyveViaDaoImpl.
   */
  private volatile RoomSyveViaStore syveViaDao;

  private volatile InsuranceTemplatesDao insuranceTemplatesDao;

  private volatile MigrationPopupDao migrationPopupDao;

  /**
   * Builds the helper that the base database uses to reach the file. The callback created here
   * decides, each time the file is opened, whether to create, migrate or validate the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 38 passed to the delegate is the schema version that RoomOpenHelper compares with the
    // file's stored version. A new file goes through createAllTables and then onCreate. An older
    // file goes through the builder's migrations, or through dropAllTables and createAllTables if
    // destructive fallback applies, and is then checked by onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(38) {
      // Runs on a brand-new file and again after a destructive drop. Every statement uses IF NOT
      // EXISTS, so running it against a file that already holds some of these tables does not
      // abort on the ones present.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // A TEXT primary key allows one row per key string. A second insert with the same key
        // violates the constraint unless the insert statement picks a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppClientConfigEntry` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // segment and priority lack NOT NULL, which matches the notNull=false columns expected for
        // this table in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`code` TEXT NOT NULL, `segment` INTEGER, `priority` INTEGER, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is a plain INTEGER primary key without AUTOINCREMENT, so whoever inserts supplies it.
        // A repeated id conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MigrationPopup` (`id` INTEGER NOT NULL, `phase` TEXT NOT NULL, `showingPeriodHours` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `downloadButtonTitle` TEXT, `skipButtonTitle` TEXT, `logoUrl` TEXT NOT NULL, `newAppPackageName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite issue each new localId above the largest one ever used,
        // tracked in sqlite_sequence, so the ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)");
        // Apart from the key, only address and isDoorToDoor are NOT NULL. All other address parts,
        // including sequence and the navigation instructions, may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)");
        // Every row has the NOT NULL flag column current. The map centre coordinates are REAL and,
        // like initialZoom, nullable, so a region can exist without map settings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `current` INTEGER NOT NULL, PRIMARY KEY(`regionId`))");
        // The composite key (entryId, iconId) stores each pairing once. Its index serves lookups
        // by entryId, the leading column, but not lookups by iconId alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))");
        // Gives lookups by iconId their own index, because the composite key above cannot serve
        // them. The name must equal the Index expected in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)");
        // A row is identified by the pair (ownerClassName, ownerId). lastSuccessfulUpdate is a
        // nullable INTEGER, so a resource can be recorded before any successful update.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`ownerClassName` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`ownerClassName`, `ownerId`))");
        // The key is the AUTOINCREMENT id declared last. templateId is NOT NULL but has no unique
        // constraint or index, so several rows may carry the same templateId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomInsuranceTemplate` (`templateId` INTEGER NOT NULL, `templateCode` TEXT NOT NULL, `amout` TEXT NOT NULL, `absoluteFeeAmount` TEXT, `relativeFeePercent` REAL, `title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // headerIconId is a nullable integer with no foreign key. detailsId is NOT NULL. Neither
        // column is indexed, so filtering on them scans the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, `headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // iconId is AUTOINCREMENT here, while the cross-reference table stores iconId values
        // without any constraint tying them to this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL, `iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`code` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // newVersionCode may be NULL, while status and newVersionStalenessDays are always
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `newVersionCode` INTEGER, `newVersionStalenessDays` INTEGER NOT NULL)");
        // parentId references vehicleTypeId in the same table and is nullable, so top-level types
        // keep NULL there. With ON DELETE CASCADE, deleting a type also deletes its subtypes and
        // their subtypes in turn, but only on connections where onOpen has switched foreign keys
        // on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `isAllowedInHyperlocalForm` INTEGER NOT NULL, `isDefaultInHyperlocalForm` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the self-reference so that cascade deletes and parent
        // lookups find a type's subtypes without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)");
        // Holds the schema identity hash that RoomOpenHelper checks on later opens. dropAllTables
        // leaves this table in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps exactly one row, overwritten on each create. The
        // hash text is the same string given to RoomOpenHelper as the expected identity hash, so
        // the two must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5adcacb7d1e259ac628caa231fd81583')");
      }

      // Used on a destructive migration. It removes the seventeen entity tables and then tells the
      // registered callbacks. room_master_table stays, because createAllTables overwrites its
      // single row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop run against files that lack some of these tables. Only
        // VehicleType has a foreign key, and it points at itself, so the order of drops never
        // trips a reference from another table.
        db.execSQL("DROP TABLE IF EXISTS `AppClientConfigEntry`");
        db.execSQL("DROP TABLE IF EXISTS `Experiment`");
        db.execSQL("DROP TABLE IF EXISTS `JsonEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MigrationPopup`");
        db.execSQL("DROP TABLE IF EXISTS `OrderMatter`");
        db.execSQL("DROP TABLE IF EXISTS `RecentAddress`");
        db.execSQL("DROP TABLE IF EXISTS `Region`");
        db.execSQL("DROP TABLE IF EXISTS `RoomEntryIconCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `RoomNetworkResource`");
        db.execSQL("DROP TABLE IF EXISTS `RoomInsuranceTemplate`");
        db.execSQL("DROP TABLE IF EXISTS `RoomSyveVia`");
        db.execSQL("DROP TABLE IF EXISTS `RoomSyveViaEntry`");
        db.execSQL("DROP TABLE IF EXISTS `RoomSyveViaHeader`");
        db.execSQL("DROP TABLE IF EXISTS `RoomSyveViaIcon`");
        db.execSQL("DROP TABLE IF EXISTS `Translation`");
        db.execSQL("DROP TABLE IF EXISTS `UpdateInfo`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleType`");
        // mCallbacks is the base class's list of callbacks registered on the builder and is null
        // when none were added. The index loop visits them in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs after all drops in this method, so callbacks see a file without the entity
            // tables and before they are created again.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after createAllTables on a new file. Besides the master row written
      // there, no data is inserted here: the method only forwards to the registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation, migration and validation, so the statements here
      // apply to each new connection.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection in the base class field first, so base-class methods that the
        // later steps or callbacks use already find an open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker from createInvalidationTracker on this connection before callbacks
        // run, so writes they make can already be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks come last, so they receive a connection that already has foreign keys on
            // and a tracker in place.
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Has no body: this schema needs no preparation before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers after a migration. None of the seventeen tables
        // here is an FTS table, so the call only matters if such triggers exist in the file.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected shape of each table and compares it with what the open file reports,
      // stopping at the first table that differs. A false result carries a message that names the
      // table and entity and prints expected against found, and the open is rejected with that
      // text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The Column arguments are name, declared type, notNull, position in the primary key
        // (1-based, 0 for non-key columns), default value, and how the column was created. The
        // map's initial capacity is the column count.
        final HashMap<String, TableInfo.Column> _columnsAppClientConfigEntry = new HashMap<String, TableInfo.Column>(2);
        _columnsAppClientConfigEntry.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppClientConfigEntry.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These empty sets state that the table has no foreign keys and no indexes. They are
        // compared with what TableInfo.read finds, so they must list exactly what the DDL
        // declares.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppClientConfigEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppClientConfigEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppClientConfigEntry = new TableInfo("AppClientConfigEntry", _columnsAppClientConfigEntry, _foreignKeysAppClientConfigEntry, _indicesAppClientConfigEntry);
        final TableInfo _existingAppClientConfigEntry = TableInfo.read(db, "AppClientConfigEntry");
        // The comparison covers the table name, columns, foreign keys and indexes. A changed
        // nullability or type on one column is enough to return false here.
        if (!_infoAppClientConfigEntry.equals(_existingAppClientConfigEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "AppClientConfigEntry(ru.mibetec.model.appconfig.client.local.AppClientConfigEntry).\n"
                  + " Expected:\n" + _infoAppClientConfigEntry + "\n"
                  + " Found:\n" + _existingAppClientConfigEntry);
        }
        // segment and priority carry notNull=false, mirroring the nullable columns in
        // createAllTables. Flipping either flag without migrating the file rejects it on open.
        final HashMap<String, TableInfo.Column> _columnsExperiment = new HashMap<String, TableInfo.Column>(3);
        _columnsExperiment.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiment.put("segment", new TableInfo.Column("segment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExperiment.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExperiment = new TableInfo("Experiment", _columnsExperiment, _foreignKeysExperiment, _indicesExperiment);
        final TableInfo _existingExperiment = TableInfo.read(db, "Experiment");
        if (!_infoExperiment.equals(_existingExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "Experiment(ru.mibetec.client.model.shared.experiments.Experiment).\n"
                  + " Expected:\n" + _infoExperiment + "\n"
                  + " Found:\n" + _existingExperiment);
        }
        final HashMap<String, TableInfo.Column> _columnsJsonEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsJsonEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJsonEntity.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJsonEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJsonEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJsonEntity = new TableInfo("JsonEntity", _columnsJsonEntity, _foreignKeysJsonEntity, _indicesJsonEntity);
        final TableInfo _existingJsonEntity = TableInfo.read(db, "JsonEntity");
        if (!_infoJsonEntity.equals(_existingJsonEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "JsonEntity(ru.mibetec.client.model.shared.json.JsonEntity).\n"
                  + " Expected:\n" + _infoJsonEntity + "\n"
                  + " Found:\n" + _existingJsonEntity);
        }
        // Of the nine columns, title, message, downloadButtonTitle and skipButtonTitle are
        // nullable and the rest are required, the same split as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMigrationPopup = new HashMap<String, TableInfo.Column>(9);
        _columnsMigrationPopup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("phase", new TableInfo.Column("phase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("showingPeriodHours", new TableInfo.Column("showingPeriodHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("downloadButtonTitle", new TableInfo.Column("downloadButtonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("skipButtonTitle", new TableInfo.Column("skipButtonTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMigrationPopup.put("newAppPackageName", new TableInfo.Column("newAppPackageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMigrationPopup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMigrationPopup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMigrationPopup = new TableInfo("MigrationPopup", _columnsMigrationPopup, _foreignKeysMigrationPopup, _indicesMigrationPopup);
        final TableInfo _existingMigrationPopup = TableInfo.read(db, "MigrationPopup");
        if (!_infoMigrationPopup.equals(_existingMigrationPopup)) {
          return new RoomOpenHelper.ValidationResult(false, "MigrationPopup(ru.mibetec.model.migration_popup.local.MigrationPopup).\n"
                  + " Expected:\n" + _infoMigrationPopup + "\n"
                  + " Found:\n" + _existingMigrationPopup);
        }
        // localId is key position 1 even though it is AUTOINCREMENT. Autoincrement is not part of
        // the compared column data, so only the name, type, nullability and key position are
        // checked.
        final HashMap<String, TableInfo.Column> _columnsOrderMatter = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderMatter.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMatter.put("matterName", new TableInfo.Column("matterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderMatter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderMatter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderMatter = new TableInfo("OrderMatter", _columnsOrderMatter, _foreignKeysOrderMatter, _indicesOrderMatter);
        final TableInfo _existingOrderMatter = TableInfo.read(db, "OrderMatter");
        if (!_infoOrderMatter.equals(_existingOrderMatter)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderMatter(ru.mibetec.model.compose_order_info.local.OrderMatter).\n"
                  + " Expected:\n" + _infoOrderMatter + "\n"
                  + " Found:\n" + _existingOrderMatter);
        }
        // Capacity 13 equals the thirteen columns of the CREATE statement. Only localId, address
        // and isDoorToDoor carry notNull=true.
        final HashMap<String, TableInfo.Column> _columnsRecentAddress = new HashMap<String, TableInfo.Column>(13);
        _columnsRecentAddress.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("buildingNumber", new TableInfo.Column("buildingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("entranceNumber", new TableInfo.Column("entranceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("floorNumber", new TableInfo.Column("floorNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("apartmentNumber", new TableInfo.Column("apartmentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("isDoorToDoor", new TableInfo.Column("isDoorToDoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentAddress.put("invisibleMileNavigationInstructions", new TableInfo.Column("invisibleMileNavigationInstructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentAddress = new TableInfo("RecentAddress", _columnsRecentAddress, _foreignKeysRecentAddress, _indicesRecentAddress);
        final TableInfo _existingRecentAddress = TableInfo.read(db, "RecentAddress");
        if (!_infoRecentAddress.equals(_existingRecentAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentAddress(ru.mibetec.model.compose_order_info.local.RecentAddress).\n"
                  + " Expected:\n" + _infoRecentAddress + "\n"
                  + " Found:\n" + _existingRecentAddress);
        }
        // The two REAL coordinate columns and initialZoom are expected nullable, while current and
        // timezoneOffsetSeconds must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(8);
        _columnsRegion.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("regionName", new TableInfo.Column("regionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("timezoneOffsetSeconds", new TableInfo.Column("timezoneOffsetSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("timezoneName", new TableInfo.Column("timezoneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("mapCenterLat", new TableInfo.Column("mapCenterLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("mapCenterLng", new TableInfo.Column("mapCenterLng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("initialZoom", new TableInfo.Column("initialZoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegion.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(db, "Region");
        if (!_infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "Region(ru.mibetec.model.region.local.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // The composite key appears as positions 1 and 2 in the order of PRIMARY KEY(entryId,
        // iconId). Swapping the positions would no longer match the file.
        final HashMap<String, TableInfo.Column> _columnsRoomEntryIconCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsRoomEntryIconCrossRef.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomEntryIconCrossRef.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomEntryIconCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomEntryIconCrossRef = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag (false), columns and sort orders. They must
        // mirror the CREATE INDEX statement, including the ASC default order.
        _indicesRoomEntryIconCrossRef.add(new TableInfo.Index("index_RoomEntryIconCrossRef_iconId", false, Arrays.asList("iconId"), Arrays.asList("ASC")));
        final TableInfo _infoRoomEntryIconCrossRef = new TableInfo("RoomEntryIconCrossRef", _columnsRoomEntryIconCrossRef, _foreignKeysRoomEntryIconCrossRef, _indicesRoomEntryIconCrossRef);
        final TableInfo _existingRoomEntryIconCrossRef = TableInfo.read(db, "RoomEntryIconCrossRef");
        if (!_infoRoomEntryIconCrossRef.equals(_existingRoomEntryIconCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomEntryIconCrossRef(ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef).\n"
                  + " Expected:\n" + _infoRoomEntryIconCrossRef + "\n"
                  + " Found:\n" + _existingRoomEntryIconCrossRef);
        }
        // ownerClassName is key position 1 and ownerId is position 2, the order of the composite
        // key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRoomNetworkResource = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomNetworkResource.put("ownerClassName", new TableInfo.Column("ownerClassName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomNetworkResource.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomNetworkResource.put("lastSuccessfulUpdate", new TableInfo.Column("lastSuccessfulUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomNetworkResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomNetworkResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomNetworkResource = new TableInfo("RoomNetworkResource", _columnsRoomNetworkResource, _foreignKeysRoomNetworkResource, _indicesRoomNetworkResource);
        final TableInfo _existingRoomNetworkResource = TableInfo.read(db, "RoomNetworkResource");
        if (!_infoRoomNetworkResource.equals(_existingRoomNetworkResource)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomNetworkResource(ru.mibetec.base.model.base.RoomNetworkResource.State).\n"
                  + " Expected:\n" + _infoRoomNetworkResource + "\n"
                  + " Found:\n" + _existingRoomNetworkResource);
        }
        // id is key position 1 although it comes last in the column list, and templateId is
        // position 0. Map order plays no part in the comparison.
        final HashMap<String, TableInfo.Column> _columnsRoomInsuranceTemplate = new HashMap<String, TableInfo.Column>(7);
        _columnsRoomInsuranceTemplate.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("templateCode", new TableInfo.Column("templateCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("amout", new TableInfo.Column("amout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("absoluteFeeAmount", new TableInfo.Column("absoluteFeeAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("relativeFeePercent", new TableInfo.Column("relativeFeePercent", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomInsuranceTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomInsuranceTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomInsuranceTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomInsuranceTemplate = new TableInfo("RoomInsuranceTemplate", _columnsRoomInsuranceTemplate, _foreignKeysRoomInsuranceTemplate, _indicesRoomInsuranceTemplate);
        final TableInfo _existingRoomInsuranceTemplate = TableInfo.read(db, "RoomInsuranceTemplate");
        if (!_infoRoomInsuranceTemplate.equals(_existingRoomInsuranceTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomInsuranceTemplate(ru.mibetec.model.insurance_templates.storage.RoomInsuranceTemplate).\n"
                  + " Expected:\n" + _infoRoomInsuranceTemplate + "\n"
                  + " Found:\n" + _existingRoomInsuranceTemplate);
        }
        // id is the only key column. formType and availability are required TEXT.
        final HashMap<String, TableInfo.Column> _columnsRoomSyveVia = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomSyveVia.put("formType", new TableInfo.Column("formType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("availability", new TableInfo.Column("availability", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveVia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveVia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveVia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveVia = new TableInfo("RoomSyveVia", _columnsRoomSyveVia, _foreignKeysRoomSyveVia, _indicesRoomSyveVia);
        final TableInfo _existingRoomSyveVia = TableInfo.read(db, "RoomSyveVia");
        if (!_infoRoomSyveVia.equals(_existingRoomSyveVia)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveVia(ru.mibetec.model.tariff_details.storage.RoomSyveVia).\n"
                  + " Expected:\n" + _infoRoomSyveVia + "\n"
                  + " Found:\n" + _existingRoomSyveVia);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomSyveViaEntry = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomSyveViaEntry.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // detailsId is stored as a plain integer with no foreign key, so deleting a
        // RoomSyveVia row leaves its entries in place.
        _columnsRoomSyveViaEntry.put("detailsId", new TableInfo.Column("detailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // entryId is this table's AUTOINCREMENT key at position 1.
        _columnsRoomSyveViaEntry.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveViaEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveViaEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveViaEntry = new TableInfo("RoomSyveViaEntry", _columnsRoomSyveViaEntry, _foreignKeysRoomSyveViaEntry, _indicesRoomSyveViaEntry);
        final TableInfo _existingRoomSyveViaEntry = TableInfo.read(db, "RoomSyveViaEntry");
        if (!_infoRoomSyveViaEntry.equals(_existingRoomSyveViaEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveViaEntry(ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry).\n"
                  + " Expected:\n" + _infoRoomSyveViaEntry + "\n"
                  + " Found:\n" + _existingRoomSyveViaEntry);
        }
        // Nine columns: the badge and amount texts and headerIconId are nullable, while title,
        // subtitle and detailsId are required.
        final HashMap<String, TableInfo.Column> _columnsRoomSyveViaHeader = new HashMap<String, TableInfo.Column>(9);
        _columnsRoomSyveViaHeader.put("primaryBadgeText", new TableInfo.Column("primaryBadgeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("secondaryBadgeText", new TableInfo.Column("secondaryBadgeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("primaryAmountText", new TableInfo.Column("primaryAmountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("secondaryAmountText", new TableInfo.Column("secondaryAmountText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("headerIconId", new TableInfo.Column("headerIconId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("detailsId", new TableInfo.Column("detailsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaHeader.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveViaHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveViaHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveViaHeader = new TableInfo("RoomSyveViaHeader", _columnsRoomSyveViaHeader, _foreignKeysRoomSyveViaHeader, _indicesRoomSyveViaHeader);
        final TableInfo _existingRoomSyveViaHeader = TableInfo.read(db, "RoomSyveViaHeader");
        if (!_infoRoomSyveViaHeader.equals(_existingRoomSyveViaHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveViaHeader(ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader).\n"
                  + " Expected:\n" + _infoRoomSyveViaHeader + "\n"
                  + " Found:\n" + _existingRoomSyveViaHeader);
        }
        // badgeIndicated is a required INTEGER, and iconId is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsRoomSyveViaIcon = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomSyveViaIcon.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaIcon.put("badgeIndicated", new TableInfo.Column("badgeIndicated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomSyveViaIcon.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomSyveViaIcon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomSyveViaIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomSyveViaIcon = new TableInfo("RoomSyveViaIcon", _columnsRoomSyveViaIcon, _foreignKeysRoomSyveViaIcon, _indicesRoomSyveViaIcon);
        final TableInfo _existingRoomSyveViaIcon = TableInfo.read(db, "RoomSyveViaIcon");
        if (!_infoRoomSyveViaIcon.equals(_existingRoomSyveViaIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomSyveViaIcon(ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon).\n"
                  + " Expected:\n" + _infoRoomSyveViaIcon + "\n"
                  + " Found:\n" + _existingRoomSyveViaIcon);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslation = new HashMap<String, TableInfo.Column>(2);
        _columnsTranslation.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslation.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslation = new TableInfo("Translation", _columnsTranslation, _foreignKeysTranslation, _indicesTranslation);
        final TableInfo _existingTranslation = TableInfo.read(db, "Translation");
        if (!_infoTranslation.equals(_existingTranslation)) {
          return new RoomOpenHelper.ValidationResult(false, "Translation(ru.mibetec.base.translations.local.Translation).\n"
                  + " Expected:\n" + _infoTranslation + "\n"
                  + " Found:\n" + _existingTranslation);
        }
        // newVersionCode is the only nullable column, which matches the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsUpdateInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("newVersionCode", new TableInfo.Column("newVersionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("newVersionStalenessDays", new TableInfo.Column("newVersionStalenessDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateInfo = new TableInfo("UpdateInfo", _columnsUpdateInfo, _foreignKeysUpdateInfo, _indicesUpdateInfo);
        final TableInfo _existingUpdateInfo = TableInfo.read(db, "UpdateInfo");
        if (!_infoUpdateInfo.equals(_existingUpdateInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateInfo(com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo).\n"
                  + " Expected:\n" + _infoUpdateInfo + "\n"
                  + " Found:\n" + _existingUpdateInfo);
        }
        // Sixteen columns, the only table here with both a foreign key and an index to match.
        final HashMap<String, TableInfo.Column> _columnsVehicleType = new HashMap<String, TableInfo.Column>(16);
        _columnsVehicleType.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isSubtype", new TableInfo.Column("isSubtype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("clientMobileAppLocalName", new TableInfo.Column("clientMobileAppLocalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("rawTags", new TableInfo.Column("rawTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("maxWeightKg", new TableInfo.Column("maxWeightKg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isCreateOrderAllowed", new TableInfo.Column("isCreateOrderAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isRequireLoadingEnabled", new TableInfo.Column("isRequireLoadingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isMotoboxRequiredEnabled", new TableInfo.Column("isMotoboxRequiredEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isCargoDimensionEnabled", new TableInfo.Column("isCargoDimensionEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isAllowedInHyperlocalForm", new TableInfo.Column("isAllowedInHyperlocalForm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleType.put("isDefaultInHyperlocalForm", new TableInfo.Column("isDefaultInHyperlocalForm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleType = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. They must match the self-reference clause in the CREATE
        // statement exactly.
        _foreignKeysVehicleType.add(new TableInfo.ForeignKey("VehicleType", "CASCADE", "NO ACTION",Arrays.asList("parentId"),Arrays.asList("vehicleTypeId")));
        final HashSet<TableInfo.Index> _indicesVehicleType = new HashSet<TableInfo.Index>(1);
        // Mirrors index_VehicleType_parentId. Without this entry, the index that exists in the
        // file would not match the expected set.
        _indicesVehicleType.add(new TableInfo.Index("index_VehicleType_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoVehicleType = new TableInfo("VehicleType", _columnsVehicleType, _foreignKeysVehicleType, _indicesVehicleType);
        final TableInfo _existingVehicleType = TableInfo.read(db, "VehicleType");
        if (!_infoVehicleType.equals(_existingVehicleType)) {
          return new RoomOpenHelper.ValidationResult(false, "VehicleType(ru.mibetec.model.vehicle_type.local.VehicleType).\n"
                  + " Expected:\n" + _infoVehicleType + "\n"
                  + " Found:\n" + _existingVehicleType);
        }
        // Reached only when all seventeen tables matched, so the schema is accepted and the open
        // proceeds to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5adcacb7d1e259ac628caa231fd81583", "86f03f5c7602276cc1c6572b4a945ea2");
    // A null configuration name, as Room uses for in-memory databases, gives a database with no
    // file behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration. The helper opens the file later, on its
    // first database request, and that is when the callback above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The shadow-table and view maps are empty because the schema has no FTS tables or views.
   * Observers can subscribe only to the names listed here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must equal the real table names. A table left out of this list is still written to
    // normally, but observers would not be told about its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppClientConfigEntry","Experiment","JsonEntity","MigrationPopup","OrderMatter","RecentAddress","Region","RoomEntryIconCrossRef","RoomNetworkResource","RoomInsuranceTemplate","RoomSyveVia","RoomSyveViaEntry","RoomSyveViaHeader","RoomSyveViaIcon","Translation","UpdateInfo","VehicleType");
  }

  /**
   * Empties all seventeen tables as one unit and then shrinks the file. The schema and the master
   * row are left in place.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which runs the callback's create or migrate steps and
    // onOpen before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seventeen deletes commit together. If any statement throws, none of them takes effect.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // DELETE without WHERE removes every row but leaves the sqlite_sequence counters. After a
      // clear, AUTOINCREMENT tables keep numbering above their old maximum.
      _db.execSQL("DELETE FROM `AppClientConfigEntry`");
      _db.execSQL("DELETE FROM `Experiment`");
      _db.execSQL("DELETE FROM `JsonEntity`");
      _db.execSQL("DELETE FROM `MigrationPopup`");
      _db.execSQL("DELETE FROM `OrderMatter`");
      _db.execSQL("DELETE FROM `RecentAddress`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `RoomEntryIconCrossRef`");
      _db.execSQL("DELETE FROM `RoomNetworkResource`");
      _db.execSQL("DELETE FROM `RoomInsuranceTemplate`");
      _db.execSQL("DELETE FROM `RoomSyveVia`");
      _db.execSQL("DELETE FROM `RoomSyveViaEntry`");
      _db.execSQL("DELETE FROM `RoomSyveViaHeader`");
      _db.execSQL("DELETE FROM `RoomSyveViaIcon`");
      _db.execSQL("DELETE FROM `Translation`");
      _db.execSQL("DELETE FROM `UpdateInfo`");
      _db.execSQL("DELETE FROM `VehicleType`");
      // Marks the transaction for commit. A throw from any earlier execSQL skips this line, so
      // endTransaction rolls back instead.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had its own transaction open,
      // the nested end above leaves that outer transaction active and the compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Supplies no automatic migrations, so version changes are covered only by migrations added to
   * the builder or by destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList with no arguments returns an empty fixed-size list.
    return Arrays.asList();
  }

  /**
   * Returns an empty set, so the builder does not have to be given any AutoMigrationSpec
   * instances.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO type to the converter classes its implementation reports. The base class uses
   * this map to check that every required converter instance was supplied to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the types the accessors return, and values come from the matching implementation
    // classes. Adding a DAO accessor without an entry here skips that DAO in the converter check.
    _typeConvertersMap.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateInfoDao.class, UpdateInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetworkResourceStateDao.class, NetworkResourceStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppServerConfigDao.class, AppServerConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppClientConfigDao.class, AppClientConfigRoomDao.getRequiredConverters());
    _typeConvertersMap.put(RegionDao.class, RoomRegionDao.getRequiredConverters());
    _typeConvertersMap.put(LocalExperimentsDao.class, ExperimentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleTypeDao.class, VehicleTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ZenreRixInfoDao.class, ZenreRixInfoDao_Impl.getRequiredConverters());
    // Keyed by RoomSyveViaStore, the type returned by syveViaDao, not by the
    // implementation class.
    _typeConvertersMap.put(RoomSyveViaStore.class, SyveViaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InsuranceTemplatesDao.class, InsuranceTemplatesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MigrationPopupDao.class, MigrationPopupDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation, shared by all twelve accessors. The first check reads the
   * volatile field without locking, so later calls cost one read. If two threads make the first
   * call together, both see null, one builds the DAO inside the lock, and the other then finds it
   * set and returns the same instance.
   */
  @Override
  public TranslationDao translationsDao() {
    if (translationsDao != null) {
      return translationsDao;
    } else {
      // Locks on this database, the lock every accessor uses. First calls to different DAOs
      // therefore wait for each other briefly, while later calls never reach the lock.
      synchronized(this) {
        // Checks again inside the lock, because another thread may have built the DAO between the
        // unlocked check and acquiring the lock.
        if(translationsDao == null) {
          translationsDao = new TranslationDao_Impl(this);
        }
        return translationsDao;
      }
    }
  }

  /**
   * Same lazy pattern; the instance built is UpdateInfoDao_Impl, which receives this database.
   */
  @Override
  public UpdateInfoDao updateInfoDao() {
    if (updateInfoDao != null) {
      return updateInfoDao;
    } else {
      synchronized(this) {
        if(updateInfoDao == null) {
          updateInfoDao = new UpdateInfoDao_Impl(this);
        }
        return updateInfoDao;
      }
    }
  }

  /**
   * Same lazy pattern, building NetworkResourceStateDaoImpl the first time it is called.
   */
  @Override
  public NetworkResourceStateDao networkResourceStateDao() {
    if (networkResourceStateDao != null) {
      return networkResourceStateDao;
    } else {
      synchronized(this) {
        if(networkResourceStateDao == null) {
          networkResourceStateDao = new NetworkResourceStateDaoImpl(this);
        }
        return networkResourceStateDao;
      }
    }
  }

  /**
   * Same lazy pattern, building AppServerConfigDao_Impl the first time it is called.
   */
  @Override
  public AppServerConfigDao appServerConfigDao() {
    if (appServerConfigDao != null) {
      return appServerConfigDao;
    } else {
      synchronized(this) {
        if(appServerConfigDao == null) {
          appServerConfigDao = new AppServerConfigDao_Impl(this);
        }
        return appServerConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern, but the class built is AppClientConfigRoomDao rather than an _Impl-named
   * class. The converter map uses the same class.
   */
  @Override
  public AppClientConfigDao appClientConfigDao() {
    if (appClientConfigDao != null) {
      return appClientConfigDao;
    } else {
      synchronized(this) {
        if(appClientConfigDao == null) {
          appClientConfigDao = new AppClientConfigRoomDao(this);
        }
        return appClientConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern, building RoomRegionDao for the RegionDao type.
   */
  @Override
  public RegionDao regionDao() {
    if (regionDao != null) {
      return regionDao;
    } else {
      synchronized(this) {
        if(regionDao == null) {
          regionDao = new RoomRegionDao(this);
        }
        return regionDao;
      }
    }
  }

  /**
   * Same lazy pattern. The returned type is LocalExperimentsDao, and the instance is an
   * ExperimentDao_Impl.
   */
  @Override
  public LocalExperimentsDao experimentsDao() {
    if (experimentsDao != null) {
      return experimentsDao;
    } else {
      synchronized(this) {
        if(experimentsDao == null) {
          experimentsDao = new ExperimentDao_Impl(this);
        }
        return experimentsDao;
      }
    }
  }

  /**
   * Same lazy pattern, building VehicleTypeDaoImpl the first time it is called.
   */
  @Override
  public VehicleTypeDao vehicleTypeDao() {
    if (vehicleTypeDao != null) {
      return vehicleTypeDao;
    } else {
      synchronized(this) {
        if(vehicleTypeDao == null) {
          vehicleTypeDao = new VehicleTypeDaoImpl(this);
        }
        return vehicleTypeDao;
      }
    }
  }

  /**
   * Same lazy pattern, building ZenreRixInfoDao_Impl the first time it is called.
   */
  @Override
  public ZenreRixInfoDao zenreRixInfoDao() {
    if (zenreRixInfoDao != null) {
      return zenreRixInfoDao;
    } else {
      synchronized(this) {
        if(zenreRixInfoDao == null) {
          zenreRixInfoDao = new ZenreRixInfoDao_Impl(this);
        }
        return zenreRixInfoDao;
      }
    }
  }

  /**
   * Returns the store type and builds SyveViaDaoImpl, which covers all four tariff tables
   * and the cross-reference.
   */
  @Override
  public RoomSyveViaStore syveViaDao() {
    if (syveViaDao != null) {
      return syveViaDao;
    } else {
      synchronized(this) {
        if(syveViaDao == null) {
          syveViaDao = new SyveViaDaoImpl(this);
        }
        return syveViaDao;
      }
    }
  }

  /**
   * Same lazy pattern, building InsuranceTemplatesDaoImpl the first time it is called.
   */
  @Override
  public InsuranceTemplatesDao insuranceTemplatesDao() {
    if (insuranceTemplatesDao != null) {
      return insuranceTemplatesDao;
    } else {
      synchronized(this) {
        if(insuranceTemplatesDao == null) {
          insuranceTemplatesDao = new InsuranceTemplatesDaoImpl(this);
        }
        return insuranceTemplatesDao;
      }
    }
  }

  /**
   * Same lazy pattern, building MigrationPopupDaoImpl the first time it is called. This is the
   * last of the twelve accessors.
   */
  @Override
  public MigrationPopupDao migrationPopupDao() {
    if (migrationPopupDao != null) {
      return migrationPopupDao;
    } else {
      synchronized(this) {
        if(migrationPopupDao == null) {
          migrationPopupDao = new MigrationPopupDaoImpl(this);
        }
        return migrationPopupDao;
      }
    }
  }
}
