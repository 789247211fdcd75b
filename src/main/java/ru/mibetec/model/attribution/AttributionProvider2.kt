package ru.mibetec.model.attribution

import io.reactivex.Observable
import ru.mibetec.model.attribution.local.Attribution

/**
 * Where the client was installed from: the current attribution, its later changes, and sending it
 * to the server.
 */
interface AttributionProvider2 {

    /**
     * Each attribution that becomes current after a save.
     */
    val attributionUpdates: Observable<Attribution>

    /**
     * The attribution in force, null until the stored ones have been read.
     */
    var currentAttribution: Attribution?

    /**
     * Stores an attribution reported by a source; an organic one does not replace a stored one of
     * the same source.
     */
    fun saveAttribution(attribution: Attribution)

    /**
     * Asks for the attribution to be sent to the server.
     */
    fun onAttributionRequested()
}
