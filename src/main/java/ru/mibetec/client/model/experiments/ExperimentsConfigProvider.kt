/*
 * Keeps the experiment store in step with the signed-in user and reads one experiment segment from
 * it as a feature switch. On construction it subscribes to the session stream, and each emission
 * that carries a user starts a fetch. getSource and isEnabled read whatever the store holds when
 * they are called.
 */
package ru.mibetec.client.model.experiments

import app.logging.LogFacade
import experiments2.Experiment
import io.reactivex.Completable
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.model.auth.AuthProviderContract

/**
 * Наливает конфиг данными из провайдера экспериментов
 */
class ExperimentsConfigProvider(
    private val experimentsProvider: ExperimentsStore,
    private val authProvider: AuthProviderContract
) : ExperimentsProvider {
    init {
        authProvider.sessionStatus
            .subscribe {
                val user = it.value
                if (user != null) {
                    fetchExperiments(user.userId, user.experiments)
                        .subscribe(
                            {},
                            { LogFacade.error(it) { "Failed to update experiments for user" } })
                }
            }.ignoreDisposable()
    }

    override fun fetchExperiments(userId: Long?, experiments: List<Experiment>?): Completable {
        return experimentsProvider.fetchExperiments(userId, experiments)
    }

    override fun getSource(): String =
        experimentsProvider.getSegment("EXPERIMENT_INSURANCE_BY_TEMPLATE")?.toString() ?: ""

    /**
     * A missing segment counts as 0, so segment 2 gives true, while 1, 0 or no segment give false.
     */
    override fun isEnabled(): Boolean =
        (experimentsProvider.getSegment("EXPERIMENT_INSURANCE_BY_TEMPLATE") ?: 0) > 1
}
