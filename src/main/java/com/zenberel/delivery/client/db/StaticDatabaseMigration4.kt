/*
 * Rebuilds two tables by dropping and recreating them: VehicleType together with its parentId
 * index, and then AppServerConfig. All rows in both tables are lost.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration4 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(db: SupportSQLiteDatabase) {
        // The table must exist, because this drop has no IF EXISTS.
        db.execSQL(
            "DROP TABLE `VehicleType`"
        )
        // parentId references vehicleTypeId in the same table. Where foreign key enforcement is
        // on, deleting a parent row also deletes its subtype rows, because of ON DELETE CASCADE.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // The index is created after the table it covers. It speeds up lookups of the children of
        // a given parent.
        db.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)"
        )
        db.execSQL(
            "DROP TABLE `AppServerConfig`"
        )
        // This version of AppServerConfig has eleven columns, ending at
        // defaultValueFlagSendSmsToRecipient.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL)"
        )
    }
}
