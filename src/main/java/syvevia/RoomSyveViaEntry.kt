/*
 * Row of tariff_details_entries that holds one entry title and its parent's local_id in the
 * indexed details_id column. Deleting the parent details row deletes its entries too.
 */
package syvevia

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "tariff_details_entries",
    foreignKeys = [
        ForeignKey(
            entity = RoomSyveVia::class,
            parentColumns = arrayOf("local_id"),
            childColumns = arrayOf("details_id"),
            onDelete = ForeignKey.CASCADE)
    ]
)
data class RoomSyveViaEntry(
    val title: String,

    @ColumnInfo(name = "details_id", index = true)
    val detailsId: Long
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    var id: Long = 0L
}
