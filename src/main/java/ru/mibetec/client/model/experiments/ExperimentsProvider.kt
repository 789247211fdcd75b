/*
 * Holds the latest fetched experiments in memory, keyed by code, and answers segment lookups from
 * that map.
 */
package ru.mibetec.client.model.experiments

import io.reactivex.Completable
import experiments2.Experiment
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource

class ExperimentsStoreProvider(
    private val experimentsNetworkResource: ExperimentsNetworkResource
) : ExperimentsStore {
    // Fetched experiments keyed by their code
    private val experiments = mutableMapOf<String, Experiment>()

    override fun getSegment(code: String): Int? {
        return experiments[code]?.segment
    }

    override fun fetchExperiments(userId: Long?, deviceModels: List<Experiment>?): Completable {
        return experimentsNetworkResource.update()
            .doOnSuccess {
                // Entries merge by code: a returned code overwrites its old entry, codes that were
                // not returned stay, and null data leaves the map untouched.
                it.data?.forEach { e -> experiments[e.code] = e }
            }
            .ignoreElement()
    }
}
