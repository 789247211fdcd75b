/*
 * Runs an address-picking screen that combines a map pin, text search with suggestions, recent and
 * address-book entries, and entrance, floor, apartment and instruction fields. View events change
 * uiMode and the shared fields (currentText, currentLocation, selectionType and the detail
 * values), and they start Rx requests for geocoding, reverse geocoding, device location and
 * suggestions, whose results update the view on the main thread. The geocode, reverse-geocode and
 * location requests each add one to pendingRequestCount on subscribe and take it off on success or
 * error, and the setter keeps the confirm button in step with that count. Search output is an
 * immutable SearchResults snapshot that is replaced by copy and re-rendered through
 * setSearchResults. onFirstViewAttach must run first to set labels, load client addresses and
 * apply the initial state, and onDoneClickedSubmit later reads the accumulated fields.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import addressbook.ClientAddress
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.ClientAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.ClientAddressesViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo.AddressSourceLogoViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results.NoResultsViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.RecentAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion.AddressSuggestionViewItem
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import loading.LoadingViewItem
import app.logging.logError
import androidx.core.math.MathUtils
import org.joda.time.Duration
import permissions.CallerTypeProvider
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.address_book.AddressBookSource
import ru.mibetec.model.address_suggestion.AddressSuggestionSource
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.analytics.events.AddressSuggestionEvents
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.local.AddressSelectionMode
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.geocoder.error.AddressTooShortException
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.region.RegionRepository
import schedulers.SchedulerProvider
import address.AddressSuggestion
import address.AddressSuggestionsResult
import localization.StringProvider
import apierror.ApiErrorFormatter
import java.util.concurrent.TimeUnit

class AddressSelectionPresenter(
    private val appConfigProvider: AppConfigRepository,
    private val initialAddress: String?,
    private val initialAddressLocation: GeoLocation?,
    private val initialEntranceNumber: String?,
    private val initialFloorNumber: String?,
    private val initialApartmentNumberAvailable: Boolean?,
    private val initialApartmentNumber: String?,
    private val initialInvisibleMileNavigationInstructions: String?,
    private val focusNavigationInstructionsOnOpen: Boolean,
    private val addressPosition: Int,
    private val useContext: AddressSuggestionEvents.UseContext,
    private val initialMode: AddressSelectionMode,
    private val strings: StringProvider,
    private val recentAddressList: List<RecentAddress>,
    private val addressBookProvider: AddressBookSource,
    private val locationProvider: LocationProvider,
    private val geocoderProvider: GeocoderProvider2,
    private val addressSuggestionsProvider: AddressSuggestionSource,
    private val locationPermissionProvider: CallerTypeProvider,
    private val regionsProvider: RegionRepository,
    private val isAuthorized: Boolean,
    private val analytics: AddressSuggestionAnalytics,
    private val formFillingId: String
) : BaseMvpPresenter<AddressSelectionView>() {

    /**
     * Last suggestion the user tapped. A second tap on the same suggestion counts as confirmation,
     * and the GEO_SUGGESTION submit path reads it with !!.
     */
    private var selectedSuggestion: AddressSuggestion? = null

    /**
     * isFinalAddressDetectionAvailable from the latest suggestion result, null until the first
     * result arrives. A true value lets a suggestion be applied directly; a false value shows the
     * done button in text search.
     */
    private var suggestionsFlag: Boolean? = null

    /**
     * Text of the forward geocode in flight; onMapFocused compares against it so the same text is
     * not geocoded twice.
     */
    private var pendingGeocodeText: String? = null

    /**
     * Text in the search input that has not yet been applied to currentText; null means the input
     * shows currentText.
     */
    private var selectedText: String? = null

    /**
     * Coordinates that match currentText; null means they are unknown, so focusing the map
     * geocodes the text.
     */
    private var currentLocation: GeoLocation? = null

    /**
     * True between onMapPinStopped and onDebouncedMapEnd; each of the two returns early if called
     * again in the same phase.
     */
    private var mapDragging = false

    /**
     * Set when a move starts during a drag, so that the next onMapMoved reverse geocodes the new
     * map center.
     */
    private var pendingMapMove = false

    /**
     * Read with !! on submit to supply the contact phone and person for RECENT_ADDRESS.
     */
    private var selectedRecentAddress: RecentAddress? = null

    /**
     * Read with !! on submit to supply the contact phone for ADDRESS_BOOK.
     */
    private var selectedClientAddress: ClientAddress? = null

    /**
     * Mirrors the last value passed to setConfirmButtonState.
     */
    private var locationButtonEnabled = false

    /**
     * Delayed reverse geocode after a drag; it is disposed when a new drag move starts, so only
     * the last center is resolved.
     */
    private var mapPinDisposable: Disposable? = null

    /**
     * Timer that returns the bottom panel to the middle after a drag ends; it is disposed by a new
     * drag or by map open or close.
     */
    private var debounceDisposable: Disposable? = null

    /**
     * Set after location permission is granted, so that the first location fix also moves the
     * panel to the middle.
     */
    private var locationUpdatePending = false

    /**
     * True from onMapOpening until onMapOpened, onMapClosed or the debounce timer fires.
     */
    private var mapOpenRequested = false

    /**
     * Decided in onMapPinStopped; tells onDebouncedMapEnd whether to schedule the panel's return.
     */
    private var resumeMapAfterDebounce = false

    /**
     * Last fade value computed by applyFadeProgress, null before the first call. A drop in this
     * value hides the keyboard, and updateProgressIndicator reapplies it.
     */
    private var lastFadeProgress: Float? = null

    // Recent addresses with the same address and contact phone are shown only once
    private var searchResults = SearchResults(
        recentAddresses = recentAddressList.distinctBy { it.address to it.phone },
        strings = strings
    )

    /**
     * Source of the latest suggestions; it is passed on submit for geo suggestions.
     */
    private var suggestionsSource = AddressSuggestionsSource.UNKNOWN

    /**
     * Address text that is applied and submitted; it differs from selectedText until that text is
     * confirmed.
     */
    private var currentText = ""

    private var entranceNumber = ""

    private var floorNumber = ""

    private var apartmentNumberAvailable = initialApartmentNumberAvailable

    /**
     * Holds the apartment number text that is submitted.
     */
    private var corpus = ""

    /**
     * Holds an address-book entry's note (empty otherwise); map moves clear it, and it is passed
     * on submit.
     */
    private var selectedAddress = ""

    private var navigationInstructions = ""

    /**
     * Geocode, reverse-geocode and location subscriptions; cancelSearch and onDestroy clear them
     * together.
     */
    private val geocodeDisposables = CompositeDisposable()

    /**
     * Suggestion timers and requests; each new query clears them, so only the latest text's
     * results reach the list.
     */
    private val searchDisposables = CompositeDisposable()

    /**
     * How the current address was obtained; it decides the submit payload and which analytics
     * event fires.
     */
    private var selectionType = AddressSelectionType.MAP_PIN

    // False while the map is being moved
    private var autoCenteringEnabled = true

    /**
     * Default input hint, restored when a pin lookup fails or is cancelled.
     */
    private val currentLocationHint = strings.getString(StringResIds.currentLocationHint)

    /**
     * Hint shown while the address for the pin is being looked up.
     */
    private val mapPinHint = strings.getString(StringResIds.mapPinHint)

    /**
     * Every change re-evaluates the confirm button. For example, a geocode subscribes (0→1, button
     * disabled), then succeeds (1→0, button enabled unless the pin is MOVING).
     */
    private var pendingRequestCount = 0
        set(value) {
            field = value
            applyMapPinOffset()
        }

    /**
     * Kept here as well as in the view, so that applyMapPinOffset can read the pin's current
     * state.
     */
    private var mapPinState = MapPinState.IDLE

    /**
     * Starting mode follows initialMode; applyInitialState may change it to DETAILS_INPUT.
     */
    private var uiMode = when (initialMode) {
        AddressSelectionMode.MAP -> UiMode.MAP
        AddressSelectionMode.TEXT_SEARCH -> UiMode.TEXT_SEARCH
    }

    /**
     * Lets the first map focus after opening in text-search mode try the current location once
     * when the text is empty.
     */
    private var initialTextSearchPending = true

    /**
     * Clearing disposes the requests in flight, so the decrements in their callbacks never run;
     * resetting to 0 keeps the button from staying disabled. Dispose hooks also clear
     * pendingGeocodeText and restore the hint.
     */
    private fun cancelSearch() {
        geocodeDisposables.clear()
        pendingRequestCount = 0
    }

    /**
     * True when FUSED_ADDRESS_PICKER is not granted; callers pass it as showEmptyState, so the
     * permission request appears only in that case.
     */
    private fun isFusedAddressPickerUnavailable() =
        !locationPermissionProvider.isGranted(CallerType.FUSED_ADDRESS_PICKER)

    /**
     * Called only through applyMapPinOffset.
     */
    private fun updateLocationButton(enabled: Boolean) {
        locationButtonEnabled = enabled
        viewState.setConfirmButtonState(enabled)
    }

    /**
     * Starts at most one of two branches, chosen by length. With minLength 3, "ab" shows the
     * too-short notice (after 700 ms when typing) and "abc" requests suggestions (after 300 ms
     * when typing). With minLength of 1 or more, an empty string starts neither branch. Clearing
     * searchDisposables first cancels the timer from the previous keystroke, which debounces
     * typing.
     */
    private fun initiateTextSearch(text: String, delayed: Boolean) {
        searchDisposables.clear()

        // Letters needed before geo suggestions start (server setting, mapped with its default).
        val minLength = appConfigProvider.getServerLocal().minAddressLenghtForGeocode

        // The longer delay keeps the too-short notice from flashing while the user is still
        // typing.
        if (text.length in 1..<minLength) {
            Single.timer(if (delayed) 700L else 0L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { _ ->
                    setSearchResults(
                        searchResults.copy(
                            isSearchStringTooShort = true,
                            minSearchStringLength = minLength
                        )
                    )
                }
                .addTo(searchDisposables)
        }

        // Timer and request run on io, and results come back on the main thread.
        if (text.length >= minLength) {
            Single.timer(if (delayed) 300L else 0L, TimeUnit.MILLISECONDS)
                .subscribeOn(SchedulerProvider.io())
                .flatMap { addressSuggestionsProvider.suggestAddresses(text, formFillingId) }
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe {
                    // The loading row appears as soon as the chain is subscribed, before the timer
                    // fires.
                    setSearchResults(searchResults.copy(isLoadingSuggestions = true))
                }
                .subscribe({ result ->
                    suggestionsFlag = result.isFinalAddressDetectionAvailable
                    suggestionsSource = result.source
                    // The done button shows only in text search, and only when final-address
                    // detection is reported unavailable.
                    if (suggestionsFlag == false && uiMode == UiMode.TEXT_SEARCH) {
                        viewState.setDoneButtonAlpha(1.0f, true)
                    } else {
                        viewState.setDoneButtonAlpha(0.0f, false)
                    }
                    setSearchResults(
                        searchResults.copy(
                            isLoadingSuggestions = false,
                            suggestionsResult = result
                        )
                    )
                    // Errors are hidden only when the result actually has suggestions.
                    if (result.suggestions.isNotEmpty()) {
                        viewState.hideErrors()
                    }
                    if (uiMode == UiMode.TEXT_SEARCH) {
                        analytics.onSuggestionsLoaded(result.requestAddress, result.suggestions.size)
                    }
                }, { error ->
                    setSearchResults(
                        searchResults.copy(
                            isLoadingSuggestions = false,
                            suggestionsResult = null
                        )
                    )
                    // A suggestion error other than an ApiException shows its own message.
                    val addressError = (error as? ApiException)?.apiErrors
                        ?.map { ApiErrorFormatter.format(it, strings) }
                        ?.joinToString(", ") ?: error.message.orEmpty()
                    // Errors from ApiException are formatted and joined with ", ".
                    viewState.showAdditionalError(addressError)
                })
                .addTo(searchDisposables)
        }
    }

    /**
     * Single path for search updates; the whole list is re-rendered from the new snapshot each
     * time.
     */
    private fun setSearchResults(value: SearchResults) {
        searchResults = value
        viewState.showSuggestions(value.items)
    }

    /**
     * Prefers the initial location at zoom 17. If there is none, it uses the region's center and
     * zoom, but only when all three values are present. Otherwise the map stays where it is. The
     * pin goes IDLE in every case.
     */
    private fun showInitialMapPosition() {
        if (initialAddressLocation != null) {
            viewState.moveMapTo(initialAddressLocation.latitude, initialAddressLocation.longitude, 17.0f, false)
        } else if (regionsProvider.getCurrentRegion().mapCenterLat != null &&
            regionsProvider.getCurrentRegion().mapCenterLng != null &&
            regionsProvider.getCurrentRegion().initialZoom != null) {
            viewState.moveMapTo(
                regionsProvider.getCurrentRegion().mapCenterLat!!,
                regionsProvider.getCurrentRegion().mapCenterLng!!,
                regionsProvider.getCurrentRegion().initialZoom!!.toFloat(),
                false
            )
        }
        setMapPinState(MapPinState.IDLE)
    }

    /**
     * Copies the initial values into the fields and the view, then picks the opening layout. The
     * confirm button is synced last, after any requests started here.
     */
    private fun applyInitialState() {
        currentText = initialAddress ?: ""
        viewState.setAddressText(currentText)

        currentLocation = initialAddressLocation
        showInitialMapPosition()

        entranceNumber = initialEntranceNumber ?: ""
        viewState.setEntrance(entranceNumber)

        floorNumber = initialFloorNumber ?: ""
        viewState.setFloor(floorNumber)

        corpus = initialApartmentNumber ?: ""
        viewState.setApartment(corpus)

        navigationInstructions = initialInvisibleMileNavigationInstructions ?: ""
        viewState.setInvisibleMileNavigationInstructions(navigationInstructions)

        apartmentNumberAvailable?.let {
            viewState.setApartmentNumberAbsent(!it)
        }

        // Focusing the navigation instructions takes precedence over initialMode.
        if (focusNavigationInstructionsOnOpen) {
            uiMode = UiMode.DETAILS_INPUT
            applyFadeProgress(1.0f)
            viewState.expandBottomPanel(false)
            viewState.focusInvisibleMileNavigationInstructionsInput()
        } else {
            when (initialMode) {
                AddressSelectionMode.MAP -> {
                    applyFadeProgress(0.0f)
                    viewState.moveBottomPanelToMiddle(false)
                    // Map mode without coordinates either geocodes the initial text (recorded as
                    // MANUAL_INPUT) or falls back to the current location.
                    if (initialAddressLocation == null) {
                        if (!initialAddress.isNullOrBlank()) {
                            setMapToAddress(initialAddress)
                            selectionType = AddressSelectionType.MANUAL_INPUT
                        } else {
                            showMapPinOrEmpty(isFusedAddressPickerUnavailable())
                        }
                    }
                }

                AddressSelectionMode.TEXT_SEARCH -> {
                    applyFadeProgress(1.0f)
                    viewState.expandBottomPanel(false)
                    viewState.focusAddressInput()
                    // Text mode centers the map on the user without resolving an address, then
                    // searches the initial text with no delay.
                    recenterMapToCurrentPosition()
                    publishSearchQuery(currentText)
                    initiateTextSearch(currentText, false)
                }
            }
        }
        applyMapPinOffset()
    }

    private fun setMapPinState(state: MapPinState) {
        mapPinState = state
        viewState.setMapPinState(state)
    }

    /**
     * A placeId takes priority over the address text. When both are null, the error is recorded
     * and the method returns before subscribing, so pendingRequestCount is left unchanged.
     */
    private fun setMapToAddress(address: String? = null, placeId: String? = null) {
        pendingGeocodeText = address
        val geocodeRequest = placeId?.let {
            geocoderProvider.geocodeByPlaceId(it, formFillingId)
        } ?: address?.let {
            geocoderProvider.geocode(it, formFillingId)
        } ?: run {
            CrashReporter.recordError(RuntimeException("No address or place id supplied"))
            return
        }
        geocodeRequest
            .subscribeOn(SchedulerProvider.io())
            .doOnSubscribe { pendingRequestCount++ }
            .observeOn(SchedulerProvider.mainThread())
            .doOnDispose {
                // Runs when geocodeDisposables is cleared, so a cancelled geocode does not block
                // geocoding the same text later.
                pendingGeocodeText = null
            }
            .subscribe({ result ->
                currentLocation = GeoLocation(result.latitude, result.longitude)
                viewState.moveMapTo(result.latitude, result.longitude, 17.0f, false)
                viewState.hideDetailsError()
                viewState.hideErrors()
                pendingRequestCount--
            }, { error: Throwable ->
                if (uiMode == UiMode.MAP) {
                    if (error is AddressTooShortException) {
                        viewState.showError(strings.getString(StringResIds.addressTooShortError))
                    } else {
                        val e = error as? ApiException

                        val errorTitle = e?.apiErrors
                            ?.map { ApiErrorFormatter.format(it, strings) }
                            ?.joinToString(", ") ?: error.message.orEmpty()

                        // No match or a failure to fetch coordinates goes to the details error
                        // slot; any other error is shown as a general error.
                        val nonCriticalError = e?.apiErrors?.firstOrNull {
                            it.type == ApiErrorType.NO_LOCATION_MATCHES_ADDRESS || it.type == ApiErrorType.FETCH_COORDINATES_ERROR
                        }
                        if (nonCriticalError != null)
                            viewState.showDetailsError(errorTitle)
                        else
                            viewState.showError(errorTitle)
                    }
                }
                setMapPinState(MapPinState.ERROR)
                pendingRequestCount--
            })
            .addTo(geocodeDisposables)
    }

    /**
     * Moves the map to the device location and then reverse geocodes it. That lookup adds its own
     * count before this one is taken off, so the confirm button stays disabled until both finish.
     */
    private fun setMapToCurrentPosition() {
        locationProvider.observeLocation()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                pendingRequestCount++
                viewState.setAddressInputHint(mapPinHint)
            }
            .subscribe({ location: GeoLocation ->
                viewState.moveMapTo(location.latitude, location.longitude, 17.0f, false)
                selectionType = AddressSelectionType.MAP_PIN
                setAddressForCoordinates(location.latitude, location.longitude)
                // The panel moves only for the fix that follows a permission grant.
                if (locationUpdatePending) {
                    viewState.moveBottomPanelToMiddle(true)
                }
                locationUpdatePending = false
                viewState.hideDetailsError()
                viewState.hideErrors()
                pendingRequestCount--
            }, { error: Throwable ->
                viewState.setAddressInputHint(currentLocationHint)
                if (uiMode == UiMode.MAP) {
                    val e = error as ApiException
                    val errorTitle = e.apiErrors
                        .map { ApiErrorFormatter.format(it, strings) }.joinToString(", ")

                    // CURRENT_LOCATION_ERROR goes to the details slot; other errors are shown as
                    // general errors.
                    val nonCriticalError =
                        e.apiErrors.firstOrNull { it.type == ApiErrorType.CURRENT_LOCATION_ERROR }
                    if (nonCriticalError != null)
                        viewState.showDetailsError(errorTitle)
                    else
                        viewState.showError(errorTitle)
                }
                locationUpdatePending = false
                setMapPinState(MapPinState.ERROR)
                pendingRequestCount--
            })
            .addTo(geocodeDisposables)
    }

    /**
     * Shared by onMapOpening and onMapOpened. It geocodes currentText only when there are no
     * coordinates for it and that same text is not already being geocoded.
     */
    private fun onMapFocused() {
        uiMode = UiMode.MAP
        viewState.setAddressText(currentText)
        if (currentText.isNotEmpty() && currentText != pendingGeocodeText && currentLocation == null) {
            setMapToAddress(currentText)
        }
        // Runs once per screen, and only for screens that opened in text search.
        if (initialMode == AddressSelectionMode.TEXT_SEARCH && initialTextSearchPending) {
            initialTextSearchPending = false
            if (currentText.isEmpty()) {
                showMapPinOrEmpty(isFusedAddressPickerUnavailable())
            }
        }
    }

    private fun hideKeyboardAndShowMap() {
        viewState.hideKeyboard()
        viewState.moveBottomPanelToMiddle(true)
    }

    private fun updateClientAddresses() {
        // AddressBookSource is raw-typed; its implementation emits List<ClientAddress>.
        val source: Single<*> = addressBookProvider.observeAddresses()
        // filterIsInstance drops elements that are not ClientAddress. On error the failure is only
        // logged and the client list stays empty.
        val disposable = source
            .map { addresses -> (addresses as List<*>).filterIsInstance<ClientAddress>() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ addresses ->
                setSearchResults(searchResults.copy(clientAddresses = addresses))
            }, { error: Throwable ->
                logError(error) { "Failed to load client addresses" }
            })
        // Registered with addDisposable rather than the local composites, so cancelSearch does not
        // cancel this load.
        addDisposable(disposable)
    }

    /**
     * Reapplies the last fade value so that the alphas match a newly set uiMode; 0 is used before
     * any fade has been applied.
     */
    private fun updateProgressIndicator() {
        applyFadeProgress(lastFadeProgress ?: 0.0f)
    }

    /**
     * The button is disabled while the pin is MOVING; otherwise it is enabled only when no
     * requests are pending.
     */
    private fun applyMapPinOffset() {
        if (mapPinState == MapPinState.MOVING) {
            updateLocationButton(false)
            return
        }
        updateLocationButton(pendingRequestCount == 0)
    }

    /**
     * Only moves the camera, with no reverse geocode and no counter change; a failure is just
     * logged.
     */
    private fun recenterMapToCurrentPosition() {
        locationProvider.observeLocation()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ location: GeoLocation ->
                viewState.moveMapTo(location.latitude, location.longitude, 17.0f, false)
            }, { _ ->
                logError { "Cannot center map on user location" }
            })
            .addTo(geocodeDisposables)
    }

    /**
     * Cancels suggestion work and resets the snapshot to the bare query, so only client and
     * matching recent rows show until a search runs.
     */
    private fun publishSearchQuery(text: String) {
        searchDisposables.clear()
        setSearchResults(
            searchResults.copy(
                searchString = text,
                isSearchStringTooShort = false,
                isLoadingSuggestions = false,
                suggestionsResult = null
            )
        )
    }

    /**
     * Used for suggestion, recent and address-book picks. Known coordinates move the map directly;
     * otherwise the address is geocoded by placeId when one is given and the config enables it,
     * and by text in all other cases. Missing detail values become "", overwriting earlier input.
     */
    private fun applySelectedAddress(
        address: String,
        location: GeoLocation?,
        entrance: String? = null,
        floor: String? = null,
        apartment: String? = null,
        instructions: String? = null,
        placeId: String? = null,
        note: String? = null
    ) {
        selectedAddress = note ?: ""
        currentText = address
        // Clearing selectedText makes the input show the applied address.
        selectedText = null
        viewState.setAddressText(address)
        currentLocation = location
        if (location != null) {
            viewState.moveMapTo(location.latitude, location.longitude, 17.0f, false)
        } else if (placeId != null && appConfigProvider.getClientLocal().isGeocodeByPlaceIdEnabled) {
            setMapToAddress(address, placeId)
        } else {
            setMapToAddress(address)
        }
        entranceNumber = entrance ?: ""
        viewState.setEntrance(entranceNumber)
        floorNumber = floor ?: ""
        viewState.setFloor(floorNumber)
        corpus = apartment ?: ""
        viewState.setApartment(corpus)
        navigationInstructions = instructions ?: ""
        viewState.setInvisibleMileNavigationInstructions(navigationInstructions)
    }

    /**
     * If location is available, the current position is resolved. Otherwise the permission is
     * requested only when showEmptyState is true; if it is false, nothing happens.
     */
    private fun showMapPinOrEmpty(showEmptyState: Boolean) {
        selectionType = AddressSelectionType.MAP_PIN
        if (locationPermissionProvider.isLocationAvailable()) {
            selectedText = null
            setMapToCurrentPosition()
        } else if (showEmptyState) {
            viewState.hideKeyboard()
            viewState.requestLocationPermission()
        }
    }

    /**
     * Resolves coordinates to an address and makes it currentText. The first block passed to
     * DelayedProgressSingleTransformer, which is given 300 ms, clears the text, location and note
     * and sets the pin to LOADING.
     */
    private fun setAddressForCoordinates(latitude: Double, longitude: Double) {
        geocoderProvider.reverseGeocode(latitude, longitude, formFillingId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { pendingRequestCount++ }
            .compose(
                DelayedProgressSingleTransformer(
                    {
                        setMapPinState(MapPinState.LOADING)
                        selectedAddress = ""
                        currentText = ""
                        viewState.setAddressText("")
                        currentLocation = null
                        viewState.setAddressInputHint(mapPinHint)
                    },
                    {},
                    Duration.millis(300L)
                )
            )
            .doOnDispose {
                // Runs on cancellation, for example when cancelSearch runs at the start of a new
                // drag.
                viewState.setAddressInputHint(currentLocationHint)
            }
            .subscribe({ result ->
                currentLocation = GeoLocation(latitude, longitude)
                currentText = result.address
                // In text search, the resolved address is searched again immediately, so the
                // suggestions refer to the pin.
                publishSearchQuery(currentText)
                if (uiMode == UiMode.TEXT_SEARCH) {
                    initiateTextSearch(currentText, false)
                }
                viewState.setAddressText(result.address)
                viewState.hideDetailsError()
                viewState.hideErrors()
                // autoCenteringEnabled is false while the map is moving again, so the pin keeps
                // the state it already has.
                if (autoCenteringEnabled) {
                    setMapPinState(MapPinState.IDLE)
                }
                pendingRequestCount--
            }, { error: Throwable ->
                val e = error as? ApiException
                val errorTitle = e?.apiErrors
                    ?.map { ApiErrorFormatter.format(it, strings) }
                    ?.joinToString(", ") ?: error.message.orEmpty()

                // No match or a failure to fetch the address goes to the details slot. Unlike
                // forward geocoding, errors here show in any mode.
                val nonCriticalError = e?.apiErrors?.firstOrNull {
                    it.type == ApiErrorType.NO_ADDRESS_MATCHES_LOCATION || it.type == ApiErrorType.FETCH_ADDRESS_ERROR
                }
                if (nonCriticalError != null)
                    viewState.showDetailsError(errorTitle)
                else
                    viewState.showError(errorTitle)
                setMapPinState(MapPinState.ERROR)
                pendingRequestCount--
            })
            .addTo(geocodeDisposables)
    }

    /**
     * When the screen opened on the map and the user is now in search or details, back returns the
     * panel to the middle instead of closing.
     */
    fun onBackPressed() {
        if (initialMode == AddressSelectionMode.MAP && uiMode != UiMode.MAP && !focusNavigationInstructionsOnOpen) {
            viewState.moveBottomPanelToMiddle(true)
        } else {
            viewState.hideKeyboard()
            viewState.close()
        }
    }

    /**
     * Only acts on a mode change, so refocusing does not re-expand the panel.
     */
    fun onDetailsInputFocused() {
        if (uiMode != UiMode.DETAILS_INPUT) {
            uiMode = UiMode.DETAILS_INPUT
            viewState.focusDetailsInput()
            viewState.expandBottomPanel(true)
            updateProgressIndicator()
        }
    }

    /**
     * Keeps unconfirmed input if there is any, otherwise starts from currentText, and searches it
     * without delay.
     */
    fun onSearchInputFocused() {
        if (uiMode != UiMode.TEXT_SEARCH) {
            uiMode = UiMode.TEXT_SEARCH
            val text = selectedText ?: currentText
            selectedText = text
            viewState.setAddressText(text)
            viewState.focusAddressInput()
            viewState.expandBottomPanel(true)
            publishSearchQuery(text)
            initiateTextSearch(text, false)
            updateProgressIndicator()
        }
    }

    /**
     * The map step is skipped only when suggestionsFlag is true and the suggestion is final or
     * tapped twice. For example, with the flag true, the first tap on a non-final suggestion puts
     * its text in the input and searches again to refine it, and a second tap applies it. With the
     * flag false or null, a tap only refines the text.
     */
    fun onSuggestionSelected(viewItem: AddressSuggestionViewItem) {
        val suggestion = viewItem.addressSuggestion
        val alreadySelected = selectedSuggestion == suggestion
        val skipMapStep = suggestionsFlag == true && (suggestion.isFinalAddress || alreadySelected)

        // Positions are taken from filteredItems, which counts recent and suggestion rows only.
        analytics.onSuggestionSelected(
            suggestion.formattedAddress,
            suggestion.isFinalAddress,
            searchResults.filteredItems.size,
            searchResults.filteredItems.indexOf(viewItem)
        )

        selectionType = AddressSelectionType.GEO_SUGGESTION
        viewState.hideDetailsError()
        if (skipMapStep) {
            applySelectedAddress(
                address = suggestion.formattedAddress,
                location = suggestion.addressLocation,
                placeId = suggestion.placeId
            )
            hideKeyboardAndShowMap()
            publishSearchQuery(currentText)
        } else {
            val s = suggestion.formattedAddress
            selectedText = s
            viewState.setAddressText(s)
            publishSearchQuery(s)
            initiateTextSearch(s, false)
        }
        // Recorded after branching, so that alreadySelected compares against the previous tap.
        selectedSuggestion = suggestion
    }

    fun onApartmentNumberChanged(text: String) {
        corpus = text
    }

    /**
     * true means "no apartment number": the apartment field is blanked in the view and
     * apartmentNumberAvailable becomes false.
     */
    fun onApartmentNumberAvailableChanged(number: Boolean) {
        viewState.setApartmentNumberAbsent(number)
        if (number) {
            viewState.setApartment("")
        }
        apartmentNumberAvailable = !number
    }

    /**
     * Cancels any pending panel return, because the map is now fully open.
     */
    fun onMapOpened() {
        mapOpenRequested = false
        debounceDisposable?.dispose()
        onMapFocused()
    }

    /**
     * MAP is switched to DETAILS_INPUT first, so the MAP branch of the when below cannot be
     * reached from here.
     */
    fun onMapClosed() {
        mapOpenRequested = false
        debounceDisposable?.dispose()
        if (uiMode == UiMode.MAP) {
            uiMode = UiMode.DETAILS_INPUT
        }
        when (uiMode) {
            UiMode.MAP -> error("Invalid state")
            UiMode.TEXT_SEARCH -> viewState.focusAddressInput()
            UiMode.DETAILS_INPUT -> viewState.focusDetailsInput()
        }
    }

    /**
     * Marks the opening so that onMapPinStopped can decide whether to resume the panel after a
     * drag.
     */
    fun onMapOpening() {
        mapOpenRequested = true
        onMapFocused()
    }

    /**
     * After a drag move, reverse geocodes the new center 200 ms later. Any other move only returns
     * the pin to IDLE when nothing is pending and re-syncs the button.
     */
    fun onMapMoved(latitude: Double, longitude: Double) {
        autoCenteringEnabled = true
        if (pendingMapMove) {
            pendingMapMove = false
            selectionType = AddressSelectionType.MAP_PIN
            mapPinDisposable = Completable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { setAddressForCoordinates(latitude, longitude) }
            mapPinDisposable?.let { addDisposable(it) }
        } else {
            if (pendingRequestCount == 0) {
                setMapPinState(MapPinState.IDLE)
            }
            applyMapPinOffset()
        }
    }

    /**
     * A move always disables the button. A move during a drag also cancels lookups and blanks the
     * address, so a stale address cannot be submitted while the pin moves.
     */
    fun onMapMoveStarted() {
        autoCenteringEnabled = false
        setMapPinState(MapPinState.MOVING)
        if (mapDragging) {
            pendingMapMove = true
            mapPinDisposable?.dispose()
            cancelSearch()
            publishSearchQuery("")
            currentText = ""
            selectedAddress = ""
            selectedText = null
            viewState.setAddressText("")
            viewState.setAddressInputHint(mapPinHint)
        }
        applyMapPinOffset()
    }

    /**
     * Applies the address-book entry with its details and note, then shows the map.
     */
    fun onClientAddressSelected(viewItem: ClientAddressViewItem) {
        val address = viewItem.clientAddress
        selectedClientAddress = address

        analytics.onClientAddressSelected(
            address.address.orEmpty(),
            searchResults.clientAddresses.size,
            searchResults.clientAddresses.indexOf(address)
        )

        selectionType = AddressSelectionType.ADDRESS_BOOK

        applySelectedAddress(
            address = address.address.orEmpty(),
            location = address.location,
            entrance = address.entranceNumber,
            floor = address.floorNumber,
            apartment = address.apartmentNumber,
            instructions = address.invisibleMileNavigationInstructions,
            note = address.note
        )

        hideKeyboardAndShowMap()
        viewState.hideDetailsError()
        publishSearchQuery(currentText)
    }

    /**
     * Closes without a result when the screen opened with no address and nothing was entered. Geo
     * suggestions submit the suggestion's own address and location; other types submit currentText
     * and currentLocation together with any contact data.
     */
    fun onDoneClickedSubmit() {
        if (initialAddress.isNullOrEmpty() && currentText.isEmpty()) {
            viewState.hideKeyboard()
            viewState.close()
            return
        }
        viewState.hideKeyboard()

        if (selectionType == AddressSelectionType.GEO_SUGGESTION) {
            val suggestion = selectedSuggestion!!

            viewState.showAddressSelected(
                suggestion.formattedAddress,
                suggestion.addressLocation,
                entranceNumber,
                floorNumber,
                apartmentNumberAvailable,
                corpus,
                navigationInstructions,
                addressPosition,
                selectionType,
                suggestion.isFinalAddress,
                suggestionsSource,
                null,
                selectedAddress,
                null
            )
        } else {
            val (contactPhone, contactName) = when (selectionType) {
                AddressSelectionType.RECENT_ADDRESS -> selectedRecentAddress!!.phone to selectedRecentAddress!!.contactPerson
                AddressSelectionType.ADDRESS_BOOK -> selectedClientAddress!!.phone to null
                else -> null to null
            }
            viewState.showAddressSelected(
                currentText,
                currentLocation,
                entranceNumber,
                floorNumber,
                apartmentNumberAvailable,
                corpus,
                navigationInstructions,
                addressPosition,
                selectionType,
                null,
                null,
                contactPhone,
                selectedAddress,
                contactName
            )
        }

        // Analytics fire only for pin and manual entries.
        when (selectionType) {
            AddressSelectionType.MAP_PIN -> analytics.onMapPinMoved(currentText)
            AddressSelectionType.MANUAL_INPUT -> analytics.onQueryChanged(currentText)
            else -> {}
        }
    }

    fun onDetailsShown() {
        viewState.moveBottomPanelToMiddle(true)
    }

    /**
     * Promotes typed text to the applied address and drops its coordinates, so the next map focus
     * geocodes it. For example, currentText "A" and selectedText "B" become currentText "B" with a
     * null location.
     */
    fun onAddressConfirmed() {
        if (currentText != selectedText) {
            selectedText?.let {
                currentText = it
                currentLocation = null
            }
        }
        viewState.moveBottomPanelToMiddle(true)
    }

    fun onEntranceNumberChanged(text: String) {
        entranceNumber = text
    }

    fun onFloorNumberChanged(text: String) {
        floorNumber = text
    }

    fun onNavigationInstructionsChanged(text: String) {
        navigationInstructions = text
    }

    fun onAddressInputClicked() {
        viewState.expandBottomPanel(true)
    }

    fun onDetailsReturned() {
        if (uiMode == UiMode.DETAILS_INPUT) {
            viewState.moveBottomPanelToMiddle(true)
        }
    }

    /**
     * On a positive change, the FUSED_ADDRESS_PICKER grant is requested if it is still missing.
     */
    fun onLocationPermissionChanged(value: Boolean) {
        if (value) {
            if (!locationPermissionProvider.isGranted(CallerType.FUSED_ADDRESS_PICKER)) {
                locationPermissionProvider.request(CallerType.FUSED_ADDRESS_PICKER)
            }
        }
        if (uiMode != UiMode.MAP) {
            viewState.focusAddressInput()
        }
    }

    fun onCurrentLocationRequested() {
        setMapToCurrentPosition()
        if (uiMode != UiMode.MAP) {
            viewState.focusAddressInput()
        }
    }

    fun onKeyboardDismissed() {
        hideKeyboardAndShowMap()
    }

    /**
     * Ends the drag phase; when resume was decided, the panel goes back to the middle after 500
     * ms.
     */
    fun onDebouncedMapEnd() {
        if (!mapDragging) {
            return
        }
        mapDragging = false
        if (resumeMapAfterDebounce) {
            debounceDisposable = Completable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    mapOpenRequested = false
                    viewState.moveBottomPanelToMiddle(true)
                }
            debounceDisposable?.let { addDisposable(it) }
        }
    }

    /**
     * Starts the drag phase and collapses the panel. When an open was requested, resume only if a
     * debounce timer is still live; otherwise always resume. The live timer is then cancelled.
     */
    fun onMapPinStopped() {
        if (mapDragging) {
            return
        }
        mapDragging = true
        resumeMapAfterDebounce = if (mapOpenRequested) {
            debounceDisposable?.isDisposed == false
        } else {
            true
        }
        debounceDisposable?.dispose()
        viewState.collapseBottomPanel(true)
    }

    /**
     * Marks the location fix as pending and asks for the map pin or the empty state.
     */
    fun onMapPermissionGranted() {
        locationUpdatePending = true
        showMapPinOrEmpty(true)
    }

    /**
     * Applies the recent address with its details (with no note), then shows the map.
     */
    fun onRecentAddressSelected(viewItem: RecentAddressViewItem) {
        val item = viewItem.recentAddress
        selectedRecentAddress = item
        analytics.onRecentAddressSelected(
            item.address,
            searchResults.filteredItems.size,
            searchResults.filteredItems.indexOf(viewItem)
        )
        selectionType = AddressSelectionType.RECENT_ADDRESS
        applySelectedAddress(
            address = item.address,
            location = item.location,
            entrance = item.entranceNumber,
            floor = item.floorNumber,
            apartment = item.apartmentNumber,
            instructions = item.invisibleMileNavigationInstructions
        )
        hideKeyboardAndShowMap()
        viewState.hideDetailsError()
        publishSearchQuery(currentText)
    }

    /**
     * Maps panel progress to alphas. Progress 0.6 gives fade 0.2, iconZoom 0 and mapInfoDismiss
     * 0.6; progress 0.9 gives fade 0.8, iconZoom 0.6 and mapInfoDismiss 0. Any progress of 0.5 or
     * less gives fade 0, so the map info stays fully visible.
     */
    fun applyFadeProgress(progress: Float) {
        // Only the second half of the progress is taken into account
        val fadeProgress = if (progress > 0.5f) 1 - (1 - MathUtils.clamp(progress, 0.5f, 1.0f)) * 2.0f else 0.0f
        val iconZoom = if (fadeProgress >= 0.5) 2 * fadeProgress - 1.0f else 0.0f
        val mapInfoDismiss = if (fadeProgress < 0.5) 1.0f - 2 * fadeProgress else 0.0f
        viewState.setButtonsAlpha(fadeProgress)
        // Map and details modes keep the list hidden and the map controls fully visible at every
        // progress.
        when (uiMode) {
            UiMode.MAP, UiMode.DETAILS_INPUT -> {
                viewState.setRecyclerViewAlpha(0.0f)
                viewState.setMiddleContainerAlpha(1.0f)
                viewState.setConfirmButtonAlpha(1.0f)
                viewState.setDoneButtonAlpha(0.0f, false)
            }

            UiMode.TEXT_SEARCH -> {
                viewState.setRecyclerViewAlpha(iconZoom)
                viewState.setMiddleContainerAlpha(mapInfoDismiss)
                viewState.setConfirmButtonAlpha(mapInfoDismiss)
                viewState.setDoneButtonAlpha(if (suggestionsFlag == false) iconZoom else 0.0f, false)
            }
        }
        val prev = lastFadeProgress
        // A falling fade means the panel is collapsing, so the keyboard is hidden.
        if (prev != null && prev > fadeProgress) {
            viewState.hideKeyboard()
        }
        lastFadeProgress = fadeProgress
    }

    /**
     * selectedText becomes "" rather than null, so the input stays empty while currentText is
     * kept.
     */
    fun onSearchCleared() {
        cancelSearch()
        selectedText = ""
        viewState.setAddressText("")
        viewState.hideDetailsError()
        if (uiMode != UiMode.TEXT_SEARCH) {
            uiMode = UiMode.TEXT_SEARCH
            viewState.focusAddressInput()
            viewState.expandBottomPanel(true)
            updateProgressIndicator()
        }
        publishSearchQuery("")
        initiateTextSearch("", false)
    }

    /**
     * Ignores text equal to what the input already shows, which covers text the presenter set
     * itself. Real edits cancel requests and search after the typing delay.
     */
    fun onSearchTextChanged(text: String) {
        if (text == (selectedText ?: currentText)) {
            return
        }
        cancelSearch()
        selectedText = text
        viewState.hideDetailsError()
        // Marked as manual entry only while typing in search mode.
        if (uiMode == UiMode.TEXT_SEARCH) {
            selectionType = AddressSelectionType.MANUAL_INPUT
        }
        publishSearchQuery(text)
        initiateTextSearch(text, true)
    }

    /**
     * Disposes both composites; other subscriptions are registered with addDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()
        geocodeDisposables.clear()
        searchDisposables.clear()
    }

    /**
     * Sets the labels and hints, loads client addresses only for authorized users, then applies
     * the initial state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setScreenTitle(strings.getString(if (addressPosition == 0) StringResIds.titleFirstAddress else StringResIds.titleNextAddress))
        viewState.setAddressInputHint(currentLocationHint)
        viewState.setConfirmButtonTitle(strings.getString(StringResIds.regionText))
        viewState.setDoneButtonTitle(strings.getString(StringResIds.inputLabelText))
        viewState.setApartmentTitle(strings.getString(StringResIds.apartmentText))
        viewState.setFloorTitle(strings.getString(StringResIds.postalCodeText))
        viewState.setEntranceTitle(strings.getString(StringResIds.entranceLabelText))
        viewState.setSubmitButtonTitle(strings.getString(StringResIds.addressHintText))
        viewState.setApartmentNumberRequired(appConfigProvider.getServerLocal().isOrderPointApartmentNumberRequired)
        viewState.showAddressHint(strings.getString(StringResIds.streetErrorText))
        viewState.setInvisibleMileNavigationInstructionsHint(strings.getString(StringResIds.cityText))
        if (isAuthorized) updateClientAddresses()
        applyInitialState()
    }

    /**
     * Immutable search snapshot; items is computed once at construction, so each copy rebuilds the
     * list. Rows come in this order: the client-address group, matching recent rows, then either
     * the too-short notice, a loading row, suggestions, or a no-results notice.
     */
    private data class SearchResults(
        val searchString: String = "",
        val isSearchStringTooShort: Boolean = false,
        val minSearchStringLength: Int = 0,
        val clientAddresses: List<ClientAddress> = emptyList(),
        val recentAddresses: List<RecentAddress> = emptyList(),
        val isLoadingSuggestions: Boolean = false,
        val suggestionsResult: AddressSuggestionsResult? = null,
        val strings: StringProvider
    ) {

        val items: List<AdapterItem> = buildList {
            if (clientAddresses.isNotEmpty()) {
                add(
                    ClientAddressesViewItem(
                        clientAddresses.mapIndexed { index, address ->
                            ClientAddressViewItem(index, address.title ?: address.address.orEmpty(), address)
                        }
                    )
                )
            }
            // Tracks whether any recent row matched, which suppresses the too-short and no-results
            // notices.
            var hasRecentMatches = false
            recentAddresses.forEachIndexed { index, recentAddress ->
                val matches = if (searchString.isNotBlank()) {
                    val addressMatches = recentAddress.address.contains(searchString, ignoreCase = true)
                    val hasLetters = searchString.toCharArray().any { Character.isLetter(it) }
                    // Phones are compared by digits only
                    val digitsRegex = Regex("[^0-9]")
                    val phoneMatches = !hasLetters && recentAddress.phone
                        ?.let { digitsRegex.replace(it, "") }
                        ?.contains(digitsRegex.replace(searchString, "")) == true
                    val nameMatches = recentAddress.contactPerson?.contains(searchString, ignoreCase = true) == true
                    addressMatches || phoneMatches || nameMatches
                } else {
                    true
                }
                if (matches) {
                    add(
                        RecentAddressViewItem(
                            index,
                            recentAddress.address,
                            searchString,
                            recentAddress.phone,
                            recentAddress.contactPerson,
                            recentAddress
                        )
                    )
                    hasRecentMatches = true
                }
            }
            // When recent rows matched, the too-short notice is dropped and the loading and
            // suggestion checks below still apply.
            if (isSearchStringTooShort && !hasRecentMatches) {
                add(
                    NoResultsViewItem(
                        strings.formatNamed(
                            StringResIds.searchStringTooShort,
                            mapOf("min_length" to minSearchStringLength.toString())
                        )
                    )
                )
            } else if (isLoadingSuggestions) {
                add(LoadingViewItem)
            } else if (suggestionsResult != null && suggestionsResult.suggestions.isNotEmpty()) {
                addAll(suggestionsResult.suggestions.map {
                    AddressSuggestionViewItem(it.formattedAddress, it.streetLevelAddress, it.cityLevelAddress, searchString, it)
                })
                // A Google logo row follows suggestions only when they came from GOOGLE.
                if (suggestionsResult.source == AddressSuggestionsSource.GOOGLE) add(AddressSourceLogoViewItem(DrawableIds.googleLogo))
            } else if (suggestionsResult != null && suggestionsResult.suggestions.isEmpty() && !hasRecentMatches) {
                add(NoResultsViewItem(strings.getString(StringResIds.noSuggestionsFound)))
            }
        }

        /**
         * Only recent and suggestion rows, used as the list size and position in analytics.
         */
        val filteredItems = items.filter {
            it is RecentAddressViewItem || it is AddressSuggestionViewItem
        }
    }

    /**
     * MAP is the state where the panel sits at the middle over the map; TEXT_SEARCH and
     * DETAILS_INPUT mean the panel is expanded with that input focused.
     */
    private enum class UiMode { MAP, TEXT_SEARCH, DETAILS_INPUT }
}
