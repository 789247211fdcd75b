/*
 * Dagger factory for the region-selection presenter. The constructor and create() only store a
 * module and twelve raw providers. get() pulls one value from each provider in field order, casts
 * it to the matching parameter type and passes the twelve values through proxyProvidePresenter to
 * the module's createPresenter. proxyProvidePresenter rejects a null result with
 * NullPointerException and casts any other result to SelectRegionPresenter. Nothing is cached, so
 * each get() call queries every provider again.
 */
package com.zenberel.delivery.client.ui.select_region;

import localization.StringProvider;

import maintenance.MaintenanceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;
import ru.mibetec.model.tariff_details.SyveViaRepository;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

public final class SelectRegionPresenterFactory2 implements Factory<SelectRegionPresenter> {
    private final SelectRegionPresenterFactory module;

    /**
     * Supplies the SelectRegionFragment that createPresenter receives first; get() casts its
     * value, so a provider yielding another type fails there with ClassCastException.
     */
    private final Provider fragmentProvider;

    private final Provider regionProvider;

    private final Provider countryProvider;

    private final Provider appConfigProvider;

    /**
     * Its value is cast to StringProvider in get() and becomes createPresenter's fifth argument.
     */
    private final Provider sessionProvider;

    /**
     * Its value is cast to SyveViaRepository and becomes the sixth argument.
     */
    private final Provider tariffProvider;
    private final Provider vehicleTypeProvider;

    private final Provider surveyProvider;

    /**
     * Its value is cast to FirebaseConfigProviderContract and passed ninth.
     */
    private final Provider firebaseConfigProvider;

    private final Provider authProviderProvider;

    /**
     * Its value is cast to MaintenanceProvider in get() and passed as the maintenanceProvider
     * argument, eleventh of twelve.
     */
    private final Provider bridgeProvider;

    /**
     * Cast to OnboardingShownPreference and passed last.
     */
    private final Provider onboardingProvider;

    /**
     * Stores references only; none of the providers is called or checked for null here.
     */
    public SelectRegionPresenterFactory2(
            SelectRegionPresenterFactory module,
            Provider fragmentProvider,
            Provider regionProvider,
            Provider countryProvider,
            Provider appConfigProvider,
            Provider sessionProvider,
            Provider tariffProvider,
            Provider vehicleTypeProvider,
            Provider surveyProvider,
            Provider firebaseConfigProvider,
            Provider authProviderProvider,
            Provider bridgeProvider,
            Provider onboardingProvider) {
        this.module = module;

        this.fragmentProvider = fragmentProvider;

        this.regionProvider = regionProvider;

        this.countryProvider = countryProvider;

        this.appConfigProvider = appConfigProvider;

        this.sessionProvider = sessionProvider;

        this.tariffProvider = tariffProvider;

        this.vehicleTypeProvider = vehicleTypeProvider;

        this.surveyProvider = surveyProvider;

        this.firebaseConfigProvider = firebaseConfigProvider;

        this.authProviderProvider = authProviderProvider;

        this.bridgeProvider = bridgeProvider;

        this.onboardingProvider = onboardingProvider;
    }

    public static SelectRegionPresenterFactory2 create(
            SelectRegionPresenterFactory module,
            Provider fragmentProvider,
            Provider regionProvider,
            Provider countryProvider,
            Provider appConfigProvider,
            Provider sessionProvider,
            Provider tariffProvider,
            Provider vehicleTypeProvider,
            Provider surveyProvider,
            Provider firebaseConfigProvider,
            Provider authProviderProvider,
            Provider bridgeProvider,
            Provider onboardingProvider) {
        // Same as the constructor; a null provider is accepted here and fails only when get()
        // calls it.
        return new SelectRegionPresenterFactory2(
                module,
                fragmentProvider,
                regionProvider,
                countryProvider,
                appConfigProvider,
                sessionProvider,
                tariffProvider,
                vehicleTypeProvider,
                surveyProvider,
                firebaseConfigProvider,
                authProviderProvider,
                bridgeProvider,
                onboardingProvider);
    }

    /**
     * Lets code that already holds all twelve dependencies build the presenter without providers;
     * the module receives them in the same order, and a null return throws NullPointerException
     * from checkNotNullFromProvides.
     */
    public static SelectRegionPresenter proxyProvidePresenter(
            SelectRegionPresenterFactory module,
            SelectRegionFragment fragment,
            RegionRepository regionRepository,
            CountryProvider2 countryProvider,
            AppConfigRepository appConfigRepository,
            StringProvider sessionProvider,
            SyveViaRepository syveViaRepository,
            VehicleTypeRepository vehicleTypeRepository,
            SurveyRepository surveyRepository,
            FirebaseConfigProviderContract firebaseConfigProvider,
            AuthProviderContract authProvider,
            MaintenanceProvider maintenanceProvider,
            OnboardingShownPreference onboardingProvider) {
        // The cast to SelectRegionPresenter assumes createPresenter returns that type; a null is
        // rejected before the cast is reached.
        return (SelectRegionPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(
                fragment,
                regionRepository,
                countryProvider,
                appConfigRepository,
                sessionProvider,
                syveViaRepository,
                vehicleTypeRepository,
                surveyRepository,
                firebaseConfigProvider,
                authProvider,
                maintenanceProvider,
                onboardingProvider));
    }

    @Override
    public SelectRegionPresenter get() {
        // Each call invokes all twelve providers' get() in order and asks the module again, so two
        // calls can yield two presenters.
        return proxyProvidePresenter(
                module,
                (SelectRegionFragment) fragmentProvider.get(),
                (RegionRepository) regionProvider.get(),
                (CountryProvider2) countryProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (StringProvider) sessionProvider.get(),
                (SyveViaRepository) tariffProvider.get(),
                (VehicleTypeRepository) vehicleTypeProvider.get(),
                (SurveyRepository) surveyProvider.get(),
                (FirebaseConfigProviderContract) firebaseConfigProvider.get(),
                (AuthProviderContract) authProviderProvider.get(),
                (MaintenanceProvider) bridgeProvider.get(),
        (OnboardingShownPreference) onboardingProvider.get());
    }
}
