/*
 * Serves insurance templates from the network resource's cache and listens to the auth session
 * status from construction, resetting the resource on each emission so data loaded under one
 * session is cleared after a status change.
 */
package ru.mibetec.model.insurance_templates

import io.reactivex.Single
import app.logging.LogFacade
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.insurance_templates.local.InsuranceTemplatesNetworkResource

/**
 * Поставщик информации о шаблонах страхования
 */
class InsuranceTemplatesProvider(
  private val networkResource: NetworkResource<List<InsuranceTemplate>>,
  private val authProvider: AuthProviderContract
) : InsuranceTemplatesSource {
  init {
    // при каждом изменении статуса авторизации сбрасываем сетевой ресурс
    authProvider.sessionStatus.subscribe({
      (networkResource as InsuranceTemplatesNetworkResource).reset()
    }, {
      LogFacade.error(it) { "Failed to listen to auth status" }
    })
  }

  /**
   * If loadCache fails, the first item from saveToCache is used instead; missing data in either
   * case becomes an empty list.
   */
  private fun createTemplatesObservable(): Single<List<InsuranceTemplate>> {
    return networkResource.loadCache()
        .onErrorResumeNext {
          networkResource.saveToCache().firstOrError()
        }
        .map { it.data ?: emptyList() }
  }

  override fun observeTemplates(): Single<List<InsuranceTemplate>> {
    return createTemplatesObservable()
  }
}
