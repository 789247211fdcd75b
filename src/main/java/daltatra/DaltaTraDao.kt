/*
 * Room DAO over the single stored volume discount row: it reads a row by id, writes a row, or
 * deletes all rows.
 */
package daltatra

import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord

/**
 * DAO of the user database over the DaltaTraStateRecord table (the stored volume discount state).
 * UserDatabase hands it out through daltaTraDao().
 */
interface DaltaTraDao {

    /**
     * Returns null when no row has that id.
     */
    fun load(id: Int): DaltaTraStateRecord?

    fun save(record: DaltaTraStateRecord)

    fun clear()
}
