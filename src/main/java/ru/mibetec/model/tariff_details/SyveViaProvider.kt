/*
 * Serves tariff details that are read through a NetworkResource. The cache is tried first, and on
 * any error the data is fetched through saveToCache. Every session status change triggers a
 * network update whose result is only logged. Null data becomes an empty list, so callers get
 * errors only from the resource or when a form type is missing.
 */
package ru.mibetec.model.tariff_details

import io.reactivex.Single
import app.logging.LogFacade.debug
import app.logging.LogFacade.error
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.tariff_details.error.FormTypeNotFoundException
import ru.mibetec.model.tariff_details.local.SyveVia

class SyveViaProvider(
        private val networkResource: NetworkResource<List<SyveVia>>,
        authProvider: AuthProviderContract
) : SyveViaRepository {

    /**
     * Runs on construction; each emission of sessionStatus starts a fresh update, and failures are
     * logged, not rethrown.
     */
    init {
        // Обновляем детали тарифов при каждом изменении статуса сессии.
        authProvider.sessionStatus
                .subscribe {
                    update()
                            .subscribe(
                                    { debug { "Tariff details updated" } },
                                    { error(it) { "Failed to update tariff details" } })
                }
    }

    /**
     * Picks the first entry whose formType matches; an exception thrown inside map reaches the
     * subscriber as a Single error.
     */
    override fun getDetailsForOrderForm(formType: OrderFormType): Single<SyveVia> {
        return updateIfNeededCatching()
                .map { details ->
                    details.firstOrNull { value -> value.formType == formType }
                            ?: throw FormTypeNotFoundException()
                }
    }

    override fun getDetails(): Single<List<SyveVia>> {
        return updateIfNeededCatching()
    }

    override fun update(): Single<List<SyveVia>> {
        return networkResource.update().map { it.data ?: emptyList() }
    }

    /**
     * Any loadCache error switches to saveToCache's first emission; firstOrError fails if that
     * stream completes without emitting.
     */
    private fun updateIfNeededCatching(): Single<List<SyveVia>> {
        return networkResource.loadCache()
                .onErrorResumeNext { networkResource.saveToCache().firstOrError() }
                .map { it.data ?: emptyList() }
    }
}
