/*
 * Builds the internal analytics provider by passing the network factory, attribution source,
 * database, clock and config repository straight through to MibetecAnalyticsProvider. The provider
 * gets only the "analytics_model" section of the given storage, so everything it saves lives under
 * that section.
 */
package ru.mibetec.model.analytics.systems.mibetec

import com.talledor.base.jsonstorage.JsonStorage2
import app.database.room.AttributionProvider
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionProvider2
import time.Clock

class InternalAnalyticsProviderFactory {

    /**
     * The result is typed as MibetecAnalytics, so callers see only that interface and not the
     * concrete provider.
     */
    fun createProvider(apiBuilder: ApiFactory,
                       attributionProvider: AttributionProvider2,
                       database: AttributionProvider,
                       clock: Clock,
                       appConfigProvider: AppConfigRepository,
                       storage: JsonStorage2): MibetecAnalytics =
            MibetecAnalyticsProvider(apiBuilder,
                    attributionProvider,
                    database,
                    clock,
                    storage.getSection("analytics_model"),
                    appConfigProvider)
}
