/*
 * Assembles an OnboardingPresenter from the supplied strings, country provider, application
 * restarter and cache manager, inserting the AppDependencies object as the second constructor
 * argument; each call builds a new presenter, and the argument order must match that constructor.
 */
package ru.mibetec.client.ui.onboarding

import cache.CacheManager
import app.AppDependencies
import localization.StringProvider
import app.ui.FragmentRouterResolver
import app.ApplicationRestarter
import ru.mibetec.base.model.country.CountryProvider

class OnboardingPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
            strings: StringProvider,
            countryProvider: CountryProvider,
            applicationRestarter: ApplicationRestarter,
            cacheManager: CacheManager
    ): OnboardingPresenter {
        return OnboardingPresenter(
                strings,
                AppDependencies,
                countryProvider,
                applicationRestarter,
                cacheManager
        )
    }
}
