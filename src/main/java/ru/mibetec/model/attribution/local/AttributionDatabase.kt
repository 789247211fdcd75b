/*
 * Creates the Room database that stores attributions and upgrades version 1 files to version 2.
 * buildDatabase registers the one migration returned by getMigration. That migration is a lambda
 * wrapped into a Room Migration by buildMigration. Its step deletes rows tagged APPSFLYER.
 */
package ru.mibetec.model.attribution.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.room.AppConfigNetworkSource
import app.database.room.RoomDaoProvider

abstract class AttributionDatabase : RoomDatabase() {

    abstract fun attributionDao(): AttributionDao

    inner class Wrapper: RoomDaoProvider(this@AttributionDatabase), AppConfigNetworkSource

    /**
     * Created once per database instance; because Wrapper is inner, it is bound to this database.
     */
    val wrapper = Wrapper()

    companion object {

        fun buildDatabase(context: Context, databaseName: String): AttributionDatabase {
            return Room
                .databaseBuilder(context, AttributionDatabase::class.java, databaseName)
                .addMigrations(getMigration())
                .build()
        }

        fun getMigration(): Migration {
            return MIGRATION_1_2
        }

        // The literal is compared with the stored text; AttributionSource has no APPSFLYER
        // constant, so these rows have no matching enum value.
        private val MIGRATION_1_2: Migration = buildMigration(1, 2) { database ->
            // Removes attributions that came from the AppsFlyer source
            database.execSQL("DELETE FROM Attribution WHERE attributionSource = 'APPSFLYER'")
        }

        // Adapts a plain lambda into a Room Migration covering the given start and end versions.
        private fun buildMigration(
            startVersion: Int,
            endVersion: Int,
            migration: ((database: SupportSQLiteDatabase) -> Unit)
        ): Migration {
            return object : Migration(startVersion, endVersion) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    migration(database)
                }
            }
        }

    }

}
