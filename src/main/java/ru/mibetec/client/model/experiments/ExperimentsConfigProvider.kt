package ru.mibetec.client.model.experiments

import app.logging.LogFacade
import io.reactivex.Completable
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.model.auth.AuthProviderContract

/**
 * Наливает конфиг данными из провайдера экспериментов
 */
class ExperimentsConfigProvider(
    private val experimentsProvider: ExperimentsStore,
    private val authProvider: AuthProviderContract
) : ExperimentsConfig {
    /**
     * Subscribes for this object's whole lifetime. The disposable is dropped, so the subscription
     * is never cancelled.
     */
    init {
        authProvider.sessionStatus
            .subscribe {
                val user = it.value
                // A null value skips the fetch. Only emissions that carry a user trigger one.
                if (user != null) {
                    fetchExperiments(user.userId, user.experiments)
                        .subscribe(
                            {},
                            { LogFacade.error(it) { "Failed to update experiments for user" } })
                }
            }.ignoreDisposable()
    }

    override fun fetchExperiments(userId: Long?, deviceModels: List<String>?): Completable {
        return experimentsProvider.fetchExperiments(userId, deviceModels)
    }

    override val source: String
        get() = experimentsProvider.getSegment("EXPERIMENT_INSURANCE_BY_TEMPLATE")?.toString() ?: ""

    /**
     * A missing segment counts as 0, so only segments above 1 enable it.
     */
    override val isEnabled: Boolean
        get() = (experimentsProvider.getSegment("EXPERIMENT_INSURANCE_BY_TEMPLATE") ?: 0) > 1
}
