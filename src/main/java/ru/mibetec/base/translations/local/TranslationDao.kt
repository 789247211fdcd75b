/*
 * Room builds the implementation. Both calls run synchronously on the calling thread, and by
 * default Room rejects queries on the main thread.
 */
package ru.mibetec.base.translations.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The server translations kept in the Translation table, one row per code. */
@Dao
interface TranslationDao {

    @Query("SELECT * FROM Translation")
    fun getAll(): List<Translation>

    /** A translation whose code is stored already replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(translations: List<Translation>)
}
