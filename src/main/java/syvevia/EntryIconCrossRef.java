package syvevia;

/**
 * Intermediate cross-reference entity to connect Entries and Icons
 * in a many-to-many relationship.
 */
final public class EntryIconCrossRef {

    /**
     * Both ids are fixed at construction, so a cross-reference row is immutable once built.
     */
    private final long entryId;
    private final long iconId;

    public EntryIconCrossRef(long entryId, long iconId) {
        this.entryId = entryId;
        this.iconId = iconId;
    }

    /**
     * Written to the `entryId` column of `RoomEntryIconCrossRef`.
     */
    public final long getEntryId() {
        return this.entryId;
    }

    public final long getIconId() {
        return this.iconId;
    }
}
