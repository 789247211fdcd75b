/*
 * Pairs a header row with the icon whose local_id equals its icon_id, or null if none matches.
 */
package syvevia

import androidx.room.Embedded
import androidx.room.Relation

data class HeaderWithIcon(
    @Embedded
    val header: RoomSyveViaHeader,

    @Relation(
        parentColumn = "icon_id",
        entityColumn = "local_id"
    )
    val icon: RoomSyveViaIcon?
)
