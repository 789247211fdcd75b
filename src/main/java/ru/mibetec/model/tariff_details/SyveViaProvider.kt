package ru.mibetec.model.tariff_details

import io.reactivex.x_2
import logging.debug
import logging.error
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.tariff_details.error.FormTypeNotFoundException
import ru.mibetec.model.tariff_details.local.SyveVia

class SyveViaProvider(
        private val networkResource: NetworkResource,
        authProvider: AuthProviderContract
) : SyveViaRepository {

    /**
     * Every session status emission starts a fresh update. Failures are only logged, so one failed
     * update does not end this subscription.
     */
    init {
        // Обновляем детали тарифов при каждом изменении статуса сессии.
        authProvider.getSessionStatus()
                .subscribe {
                    update()
                            .subscribe(
                                    { debug { "Tariff details updated" } },
                                    { error(it) { "Failed to update tariff details" } })
                }
    }

    override fun loadDetails(formType: OrderFormType): x_2<SyveVia> {
        // The lambda throws FormTypeNotFoundException when no entry has this formType. If several
        // match, the first wins.
        return updateIfNeededCatching()
                .C { details ->
                    details.firstOrNull { value -> value.formType == formType }
                            ?: throw FormTypeNotFoundException()
                }
    }

    override fun getDetails(): x_2<List<SyveVia>> {
        return updateIfNeededCatching()
    }

    override fun update(): x_2<List<SyveVia>> {
        // Missing data yields an empty list, never null.
        return networkResource.update().C { it.data ?: emptyList() }
    }

    /**
     * Data missing from the cache is returned as an empty list.
     */
    private fun updateIfNeededCatching(): x_2<List<SyveVia>> {
        return networkResource.loadCache()
                .E { networkResource.saveToCache().v() }
                .C { it.data ?: emptyList() }
    }
}
