/*
 * Row of tariff_details that keeps the form type and the availability id, keyed by a local_id that
 * Room generates.
 */
package syvevia

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.mibetec.base.model.order.OrderFormType

@Entity(tableName = "tariff_details")
data class RoomSyveVia(
    val formType: OrderFormType,
    val availability: String
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "local_id")
    var detailsId: Long = 0L
}
