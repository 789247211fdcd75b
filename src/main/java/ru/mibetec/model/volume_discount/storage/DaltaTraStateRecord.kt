/*
 * Room entity: the primary key id takes SINGLE_ID for the one row, and the state stays a JSON
 * string.
 */
package ru.mibetec.model.volume_discount.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one row of the volume discount state: the server state JSON as it was received.
 */
@Entity
data class DaltaTraStateRecord(
    @PrimaryKey val id: Int,
    val daltaTraStateJson: String,
) {
    companion object {
        const val SINGLE_ID = 0
    }
}
