/*
 * Gives each database schema step a module-internal name whose value is the step object itself,
 * typed as a function of SupportSQLiteDatabase. Invoking one of these vals runs that object's
 * invoke on the database passed in. The vals add no logic of their own, and the number in each
 * object's name differs from the versions in the val's name. For example, MIGRATION_5_6 holds
 * StaticDatabaseMigration4.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of [StaticDatabase] kept in their own files, named by the versions they join.
 * Each object is numbered by its place in [StaticDatabase.MIGRATIONS].
 */
internal val MIGRATION_2_3: (SupportSQLiteDatabase) -> Unit = Migration2
/**
 * This single step spans two versions, 3 to 5, so no val here goes from 3 to 4 or from 4 to 5.
 */
internal val MIGRATION_3_5: (SupportSQLiteDatabase) -> Unit = Migration3
internal val MIGRATION_5_6: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration4
internal val MIGRATION_6_7: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration5
internal val MIGRATION_7_8: (SupportSQLiteDatabase) -> Unit = Migration6
internal val MIGRATION_8_9: (SupportSQLiteDatabase) -> Unit = Migration7
internal val MIGRATION_9_10: (SupportSQLiteDatabase) -> Unit = Migration8
internal val MIGRATION_10_11: (SupportSQLiteDatabase) -> Unit = Migration9
/**
 * The versions jump from 11 to 17 at this point: no val in this file covers the steps in between.
 * The object numbers jump from 9 to 16 in step with them.
 */
internal val MIGRATION_17_18: (SupportSQLiteDatabase) -> Unit = Migration16
internal val MIGRATION_18_19: (SupportSQLiteDatabase) -> Unit = Migration17
internal val MIGRATION_19_20: (SupportSQLiteDatabase) -> Unit = Migration18
internal val MIGRATION_20_21: (SupportSQLiteDatabase) -> Unit = Migration19
internal val MIGRATION_21_22: (SupportSQLiteDatabase) -> Unit = Migration20
internal val MIGRATION_22_23: (SupportSQLiteDatabase) -> Unit = Migration21
internal val MIGRATION_23_24: (SupportSQLiteDatabase) -> Unit = Migration22
internal val MIGRATION_24_25: (SupportSQLiteDatabase) -> Unit = Migration23
internal val MIGRATION_25_26: (SupportSQLiteDatabase) -> Unit = Migration24
internal val MIGRATION_26_27: (SupportSQLiteDatabase) -> Unit = Migration25
internal val MIGRATION_27_28: (SupportSQLiteDatabase) -> Unit = Migration26
internal val MIGRATION_28_29: (SupportSQLiteDatabase) -> Unit = Migration27
internal val MIGRATION_29_30: (SupportSQLiteDatabase) -> Unit = Migration28
internal val MIGRATION_30_31: (SupportSQLiteDatabase) -> Unit = Migration29
/**
 * From here the objects carry the StaticDatabaseMigration prefix again, still one below the start
 * version; for example, 31 to 32 runs StaticDatabaseMigration30.
 */
internal val MIGRATION_31_32: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration30
internal val MIGRATION_32_33: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration31
internal val MIGRATION_33_34: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration32
internal val MIGRATION_34_35: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration33
internal val MIGRATION_35_36: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration34
internal val MIGRATION_36_37: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration35
internal val MIGRATION_37_38: (SupportSQLiteDatabase) -> Unit = StaticDatabaseMigration36
