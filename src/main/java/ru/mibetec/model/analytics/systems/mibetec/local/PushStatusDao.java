package ru.mibetec.model.analytics.systems.mibetec.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Push statuses waiting to be sent to the server, one row per push id.
 */
@Dao
public interface PushStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PushStatus status);

    @Delete
    void delete(PushStatus status);

    @Query("SELECT * FROM PushStatus")
    List<PushStatus> getAll();
}
