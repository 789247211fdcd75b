/*
 * Pairs one entry row with all icons linked to it through EntryIconCrossRef rows, whose entryId
 * and iconId match the local_id columns.
 */
package syvevia

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class EntryWithIcons(
    @Embedded
    val entry: RoomSyveViaEntry,

    @Relation(
        parentColumn = "local_id",
        entityColumn = "local_id",
        associateBy = Junction(
            EntryIconCrossRef::class,
            parentColumn = "entryId",
            entityColumn = "iconId"
        )
    )
    val icons: List<RoomSyveViaIcon>
)
