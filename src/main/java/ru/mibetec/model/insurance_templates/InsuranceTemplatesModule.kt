/*
 * Wires the insurance templates chain: createApi builds the API from the ApiFactory,
 * createNetworkResource combines it with the database, raw string reader and clock, and
 * createProvider wraps that resource with the auth provider. The resource given to createProvider
 * must be an InsuranceTemplatesNetworkResource, since the provider casts it on each session
 * change.
 */
package ru.mibetec.model.insurance_templates

import app.database.room.AppConfigNetworkSource
import localization.RawStringReader
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.insurance_templates.local.InsuranceTemplatesNetworkResource
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi
import time.Clock

class InsuranceTemplatesModule {
  fun createApi(apiBuilder: ApiFactory): InsuranceTemplatesApi {
    return apiBuilder.createApi(InsuranceTemplatesApi::class.java)
  }

  fun createProvider(
    authProvider: AuthProviderContract,
    networkResource: NetworkResource<List<InsuranceTemplate>>
  ): InsuranceTemplatesSource {
    return InsuranceTemplatesProvider(networkResource, authProvider)
  }

  fun createNetworkResource(
    api: InsuranceTemplatesApi,
    database: AppConfigNetworkSource,
    resources: RawStringReader,
    clock: Clock
  ): NetworkResource<List<InsuranceTemplate>> {
    return InsuranceTemplatesNetworkResource(api, database, resources, clock)
  }
}
