/*
 * Creates the JsonEntity key-value table and then drops eleven tables, including AppServerConfig.
 * No rows from the dropped tables are copied into JsonEntity by this code.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration35 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(database: SupportSQLiteDatabase) {
        // The primary key is a TEXT id rather than an autoincrement number, so callers must supply
        // a unique id for each row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // None of these drops uses IF EXISTS, so if one table is missing the error stops the drops
        // that follow it.
        database.execSQL("DROP TABLE `AppServerConfig`")
        database.execSQL("DROP TABLE `DoorToDoorPrice`")
        database.execSQL("DROP TABLE `HyperlocalTariff`")
        database.execSQL("DROP TABLE `HyperlocalWeightFeeSettings`")
        database.execSQL("DROP TABLE `OrderPaymentProvider`")
        database.execSQL("DROP TABLE `SameDayTariff`")
        database.execSQL("DROP TABLE `SameDayWeightFeeSettings`")
        database.execSQL("DROP TABLE `SuggestedAppVersion`")
        database.execSQL("DROP TABLE `Tariff`")
        database.execSQL("DROP TABLE `TopUpBalanceProvider`")
        database.execSQL("DROP TABLE `WeightFeeSettings`")
    }
}
