/*
 * Lookups go by source; insert overwrites, so the newest attribution from a source wins.
 */
package ru.mibetec.model.attribution.local

/** The attributions reported so far, at most one per source (table Attribution of attribution.db). */
interface AttributionDao {
    fun getAll(): List<Attribution>

    fun findBySource(source: AttributionSource): Attribution?

    /** Replaces the stored attribution of the same source. */
    fun insert(attribution: Attribution)
}
