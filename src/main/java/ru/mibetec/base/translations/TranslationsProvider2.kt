/*
 * Both members share one set of data: the resource loads and caches it, and translations reads
 * from that cache.
 */
package ru.mibetec.base.translations

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.translations.local.Translation

/** The server's translations of the app's strings. */
interface TranslationsProvider2 {

    val resource: NetworkResource<List<Translation>>

    /** The cached translations; waits for the first load of the cache. */
    val translations: List<Translation>
}
