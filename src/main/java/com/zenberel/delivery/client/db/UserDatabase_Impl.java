/*
 * Builds and opens a Room SQLite database of eight data tables plus room_master_table. It creates
 * the schema on a new file, drops it for a destructive migration, checks an existing file against
 * the expected columns, keys and indexes, and empties every data table on request.
 * createOpenHelper attaches a RoomOpenHelper delegate whose hooks run in a set order:
 * createAllTables then onCreate for a new file, dropAllTables before re-creation, onValidateSchema
 * once migrations have run, and onOpen whenever a connection opens. The same table list recurs in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table change must be made in all five. Seven DAO getters each build their implementation
 * lazily and cache it in a volatile field.
 */
package com.zenberel.delivery.client.db;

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

import app.zenrerix.ZenreRixDaoImpl;
import app.zenrerix.ZenreRixStorage;
import app.database.room.NetworkResourceStateDao;
import app.database.room.NetworkResourceStateDaoImpl;
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao;
import ru.mibetec.client.model.auth.local.UserDao;
import ru.mibetec.client.model.auth.local.UserDaoImpl;
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDaoImpl;
import ru.mibetec.model.bank_card.local.BankCardDao;
import ru.mibetec.model.bank_card.local.BankCardDaoImpl;
import ru.mibetec.model.survey.storage.SurveyAnswersDao;
import ru.mibetec.model.survey.storage.SurveyAnswersDaoImpl;
import daltatra.DaltaTraDao;
import daltatra.DaltaTraDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the DAO accessors declared by UserDatabase and Room's schema hooks. Its state is the
 * inherited connection and callback fields plus the seven DAO caches below.
 */
@SuppressWarnings("deprecation")
public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Each DAO cache stays null until its getter first runs, then holds that one instance for the
     * life of this database object. volatile lets a getter's unsynchronized fast path see an
     * instance that another thread finished building.
     */
    private volatile NetworkResourceStateDao _networkResourceStateDao;

    /**
     * Typed as the ZenreRixStorage interface but filled with a ZenreRixDaoImpl by zenreRixDao().
     */
    private volatile ZenreRixStorage _zenreRixDao;

    private volatile BankCardDao _bankCardDao;

    private volatile PushStatusDao _pushStatusDao;

    private volatile UserDao _userDao;

    private volatile DaltaTraDao _daltaTraDao;

    private volatile SurveyAnswersDao _surveyAnswersDao;

    /**
     * RoomDatabase calls this with the builder's configuration. It returns the helper that opens
     * the named file through the configured factory, with the RoomOpenHelper below as its
     * callback, so creation, migration and validation all pass through the delegate.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 25 is the schema version. A file at a lower version goes through the migrations in
        // configuration, or through dropAllTables and createAllTables when destructive fallback
        // applies. The first hash string after the delegate is the one createAllTables stores in
        // room_master_table. On open, RoomOpenHelper compares the stored value with it and with
        // the second, legacy hash, and fails when neither matches. A schema edit made without a
        // version change is caught this way.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // SQLite has no boolean type, so flags such as isLastUsed are NOT NULL INTEGER
                // columns. The nullable type and expirationDate columns must stay nullable to
                // match the validation below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `bankCardNumberMask` TEXT NOT NULL, `type` TEXT, `isLastUsed` INTEGER NOT NULL, `expirationDate` INTEGER, `provider` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The foreign key names ZenreRixFormRecord, which is only created two
                // statements later. SQLite accepts the forward reference because it checks foreign
                // keys when rows change, not when tables are created. ON DELETE CASCADE removes a
                // form's address rows when the form row is deleted, but only on connections where
                // foreign_keys is ON, as onOpen sets it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `isCodCashVoucherRequired` INTEGER NOT NULL, `weight` INTEGER, `isFinished` INTEGER NOT NULL, `isContactlessDelivery` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, `sameDayNarrowDeliveryInterval_start` INTEGER, `sameDayNarrowDeliveryInterval_end` INTEGER, `sameDayMiddleDeliveryInterval_start` INTEGER, `sameDayMiddleDeliveryInterval_end` INTEGER, `sameDayWideDeliveryInterval_start` INTEGER, `sameDayWideDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing the child key parentId lets SQLite find a form's address rows without a
                // full table scan. This matters when a form is deleted and the cascade runs, and
                // for any lookup by parentId.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)");
                // localId uses AUTOINCREMENT, as ComposeAddressDataRecord does. SQLite therefore
                // records the highest id in sqlite_sequence and never hands an id out again, even
                // after rows are deleted. After clearAllTables, new forms are still numbered above
                // the old ones.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `fillingId` TEXT NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `hyperLocalVehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `insuranceTemplateCode` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `isPaymentTypeChangedByUser` INTEGER NOT NULL, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL)");
                // A TEXT id is the whole key, so each id has at most one status row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `PushStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // A row is identified by the pair of ownerClassName and ownerId. The same ownerId
                // may therefore appear once per owner class.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`ownerClassName` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`ownerClassName`, `ownerId`))");
                // The primary key is the TEXT column single, not userId. Uniqueness is enforced on
                // single: two rows may share a userId, while a second row with an existing single
                // value conflicts on the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `passportIssueDate` INTEGER, `birthDate` INTEGER, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `paymentMethods` TEXT NOT NULL, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `experiments` TEXT NOT NULL, `isCashVoucherIssueAllowed` INTEGER NOT NULL, `defaultMotoboxFlagValue` INTEGER, `single` TEXT NOT NULL, PRIMARY KEY(`single`))");
                // id is the key and the only other column, daltaTraStateJson, is NOT NULL, so
                // every row must carry a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DaltaTraStateRecord` (`id` INTEGER NOT NULL, `daltaTraStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // questionId is the key, so each question keeps at most one selectedAnswer row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyAnswerRecord` (`questionId` INTEGER NOT NULL, `selectedAnswer` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
                // dropAllTables never drops room_master_table. INSERT OR REPLACE therefore
                // overwrites the existing row after a destructive migration instead of failing on
                // the duplicate id.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77e93df1b5e329c8469e74261e69624a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `BankCard`");
                // ComposeAddressDataRecord is dropped before its parent ZenreRixFormRecord.
                // When the parent goes, no rows still reference it, so the implicit delete of a
                // dropped table cannot trip the foreign key check.
                db.execSQL("DROP TABLE IF EXISTS `ComposeAddressDataRecord`");
                db.execSQL("DROP TABLE IF EXISTS `ZenreRixFormRecord`");
                db.execSQL("DROP TABLE IF EXISTS `PushStatus`");
                db.execSQL("DROP TABLE IF EXISTS `RoomNetworkResource`");
                db.execSQL("DROP TABLE IF EXISTS `User`");
                db.execSQL("DROP TABLE IF EXISTS `DaltaTraStateRecord`");
                db.execSQL("DROP TABLE IF EXISTS `SurveyAnswerRecord`");
                // mCallbacks is null when no callback was registered on the builder, hence the
                // guard. The index loop calls the callbacks in list order.
                final List<? extends RoomDatabase.Callback> _callbacks = UserDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = UserDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                UserDatabase_Impl.this.mDatabase = db;
                // SQLite leaves foreign key enforcement off by default, and the setting lasts only
                // for the current connection. It is therefore set on every open. Without it the
                // cascade from ZenreRixFormRecord to ComposeAddressDataRecord does nothing.
                db.execSQL("PRAGMA foreign_keys = ON");
                UserDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = UserDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsBankCard = new HashMap<String, TableInfo.Column>(6);
                _columnsBankCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBankCard.put("bankCardNumberMask", new TableInfo.Column("bankCardNumberMask", "TEXT", true, 0, null, 1));
                _columnsBankCard.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsBankCard.put("isLastUsed", new TableInfo.Column("isLastUsed", "INTEGER", true, 0, null, 1));
                _columnsBankCard.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, 1));
                _columnsBankCard.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankCard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankCard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankCard = new TableInfo("BankCard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
                final TableInfo _existingBankCard = TableInfo.read(db, "BankCard");
                // A missing table makes TableInfo.read return an info with no columns, which also
                // fails this comparison.
                if (!_infoBankCard.equals(_existingBankCard)) {
                    // The message names the table and, in parentheses, the entity class it maps
                    // to. RoomOpenHelper raises it as an error, so a mismatch stops the database
                    // from opening.
                    return new RoomOpenHelper.ValidationResult(false, "BankCard(ru.mibetec.model.bank_card.local.BankCard).\n"
                            + " Expected:\n" + _infoBankCard + "\n"
                            + " Found:\n" + _existingBankCard);
                }
                // The map is sized for the 38 columns that follow. Say a column is added to the
                // CREATE TABLE statement but not here: TableInfo.read reports 39 columns against
                // 38 expected, the new one appears under Found but not Expected, and opening
                // fails.
                final HashMap<String, TableInfo.Column> _columnsComposeAddressDataRecord = new HashMap<String, TableInfo.Column>(38);
                _columnsComposeAddressDataRecord.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsComposeAddressDataRecord.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("addressId", new TableInfo.Column("addressId", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isAddressChangedByUser", new TableInfo.Column("isAddressChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("invisibleMileNavigationInstructions", new TableInfo.Column("invisibleMileNavigationInstructions", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isContactPhoneChangedByUser", new TableInfo.Column("isContactPhoneChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("contactPhone", new TableInfo.Column("contactPhone", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isOrderPaymentHere", new TableInfo.Column("isOrderPaymentHere", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isApartmentNumberChangedByUser", new TableInfo.Column("isApartmentNumberChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isApartmentNumberAvailable", new TableInfo.Column("isApartmentNumberAvailable", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("entranceNumber", new TableInfo.Column("entranceNumber", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("floorNumber", new TableInfo.Column("floorNumber", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("apartmentNumber", new TableInfo.Column("apartmentNumber", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isDeliveryIntervalChangedByUser", new TableInfo.Column("isDeliveryIntervalChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("clientOrderId", new TableInfo.Column("clientOrderId", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("moneyOperation", new TableInfo.Column("moneyOperation", "TEXT", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("buyout", new TableInfo.Column("buyout", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("taking", new TableInfo.Column("taking", "TEXT", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isCodCashVoucherRequired", new TableInfo.Column("isCodCashVoucherRequired", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isFinished", new TableInfo.Column("isFinished", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("isContactlessDelivery", new TableInfo.Column("isContactlessDelivery", "INTEGER", true, 0, null, 1));
                _columnsComposeAddressDataRecord.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("deliveryInterval_start", new TableInfo.Column("deliveryInterval_start", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("deliveryInterval_end", new TableInfo.Column("deliveryInterval_end", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayDeliveryInterval_start", new TableInfo.Column("sameDayDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayDeliveryInterval_end", new TableInfo.Column("sameDayDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayNarrowDeliveryInterval_start", new TableInfo.Column("sameDayNarrowDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayNarrowDeliveryInterval_end", new TableInfo.Column("sameDayNarrowDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayMiddleDeliveryInterval_start", new TableInfo.Column("sameDayMiddleDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayMiddleDeliveryInterval_end", new TableInfo.Column("sameDayMiddleDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayWideDeliveryInterval_start", new TableInfo.Column("sameDayWideDeliveryInterval_start", "INTEGER", false, 0, null, 1));
                _columnsComposeAddressDataRecord.put("sameDayWideDeliveryInterval_end", new TableInfo.Column("sameDayWideDeliveryInterval_end", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysComposeAddressDataRecord = new HashSet<TableInfo.ForeignKey>(1);
                // The arguments are the parent table, the ON DELETE action, the ON UPDATE action,
                // then the child and parent columns. Swapping CASCADE and NO ACTION would stop
                // matching the DDL's ON UPDATE NO ACTION ON DELETE CASCADE and fail validation.
                _foreignKeysComposeAddressDataRecord.add(new TableInfo.ForeignKey("ZenreRixFormRecord", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("localId")));
                final HashSet<TableInfo.Index> _indicesComposeAddressDataRecord = new HashSet<TableInfo.Index>(1);
                // false marks the index as non-unique, matching CREATE INDEX rather than CREATE
                // UNIQUE INDEX. The name must equal the one used in createAllTables.
                _indicesComposeAddressDataRecord.add(new TableInfo.Index("index_ComposeAddressDataRecord_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
                final TableInfo _infoComposeAddressDataRecord = new TableInfo("ComposeAddressDataRecord", _columnsComposeAddressDataRecord, _foreignKeysComposeAddressDataRecord, _indicesComposeAddressDataRecord);
                final TableInfo _existingComposeAddressDataRecord = TableInfo.read(db, "ComposeAddressDataRecord");
                if (!_infoComposeAddressDataRecord.equals(_existingComposeAddressDataRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "ComposeAddressDataRecord(ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord).\n"
                            + " Expected:\n" + _infoComposeAddressDataRecord + "\n"
                            + " Found:\n" + _existingComposeAddressDataRecord);
                }
                // Sized for 35 columns. The empty foreign-key and index sets below mirror a table
                // that references nothing; the link to it is declared only on the child table.
                final HashMap<String, TableInfo.Column> _columnsZenreRixFormRecord = new HashMap<String, TableInfo.Column>(35);
                _columnsZenreRixFormRecord.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
                _columnsZenreRixFormRecord.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("referenceOrderId", new TableInfo.Column("referenceOrderId", "INTEGER", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("fillingId", new TableInfo.Column("fillingId", "TEXT", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("formType", new TableInfo.Column("formType", "TEXT", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("hyperLocalVehicleTypeId", new TableInfo.Column("hyperLocalVehicleTypeId", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("isCustomWeightChangedByUser", new TableInfo.Column("isCustomWeightChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("totalWeight", new TableInfo.Column("totalWeight", "INTEGER", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isMatterChangedByUser", new TableInfo.Column("isMatterChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("matter", new TableInfo.Column("matter", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isCargoDimensionsChangedByUser", new TableInfo.Column("isCargoDimensionsChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("cargoDimensions", new TableInfo.Column("cargoDimensions", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("promoCode", new TableInfo.Column("promoCode", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("unverifiedPromoCode", new TableInfo.Column("unverifiedPromoCode", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isInsuranceChangedByUser", new TableInfo.Column("isInsuranceChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("insurance", new TableInfo.Column("insurance", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("insuranceTemplateCode", new TableInfo.Column("insuranceTemplateCode", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("maxInsurance", new TableInfo.Column("maxInsurance", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("backPaymentInfo", new TableInfo.Column("backPaymentInfo", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isPaymentTypeChangedByUser", new TableInfo.Column("isPaymentTypeChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("bankCardId", new TableInfo.Column("bankCardId", "INTEGER", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isRouteOptimized", new TableInfo.Column("isRouteOptimized", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("optimizedRoute", new TableInfo.Column("optimizedRoute", "TEXT", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("isClientPhoneChangedByUser", new TableInfo.Column("isClientPhoneChangedByUser", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("clientPhone", new TableInfo.Column("clientPhone", "TEXT", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isSmsNotificationEnabled", new TableInfo.Column("isSmsNotificationEnabled", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("isRecipientsSmsNotificationsEnabled", new TableInfo.Column("isRecipientsSmsNotificationsEnabled", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("isDoorToDoorEnabled", new TableInfo.Column("isDoorToDoorEnabled", "INTEGER", false, 0, null, 1));
                _columnsZenreRixFormRecord.put("isMotoboxRequired", new TableInfo.Column("isMotoboxRequired", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("isLoadingRequired", new TableInfo.Column("isLoadingRequired", "INTEGER", true, 0, null, 1));
                _columnsZenreRixFormRecord.put("isThermoboxRequired", new TableInfo.Column("isThermoboxRequired", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysZenreRixFormRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesZenreRixFormRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoZenreRixFormRecord = new TableInfo("ZenreRixFormRecord", _columnsZenreRixFormRecord, _foreignKeysZenreRixFormRecord, _indicesZenreRixFormRecord);
                final TableInfo _existingZenreRixFormRecord = TableInfo.read(db, "ZenreRixFormRecord");
                if (!_infoZenreRixFormRecord.equals(_existingZenreRixFormRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "ZenreRixFormRecord(ru.mibetec.model.compose_order.storage.ZenreRixFormRecord).\n"
                            + " Expected:\n" + _infoZenreRixFormRecord + "\n"
                            + " Found:\n" + _existingZenreRixFormRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsPushStatus = new HashMap<String, TableInfo.Column>(2);
                _columnsPushStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPushStatus.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPushStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPushStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPushStatus = new TableInfo("PushStatus", _columnsPushStatus, _foreignKeysPushStatus, _indicesPushStatus);
                final TableInfo _existingPushStatus = TableInfo.read(db, "PushStatus");
                if (!_infoPushStatus.equals(_existingPushStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "PushStatus(ru.mibetec.model.analytics.systems.mibetec.local.PushStatus).\n"
                            + " Expected:\n" + _infoPushStatus + "\n"
                            + " Found:\n" + _existingPushStatus);
                }
                final HashMap<String, TableInfo.Column> _columnsRoomNetworkResource = new HashMap<String, TableInfo.Column>(3);
                _columnsRoomNetworkResource.put("ownerClassName", new TableInfo.Column("ownerClassName", "TEXT", true, 1, null, 1));
                // Key position 2 makes ownerId the second column of the composite key. PRIMARY
                // KEY(ownerClassName, ownerId) in the DDL gives exactly positions 1 and 2;
                // reversing that order there would fail this check.
                _columnsRoomNetworkResource.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 2, null, 1));
                _columnsRoomNetworkResource.put("lastSuccessfulUpdate", new TableInfo.Column("lastSuccessfulUpdate", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomNetworkResource = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomNetworkResource = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomNetworkResource = new TableInfo("RoomNetworkResource", _columnsRoomNetworkResource, _foreignKeysRoomNetworkResource, _indicesRoomNetworkResource);
                final TableInfo _existingRoomNetworkResource = TableInfo.read(db, "RoomNetworkResource");
                if (!_infoRoomNetworkResource.equals(_existingRoomNetworkResource)) {
                    return new RoomOpenHelper.ValidationResult(false, "RoomNetworkResource(ru.mibetec.base.model.base.RoomNetworkResource.State).\n"
                            + " Expected:\n" + _infoRoomNetworkResource + "\n"
                            + " Found:\n" + _existingRoomNetworkResource);
                }
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(28);
                // userId is NOT NULL but has key position 0, while single at the end has position
                // 1, mirroring PRIMARY KEY(single) in the DDL.
                _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, 1));
                _columnsUser.put("middlename", new TableInfo.Column("middlename", "TEXT", false, 0, null, 1));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUser.put("passportName", new TableInfo.Column("passportName", "TEXT", false, 0, null, 1));
                _columnsUser.put("passportSurname", new TableInfo.Column("passportSurname", "TEXT", false, 0, null, 1));
                _columnsUser.put("passportNumber", new TableInfo.Column("passportNumber", "TEXT", false, 0, null, 1));
                _columnsUser.put("passportIssuer", new TableInfo.Column("passportIssuer", "TEXT", false, 0, null, 1));
                _columnsUser.put("passportAddress", new TableInfo.Column("passportAddress", "TEXT", false, 0, null, 1));
                _columnsUser.put("passportIssueDate", new TableInfo.Column("passportIssueDate", "INTEGER", false, 0, null, 1));
                _columnsUser.put("birthDate", new TableInfo.Column("birthDate", "INTEGER", false, 0, null, 1));
                _columnsUser.put("isEmailNotificationsEnabled", new TableInfo.Column("isEmailNotificationsEnabled", "INTEGER", true, 0, null, 1));
                _columnsUser.put("isEmailNewsEnabled", new TableInfo.Column("isEmailNewsEnabled", "INTEGER", true, 0, null, 1));
                _columnsUser.put("isStripeTokenRequired", new TableInfo.Column("isStripeTokenRequired", "INTEGER", true, 0, null, 1));
                _columnsUser.put("isPerson", new TableInfo.Column("isPerson", "INTEGER", true, 0, null, 1));
                _columnsUser.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
                _columnsUser.put("balanceAvailable", new TableInfo.Column("balanceAvailable", "TEXT", false, 0, null, 1));
                _columnsUser.put("paymentMethods", new TableInfo.Column("paymentMethods", "TEXT", true, 0, null, 1));
                _columnsUser.put("senderNameForRecipients", new TableInfo.Column("senderNameForRecipients", "TEXT", false, 0, null, 1));
                _columnsUser.put("areNamedSmsDisabled", new TableInfo.Column("areNamedSmsDisabled", "INTEGER", true, 0, null, 1));
                _columnsUser.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, 1));
                _columnsUser.put("unreadNotificationsCategoryIds", new TableInfo.Column("unreadNotificationsCategoryIds", "TEXT", true, 0, null, 1));
                _columnsUser.put("experiments", new TableInfo.Column("experiments", "TEXT", true, 0, null, 1));
                _columnsUser.put("isCashVoucherIssueAllowed", new TableInfo.Column("isCashVoucherIssueAllowed", "INTEGER", true, 0, null, 1));
                _columnsUser.put("defaultMotoboxFlagValue", new TableInfo.Column("defaultMotoboxFlagValue", "INTEGER", false, 0, null, 1));
                _columnsUser.put("single", new TableInfo.Column("single", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(ru.mibetec.client.model.auth.local.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsDaltaTraStateRecord = new HashMap<String, TableInfo.Column>(2);
                _columnsDaltaTraStateRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDaltaTraStateRecord.put("daltaTraStateJson", new TableInfo.Column("daltaTraStateJson", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDaltaTraStateRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDaltaTraStateRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDaltaTraStateRecord = new TableInfo("DaltaTraStateRecord", _columnsDaltaTraStateRecord, _foreignKeysDaltaTraStateRecord, _indicesDaltaTraStateRecord);
                final TableInfo _existingDaltaTraStateRecord = TableInfo.read(db, "DaltaTraStateRecord");
                if (!_infoDaltaTraStateRecord.equals(_existingDaltaTraStateRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "DaltaTraStateRecord(ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord).\n"
                            + " Expected:\n" + _infoDaltaTraStateRecord + "\n"
                            + " Found:\n" + _existingDaltaTraStateRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsSurveyAnswerRecord = new HashMap<String, TableInfo.Column>(2);
                _columnsSurveyAnswerRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
                _columnsSurveyAnswerRecord.put("selectedAnswer", new TableInfo.Column("selectedAnswer", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAnswerRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSurveyAnswerRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSurveyAnswerRecord = new TableInfo("SurveyAnswerRecord", _columnsSurveyAnswerRecord, _foreignKeysSurveyAnswerRecord, _indicesSurveyAnswerRecord);
                final TableInfo _existingSurveyAnswerRecord = TableInfo.read(db, "SurveyAnswerRecord");
                if (!_infoSurveyAnswerRecord.equals(_existingSurveyAnswerRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "SurveyAnswerRecord(ru.mibetec.model.survey.storage.SurveyAnswerRecord).\n"
                            + " Expected:\n" + _infoSurveyAnswerRecord + "\n"
                            + " Found:\n" + _existingSurveyAnswerRecord);
                }
                // Reached only when all eight tables matched, so there is no message to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "77e93df1b5e329c8469e74261e69624a", "aae5d6d0117ed475eb8e0e86b156ae46");
        // configuration.name may be null, which for the framework helper means an in-memory
        // database rather than a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory comes from the builder, so the concrete SQLite implementation is chosen
        // outside this class.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BankCard","ComposeAddressDataRecord","ZenreRixFormRecord","PushStatus","RoomNetworkResource","User","DaltaTraStateRecord","SurveyAnswerRecord");
    }

    @Override
    public void clearAllTables() {
        // Guards against running this blocking work on the main thread.
        super.assertNotMainThread();
        // The handle is taken before the transaction so the finally block can still checkpoint and
        // vacuum through it.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks wait until commit. ComposeAddressDataRecord and
            // ZenreRixFormRecord can then be emptied in any order without an intermediate
            // constraint failure.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `BankCard`");
            _db.execSQL("DELETE FROM `ComposeAddressDataRecord`");
            // Because the children are already gone, the cascade from ZenreRixFormRecord finds
            // nothing left to remove.
            _db.execSQL("DELETE FROM `ZenreRixFormRecord`");
            _db.execSQL("DELETE FROM `PushStatus`");
            _db.execSQL("DELETE FROM `RoomNetworkResource`");
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `DaltaTraStateRecord`");
            _db.execSQL("DELETE FROM `SurveyAnswerRecord`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flush the write-ahead log and reclaim space once no transaction is open
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When clearAllTables runs inside an outer
            // transaction, endTransaction closes only this call's level and inTransaction stays
            // true, so the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NetworkResourceStateDao.class, NetworkResourceStateDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ZenreRixStorage.class, ZenreRixDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BankCardDao.class, BankCardDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PushStatusDao.class, PushStatusDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DaltaTraDao.class, DaltaTraDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SurveyAnswersDao.class, SurveyAnswersDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
        Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public NetworkResourceStateDao networkResourceStateDao() {
        if (_networkResourceStateDao != null) {
            return _networkResourceStateDao;
        } else {
            synchronized(this) {
                if(_networkResourceStateDao == null) {
                    _networkResourceStateDao = new NetworkResourceStateDaoImpl(this);
                }
                return _networkResourceStateDao;
            }
        }
    }

    @Override
    public ZenreRixStorage zenreRixDao() {
        if (_zenreRixDao != null) {
            return _zenreRixDao;
        } else {
            synchronized(this) {
                if(_zenreRixDao == null) {
                    _zenreRixDao = new ZenreRixDaoImpl(this);
                }
                return _zenreRixDao;
            }
        }
    }

    @Override
    public BankCardDao bankCardDao() {
        if (_bankCardDao != null) {
            return _bankCardDao;
        } else {
            synchronized(this) {
                if(_bankCardDao == null) {
                    _bankCardDao = new BankCardDaoImpl(this);
                }
                return _bankCardDao;
            }
        }
    }

    @Override
    public PushStatusDao pushStatusDao() {
        if (_pushStatusDao != null) {
            return _pushStatusDao;
        } else {
            synchronized(this) {
                if(_pushStatusDao == null) {
                    _pushStatusDao = new PushStatusDaoImpl(this);
                }
                return _pushStatusDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public DaltaTraDao daltaTraDao() {
        if (_daltaTraDao != null) {
            return _daltaTraDao;
        } else {
            synchronized(this) {
                if(_daltaTraDao == null) {
                    _daltaTraDao = new DaltaTraDaoImpl(this);
                }
                return _daltaTraDao;
            }
        }
    }

    @Override
    public SurveyAnswersDao surveyAnswersDao() {
        if (_surveyAnswersDao != null) {
            return _surveyAnswersDao;
        } else {
            synchronized(this) {
                if(_surveyAnswersDao == null) {
                    _surveyAnswersDao = new SurveyAnswersDaoImpl(this);
                }
                return _surveyAnswersDao;
            }
        }
    }
}
