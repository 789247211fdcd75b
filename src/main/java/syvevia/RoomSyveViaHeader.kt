/*
 * Row of tariff_details_headers that holds a header's badge, title, subtitle and amount texts. Its
 * details_id ties it to a details row, with cascading delete. Its icon_id is null when the header
 * has no icon, and otherwise holds an icon's local_id without any foreign key constraint.
 */
package syvevia

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "tariff_details_headers",
    foreignKeys = [
        ForeignKey(
            entity = RoomSyveVia::class,
            parentColumns = arrayOf("local_id"),
            childColumns = arrayOf("details_id"),
            onDelete = ForeignKey.CASCADE)
    ]
)
data class RoomSyveViaHeader(
    val primaryBadgeText: String?,
    val secondaryBadgeText: String?,
    val title: String,
    val subtitle: String,
    val primaryAmountText: String?,
    val secondaryAmountText: String?,

    @ColumnInfo(name = "icon_id", index = true)
    var headerIconId: Long?,

    @ColumnInfo(name = "details_id", index = true)
    var detailsId: Long
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    var id: Long = 0L
}
