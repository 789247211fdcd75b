package com.zenberel.delivery.client.ui.about

import localization.StringProvider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.region.RegionRepository

/**
 * The About presenter needs only the client config (document addresses) and the strings; the
 * other providers are accepted for the callers' sake.
 */
class AboutPresenterFactory {
    fun createPresenter(
        countryProvider: CountryProvider2,
        appConfigProvider: AppConfigRepository,
        translationsProvider: TranslationsProvider2,
        regionsProvider: RegionRepository,
        migrationPopupProvider: MigrationPopupRepository,
        strings: StringProvider
    ): AboutPresenter = AboutPresenter.create(appConfigProvider, strings)
}
