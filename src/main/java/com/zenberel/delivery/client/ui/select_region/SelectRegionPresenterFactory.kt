/*
 * Builds a SelectRegionPresenter from the fragment's two flags and the given repositories and
 * providers, passing each one to the constructor position it expects. No state is kept, and each
 * call creates a new presenter.
 */
package com.zenberel.delivery.client.ui.select_region

import maintenance.MaintenanceProvider
import localization.StringProvider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class SelectRegionPresenterFactory {

    /**
     * Reads shouldBlockNavigationBack and shouldSkipOnboarding from the fragment. Both are lazy
     * over requireArguments, so the fragment must already have its arguments, as newInstance sets
     * them, or this call throws.
     */
    fun createPresenter(
        fragment: SelectRegionFragment,
        regionsProvider: RegionRepository,
        countryProvider: CountryProvider2,
        appConfigProvider: AppConfigRepository,
        strings: StringProvider,
        syveViaProvider: SyveViaRepository,
        vehicleTypeProvider: VehicleTypeRepository,
        surveyProvider: SurveyRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        authProvider: AuthProviderContract,
        maintenanceProvider: MaintenanceProvider,
        onboardingControl: OnboardingShownPreference,
    ): SelectRegionPresenter = SelectRegionPresenter(
        fragment.shouldBlockNavigationBack,
        fragment.shouldSkipOnboarding,
        onboardingControl,
        strings,
        firebaseConfigProvider,
        countryProvider,
        regionsProvider,
        appConfigProvider,
        syveViaProvider,
        vehicleTypeProvider,
        surveyProvider,
        authProvider,
        maintenanceProvider,
    )
}
