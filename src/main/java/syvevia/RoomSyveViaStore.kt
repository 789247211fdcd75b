/*
 * Converts tariff details between the SyveVia domain model and five Room tables, and leaves the
 * actual queries and inserts to abstract methods that a subclass provides. saveSyveVia writes each
 * item as a details row, then its header and entries, passing the generated ids down as foreign
 * keys. loadSyveVia rebuilds the same items from the relation aggregates. saveSyveVia only appends
 * rows, so replacing stored data needs syncAll first.
 */
package syvevia

import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.local.SyveViaHeader
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.model.tariff_details.local.SyveViaEntry

abstract class RoomSyveViaStore {

    /**
     * Removes all stored tariff details.
     */
    fun syncAll() {
        clearDetails()
        clearEntries()
        clearEntryIcons()
        clearHeaders()
        clearIcons()
    }

    fun saveSyveVia(syveVia: List<SyveVia>) {
        syveVia.forEach { item ->
            val detailsId = insertDetails(RoomSyveVia(item.formType, item.availability.id))
            item.header?.let {
                // A header icon with a null type is not stored, so headerIconId stays null. On
                // load, such a header gets an icon with type null and badgeIndicated false,
                // whatever the badge flag was.
                val headerIconId = it.icon.type?.let { it1 ->
                    insertIcon(RoomSyveViaIcon(it1.id, it.icon.badgeIndicated))
                }
                insertHeader(
                    RoomSyveViaHeader(
                        it.primaryBadgeText,
                        it.secondaryBadgeText,
                        it.title,
                        it.subtitle,
                        it.primaryAmountText,
                        it.secondaryAmountText,
                        headerIconId,
                        detailsId
                    )
                )
            }
            item.entries.forEach { syveViaItem ->
                val entryId = insertEntry(RoomSyveViaEntry(syveViaItem.title, detailsId))
                // A null icons list stores nothing and loads back as an empty list. Each icon with
                // a non-null type gets its own new icon row plus a cross-reference, and icons with
                // a null type are dropped. So an entry with icons [null type, X] loads back with
                // only X.
                syveViaItem.icons?.forEach { syveViaIcon ->
                    syveViaIcon.type?.let {
                        val iconId = insertIcon(RoomSyveViaIcon(it.id, syveViaIcon.badgeIndicated))
                        insertEntryIcon(EntryIconCrossRef(entryId, iconId))
                    }
                }
            }
        }
    }

    fun loadSyveVia(): List<SyveVia> {
        // Each stored availability id must be one that fromId maps. Otherwise !! throws
        // NullPointerException and the whole load fails.
        return loadDetailsWithEntries().map { deWithEntry ->
            SyveVia.Availability.fromId(deWithEntry.details.availability)!!.let { availability ->
                SyveVia(
                    formType = deWithEntry.details.formType,
                    header = deWithEntry.headerWithIcon?.let { headerWithIcon ->
                        SyveViaHeader(
                            icon = SyveViaIcon(
                                type = headerWithIcon.icon?.let { SyveViaIcon.Type.fromId(it.iconName) },
                                badgeIndicated = headerWithIcon.icon?.badgeIndicated ?: false
                            ),
                            primaryBadgeText = headerWithIcon.header.primaryBadgeText,
                            secondaryBadgeText = headerWithIcon.header.secondaryBadgeText,
                            title = headerWithIcon.header.title,
                            subtitle = headerWithIcon.header.subtitle,
                            primaryAmountText = headerWithIcon.header.primaryAmountText,
                            secondaryAmountText = headerWithIcon.header.secondaryAmountText
                        )
                    },
                    entries = deWithEntry.entries.map { syveViaEntry ->
                        SyveViaEntry(
                            icons = syveViaEntry.icons.map { syveViaIcon ->
                                SyveViaIcon(
                                    type = SyveViaIcon.Type.fromId(syveViaIcon.iconName),
                                    badgeIndicated = syveViaIcon.badgeIndicated
                                )
                            },
                            title = syveViaEntry.entry.title
                        )
                    },
                    availability = availability
                )
            }
        }
    }

    abstract fun loadDetailsWithEntries(): List<DetailsWithEntriesAndHeader>

    protected abstract fun clearDetails()
    protected abstract fun clearHeaders()
    protected abstract fun clearEntries()
    protected abstract fun clearEntryIcons()
    protected abstract fun clearIcons()
    /**
     * Each insert hook returns the new row's local_id. saveSyveVia uses the ids of details,
     * entries and icons as foreign keys and ignores the one from insertHeader.
     */
    protected abstract fun insertDetails(details: RoomSyveVia): Long
    protected abstract fun insertHeader(header: RoomSyveViaHeader): Long
    protected abstract fun insertEntry(entry: RoomSyveViaEntry): Long
    abstract fun insertEntryIcon(entryIcon: EntryIconCrossRef)
    protected abstract fun insertIcon(icon: RoomSyveViaIcon): Long
}
