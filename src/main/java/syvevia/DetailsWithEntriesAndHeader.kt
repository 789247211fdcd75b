/*
 * Loads one tariff_details row together with every entry and the header whose details_id matches
 * its local_id.
 */
package syvevia

import androidx.room.Embedded
import androidx.room.Relation

data class DetailsWithEntriesAndHeader(
    @Embedded
    val details: RoomSyveVia,

    @Relation(
        parentColumn = "local_id",
        entityColumn = "details_id"
    )
    val entries: List<EntryWithIcons>,

    @Relation(
        parentColumn = "local_id",
        entityColumn = "details_id"
    )
    val headerWithIcon: HeaderWithIcon?
)
