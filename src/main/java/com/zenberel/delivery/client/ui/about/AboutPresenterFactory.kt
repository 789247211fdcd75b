package com.zenberel.delivery.client.ui.about

import localization.StringProvider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.region.RegionRepository
import app.AppDependencies

/**
 * Most dependencies come from the caller; only the app info provider is taken from
 * AppDependencies.
 */
class AboutPresenterFactory {
    fun createPresenter(
        countryProvider: CountryProvider2,
        appConfigProvider: AppConfigRepository,
        translationsProvider: TranslationsProvider2,
        regionsProvider: RegionRepository,
        migrationPopupProvider: MigrationPopupRepository,
        strings: StringProvider
    ): AboutPresenter {
        // Argument order must match AboutPresenter's constructor, since the repositories are
        // passed by position.
        return AboutPresenter(
            AppDependencies.appInfoProvider(),
            countryProvider,
            appConfigProvider,
            translationsProvider,
            regionsProvider,
            migrationPopupProvider,
            strings
        )
    }
}
