/*
 * Drives a studio picker. A load event fetches the studios tied to an email and the studios near a
 * location, merges them with StudioMerger into two lists, and publishes those lists in state.
 * Search text passes through a debounced subject that filters the last loaded lists by keyword or,
 * when nothing matches, by distance from a geocoded postal code. Selection events are tracked and
 * routed to a screen chosen from the registration state, the session and brand support. Refresh
 * reuses the email and location stored by the latest LoadStudios event.
 */
package com.cyvator.logic.auth

import analytics.event.AnalyticsTracker
import analytics.event.StudioSelectedEvent
import app.brand.getPostalCodePattern
import app.brand.isSupported
import app.common.filterByDistance
import app.common.filterByKeyword
import rx.KtSingle
import rx.bindToLifecycle
import app.extensions.normalize
import app.model2.fromStudio
import app.registration.StudioNavData
import app.registration.StudiosEvent
import app.services.AuthService
import app.services.GeocoderService
import app.services.ScheduleRepository
import app.services.StudioRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.LocationsResponse
import com.cyvator.core.ErrorHandler
import com.cyvator.core.auth.StudioSelectionContract
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class StudioSelectionViewModel(
    schedulersProvider: SchedulerProvider,
    private val studiosService: StudioRepository,
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val errorHandler: ErrorHandler,
    private val eventTracker: AnalyticsTracker,
    private val geocoderService: GeocoderService,
) : StudioSelectionContract.ViewModel(schedulersProvider) {

    companion object AppConstants {
        private const val SEARCH_DEBOUNCE = 200L
        private const val TAG = "StudioSelectionViewModel"
    }

    /**
     * Unfiltered lists from the latest successful load. Each keyword is applied to these, not to
     * the filtered lists in state, so a search never narrows a previous result.
     */
    var studiosResult: Pair<List<Studio>, List<Studio>> = Pair(emptyList(), emptyList())
    private var searchQuery: String? = null
    /**
     * Subscribed once, in init; the debounce in subscribeToSearch decides which texts reach
     * filtering.
     */
    private val searchSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Stays at latitude and longitude zero until the first LoadStudios event, and Refresh sends
     * whatever is stored here.
     */
    private var userLocation = LatLng(0.0, 0.0)

    init {
        subscribeToSearch()
    }

    /**
     * Guest mode or a null or empty email gives an empty user list without a request, so
     * StudioMerger leaves every nearby studio in the second list.
     */
    private fun fetchLocations(): Single<LocationsResponse> {
        return when {
            state.isGuestMode || searchQuery.isNullOrEmpty() ->
                Single.just(LocationsResponse(emptyList()))
            else -> {
                val emailAddress = searchQuery
                    ?: throw IllegalArgumentException("Required value was null.")
                studiosService.getLocationsForEmail(emailAddress)
            }
        }
    }

    private fun loadStudios(lng: LatLng) {
        val userLocationsSingle = fetchLocations()
        val nearbyStudiosSingle = studiosService.getStudiosNear(lng)
            .subscribeOn(schedulersProvider.io())

        // The zip emits only when both requests succeed. A failure in either one goes to the error
        // callback, and neither list is published.
        KtSingle.zip(userLocationsSingle, nearbyStudiosSingle, schedulersProvider.io())
            .map(StudioMerger)
            .bindToLifecycle(schedulersProvider)
            .subscribe(
                { studios ->
                    studiosResult = studios
                    // A keyword already entered is not reapplied here. Because of
                    // distinctUntilChanged, the same keyword typed again does not refilter either.
                    setState(
                        state.copy(
                            isLoading = false,
                            userStudios = studios.first,
                            otherStudios = studios.second
                        )
                    )
                },
                { error ->
                    errorWithCause(TAG, error, "Error loading studios")
                    val message = errorHandler.getErrorMessageOrFallback(error, false)
                    // The lists already in state are kept; only the loading flag and the message
                    // change.
                    setState(state.copy(isLoading = false, errorMessage = message))
                }
            )
            .run { addDisposable(this) }
    }

    private fun refreshStudios() {
        // Clears any earlier error before reloading with the stored location and email.
        setState(state.copy(isLoading = true, errorMessage = null))
        loadStudios(userLocation)
    }

    private fun filterStudios(studios: List<Studio>, keyword: String): List<Studio> {
        // Regex.matches checks the whole keyword, so the postal pattern must match the entire
        // keyword and not just part of it.
        val postalCodePattern = getPostalCodePattern(brandService.getStudioType())

        val filteredStudios = studios.filterByKeyword(keyword, true)

        // Without keyword matches, a postal code is geocoded and studios are filtered by distance
        return if (filteredStudios.isEmpty() && postalCodePattern.toRegex().matches(keyword)) {
            // A null geocoding result gives an empty list. Otherwise every studio is paired with
            // its coordinates and filtered by distance from the geocoded point.
            geocoderService.geocodeAddress(keyword)
                ?.let { reference ->
                    val studiosWithLatLng = studios.map { it to LatLng(it.latitude, it.longitude) }
                    studiosWithLatLng.filterByDistance(reference)
                } ?: emptyList()
        } else filteredStudios
    }

    private fun isCurrentStudio(event: StudiosEvent.AuthNavigation): Boolean {
        // All three conditions must hold; a null current studio never matches.
        return event.isRegistered && authService.isSessionActive() && authService.getCurrentStudio()?.id == event.studio.id
    }

    private fun subscribeToSearch() {
        // Only text that stays unchanged for 200 ms passes. For example, typing "ab" quickly and
        // then pausing emits "ab" once. Each text is then normalized, and repeats of the previous
        // keyword are dropped.
        searchSubject.debounce(SEARCH_DEBOUNCE, TimeUnit.MILLISECONDS, schedulersProvider.computation())
            .map { normalize(it) }
            .distinctUntilChanged()
            .bindToLifecycle(schedulersProvider)
            .subscribe({ keyword ->
                val filteredStudioList = filterStudios(studiosResult.first, keyword)
                val filteredOtherStudios = filterStudios(studiosResult.second, keyword)
                // Results are built on the main thread from the current state and lists, so the
                // loading and guest flags carry over and studios loaded meanwhile are not lost.
                setState(state.copy(userStudios = filteredStudioList, otherStudios = filteredOtherStudios, currentSearchKeyword = keyword))
            }, { errorWithCause(TAG, it, "Error processing search update") })
            .run {
                addDisposable(this)
            }
    }

    override fun onViewEvent(event: StudiosEvent) {
        when (event) {
            is StudiosEvent.LoadStudios -> {
                // Stored so that fetchLocations and a later Refresh use this email and location.
                searchQuery = event.userEmail
                userLocation = event.location
                // When the event already carries studios, they go into otherStudios with no
                // loading and no search bar, and no fetch runs. studiosResult is not touched here.
                setState(
                    state.copy(
                        isLoading = event.studios.isNullOrEmpty(),
                        otherStudios = event.studios ?: emptyList(),
                        isGuestMode = event.guestMode,
                        displaySearchBar = event.studios.isNullOrEmpty(),
                        referralModeEnabled = event.referralModeEnabled
                    )
                )
                if (event.studios.isNullOrEmpty()) {
                    loadStudios(event.location)
                }
            }

            is StudiosEvent.SearchTextUpdate -> searchSubject.onNext(event.searchText)

            StudiosEvent.Refresh -> refreshStudios()

            is StudiosEvent.AuthNavigation -> {
                // The branches are checked in order. A registered user tapping the studio of the
                // active session goes home rather than closing with a result. An unregistered user
                // reaches register only when the brand's studio type is supported.
                val navigation = when {
                    isCurrentStudio(event) -> NavigationAction.DisplayScreen("home")
                    event.isRegistered -> NavigationAction.CloseScreenWithResults(1, event.studio)
                    brandService.getStudioType().isSupported -> {
                        NavigationAction.DisplayScreen(
                            "register",
                            StudioNavData(event.studio, false)
                        )
                    }
                    else -> NavigationAction.DisplayScreen(
                        "studio_detail",
                        StudioNavData(event.studio, event.isRegistered)
                    )
                }
                // Tracked after the destination is chosen, for every branch.
                eventTracker.track(StudioSelectedEvent(fromStudio(event.studio), event.isRegistered))
                navigate(navigation)
            }

            is StudiosEvent.StudioItemClick -> {
                // A guest is marked signed in and the studio is saved before going home. Other
                // users open the studio detail screen with the event's registration flag.
                if (state.isGuestMode) {
                    authService.setSignedIn(true)
                    studiosService.saveStudio(event.studio)
                    navigate(NavigationAction.DisplayScreen("home"))
                } else {
                    navigate(
                        NavigationAction.DisplayScreen(
                            "studio_detail",
                            StudioNavData(event.studio, event.isRegistered)
                        )
                    )
                }
            }

            else -> {
            }
        }
    }
}
