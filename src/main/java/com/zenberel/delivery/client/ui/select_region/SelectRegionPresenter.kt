/*
 * On first attach the presenter sets the title and country button and loads the region list. A tap
 * then runs one chain: set the region, reload the dependent data, look up the survey, and route
 * through leave(). The regions list is shared state that the tap handlers change in place before
 * redrawing it. The applying flag lets only one tap run at a time. Both chains observe on the main
 * thread, so every view call and state change happens there.
 */
package com.zenberel.delivery.client.ui.select_region

import app.logging.LogFacade
import app.resources.StringResIds
import io.reactivex.Completable
import io.reactivex.Single
import localization.StringProvider
import maintenance.MaintenanceProvider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import schedulers.SchedulerProvider

/**
 * The region picker. A tapped region is made current on the server, the data that depends on the
 * region (server and client config, tariffs, vehicle types) is loaded again, and then the screen
 * either closes or hands over to the onboarding: the survey when the server has one for a user who
 * is not signed in, else the onboarding slides until they were shown once.
 */
@Suppress("UNCHECKED_CAST")
class SelectRegionPresenter(
    private val shouldBlockNavigationBack: Boolean,
    private val shouldSkipOnboarding: Boolean,
    private val onboardingPreference: OnboardingShownPreference,
    private val strings: StringProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val countryProvider: CountryProvider2,
    private val regionsProvider: RegionRepository,
    private val appConfigProvider: AppConfigRepository,
    private val syveViaProvider: SyveViaRepository,
    private val vehicleTypeProvider: VehicleTypeRepository,
    private val surveyProvider: SurveyRepository,
    private val authProvider: AuthProviderContract,
    private val maintenanceProvider: MaintenanceProvider,
) : BaseMoxyPresenter<SelectRegionView>() {

    /**
     * Items the view was last given. Their positions are the indices sent to updateListItem, and
     * taps change the items in place.
     */
    private var regions: List<RegionViewModel> = emptyList()

    /** True while a tapped region is being applied; further taps are ignored until it ends. */
    private var applying = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.regionTitle))
        viewState.setCountryButtonText(countryProvider.currentCountry.countryNameLocal)
        loadRegions()
    }

    private fun loadRegions() {
        (regionsProvider.observeCurrentRegion() as Single<List<Region>>)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ list ->
                // Nothing is marked before the user has chosen a region once.
                val hasSelection = regionsProvider.hasCurrentRegion()
                regions = list.map { RegionViewModel(it, isSelected = hasSelection && it.current, isLoading = false) }
                viewState.displayRegions(regions)
            }, { e ->
                LogFacade.error(e) { "Failed to load regions" }
                // Shows the API error's text when there is one; regions stays as it was.
                viewState.showErrorMessage(errorText(e))
            })
            .addUntilDestroy()
    }

    fun onRegionClicked(item: RegionViewModel) {
        // Only one region is applied at a time. The flag is reset in both result callbacks, which
        // run on the main thread.
        if (applying) return
        applying = true
        item.isLoading = true
        // Redraws only the tapped row so its loader shows. The chain below sets the region and
        // then runs reloadRegionData. Only after that completes does Single.defer call
        // unfinishedSurvey, so the signed-in check and the survey request come after the reload.
        // An error in any step goes to the error callback.
        viewState.updateListItem(regions.indexOf(item))

        (regionsProvider.observeRegion(item.region.regionId) as Single<Region>)
            .flatMapCompletable { reloadRegionData() }
            .andThen(Single.defer { unfinishedSurvey() })
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ survey ->
                applying = false
                // Marks only the tapped item as selected, compared by identity, and clears every
                // loader. For example, with regions A, B and C and B tapped, only B ends up
                // selected.
                regions.forEach {
                    it.isSelected = it === item
                    it.isLoading = false
                }
                viewState.displayRegions(regions)
                // A non-null survey in the box leads to the survey onboarding. The box is needed
                // because an RxJava Single cannot emit null.
                leave(survey.value != null)
            }, { e ->
                LogFacade.error(e) { "Failed to change region" }
                // On failure only the tapped item's loader is cleared. Selection flags stay as
                // they were and the screen stays open, so the user can tap again.
                applying = false
                item.isLoading = false
                viewState.updateListItem(regions.indexOf(item))
                viewState.showErrorMessage(errorText(e))
            })
            .addUntilDestroy()
    }

    /**
     * Runs the four updates at once and completes when all have completed. The first failure fails
     * the whole merge. Their loaded values are dropped, since only completion matters.
     */
    private fun reloadRegionData(): Completable = Completable.mergeArray(
        appConfigProvider.serverResource.update().ignoreElement(),
        appConfigProvider.clientResource.update().ignoreElement(),
        syveViaProvider.update().ignoreElement(),
        vehicleTypeProvider.resource.update().ignoreElement()
    )

    /** The server's unfinished onboarding survey; none is asked when onboarding is skipped or the user is signed in. */
    private fun unfinishedSurvey(): Single<ValueBox<Survey?>> =
        if (shouldSkipOnboarding || authProvider.isAuthorized()) {
            Single.just(ValueBox(null))
        } else {
            surveyProvider.observeSurveyUpdates() as Single<ValueBox<Survey?>>
        }

    private fun leave(hasSurvey: Boolean) {
        // Shows at most one onboarding screen, and exit() follows in every case. Skipping comes
        // first, then a survey, then the slides if the preference still asks for them. For
        // example, with skipping off, no survey and slides already shown, the screen only exits.
        when {
            shouldSkipOnboarding -> Unit
            hasSurvey -> viewState.showOnboardingSurvey()
            onboardingPreference.needsOnboarding() -> viewState.showRegularOnboarding()
        }
        viewState.exit()
    }

    fun onBackPressed() {
        // The first choice of a region can't be left without picking one.
        if (!shouldBlockNavigationBack) {
            // With blocking on, back is ignored and only a successful region change closes the
            // screen.
            viewState.exit()
        }
    }

    /** The country button above the list. */
    fun onContinueClicked() {
        viewState.openCountrySelectionScreen()
    }

    private fun errorText(e: Throwable): String {
        // Takes the first API error's raw code, else the unknown-error code. A timeout that is not
        // an ApiException shows the unknown-error text, and so does an ApiException with an empty
        // error list.
        val code = (e as? ApiException)?.apiErrors?.firstOrNull()?.rawCode ?: ApiErrorType.UNKNOWN_ERROR.raw()
        return strings.getErrorMessage(code)
    }
}
