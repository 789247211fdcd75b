/*
 * Row of tariff_details_icons that stores an icon name and a badge flag under a generated
 * local_id.
 */
package syvevia

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tariff_details_icons")
data class RoomSyveViaIcon(
    val iconName: String,
    val badgeIndicated: Boolean
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    var id: Long = 0L
}
