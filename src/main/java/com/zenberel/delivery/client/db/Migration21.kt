/*
 * Adds the OrderPaymentProvider table as a child of AppServerConfig without dropping anything, so
 * existing data survives.
 */
package com.zenberel.delivery.client.db

import kotlin.Function1
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration21 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // provider is the primary key, so each provider value can be stored only once across all
        // parent rows.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `OrderPaymentProvider` (`provider` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`provider`), FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderPaymentProvider_parentId` ON `OrderPaymentProvider` (`parentId`)")
    }
}
