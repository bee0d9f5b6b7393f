/*
 * Backs a studio detail screen. A fetch event loads the studio, instructors, class categories,
 * favorite flag and registration status in parallel, pairs them with a purchase check and
 * publishes the result through setState. The back event picks one navigation target by checking
 * conditions in a fixed order, and a presale banner click picks a target by studio type. Any other
 * event toggles the favorite flag optimistically. Results arriving on the communication bus
 * refresh either the favorite flag or the whole screen, and all of these paths read studioId.
 */
package com.cyvator.logic.studio

import android.annotation.SuppressLint
import analytics.event.AnalyticsTracker
import analytics.event.FavoriteStudioToggle
import analytics.event.ManageTapEvent
import analytics.event.SignInTapEvent
import app.brand.isAlwaysEnabled
import app.brand.isClubPilatesRegion
import app.brand.isNotStretchLabFlag
import app.brand.isNotStretchLabVariant
import app.brand.isSupported
import app.factory.main.ResultChannel
import app.model2.fromStudio
import app.services.AuthService
import app.services.PackageRepository
import app.services.ScheduleRepository
import app.services.StudioRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.FavoriteState
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDetailContract
import com.cyvator.core.studio.StudioDetailContract.ViewState as StudioViewState
import com.cyvator.logic.ViewEvent
import studio.StudioDestination
import studio.toStudioDto
import app.util.hasPurchasesOrCredits
import io.reactivex.Single
import rx.RxCombiners
import rx.applySchedulers

class StudioDetailViewModel(
    schedulersProvider: SchedulerProvider,
    private val studiosService: StudioRepository,
    private val packagesService: PackageRepository,
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val errorHandler: ErrorMessageProvider,
    private val communicationBus: ResultChannel,
    private val eventTracker: AnalyticsTracker
) : StudioDetailContract.ViewModel(schedulersProvider) {

    /**
     * Set only by FetchStudioDetails. Any path that reads it before that event, including a bus
     * result handled by subscribeToResults, throws because it is lateinit.
     */
    private lateinit var studioId: String
    /**
     * Together with isUserRegistered, this comes from the fetch event and steers
     * registrationStatus and the back-navigation choices.
     */
    private var isFromRegistration = false
    private var isUserRegistered = false

    /**
     * Runs at construction, so bus results can arrive before FetchStudioDetails has set studioId.
     */
    init {
        subscribeToResults()
    }

    /**
     * The getter builds a new Single on each read, so every fetch queries again. Zip emits once,
     * only after all five sources succeed, and fails as a whole if any one fails.
     * registrationStatus has no subscribeOn of its own.
     */
    private val combinedStudioDetails: Single<StudioViewState.StudioData>
        get() = Single.zip(
            studiosService.getStudioDetails(studioId).subscribeOn(schedulersProvider.io()),
            brandService.getInstructors(studioId).subscribeOn(schedulersProvider.io()),
            studiosService.getClassCategories(studioId).subscribeOn(schedulersProvider.io()),
            studiosService.isFavoriteStudio(studioId).subscribeOn(schedulersProvider.io()),
            registrationStatus
        ) { studio, instructors, classCategories, isFav, isRegistered ->
            StudioViewState.StudioData(
                studio = studio,
                instructors = instructors,
                classCategories = classCategories,
                favoriteState = FavoriteState(
                    id = studioId,
                    name = studio.name,
                    isFavorite = isFav
                ),
                isRegistered = isRegistered
            )
        }

    /**
     * Purchases are queried only when there is no stored studio and the current studio matches
     * this one. For example, current id "A" with studioId "A" maps getPurchases through
     * hasPurchasesOrCredits, while a null current studio or id "B" yields false.
     */
    private val purchaseCheck: Single<Boolean>
        get() = if (!authService.hasStoredStudio() && authService.getCurrentStudio()?.id == studioId) {
            packagesService.getPurchases()
                .map {
                    it.hasPurchasesOrCredits()
                }
        } else {
            Single.just(false)
        }

    /**
     * The first match wins: a value passed by the registration flow, then false in stored-studio
     * mode, and otherwise a lookup of the user's locations.
     */
    private val registrationStatus: Single<Boolean>
        get() = if (isFromRegistration) {
            Single.just(isUserRegistered)
        } else if (authService.hasStoredStudio()) {
            Single.just(false)
        } else {
            studiosService.isStudioInUserLocations(studioId)
        }

    /**
     * This is true when the user is not registered and the studio type does not support
     * registration.
     */
    private val isRegistrationNeeded: Boolean
        get() = !isUserRegistered && !state.isStudioRegistrationEnabled

    /**
     * This is only true when the screen was opened from the registration flow and the user is
     * already registered.
     */
    private val isRegisteredMember: Boolean
        get() = isFromRegistration && isUserRegistered

    /**
     * This depends on the registration flow and a studio type that supports registration, whatever
     * the user's registration status.
     */
    private val isMemberOfStudio: Boolean
        get() = isFromRegistration && state.isStudioRegistrationEnabled

    private fun switchStudio() {
        // This throws if details have not loaded yet, and requireStudio must also find a current
        // studio.
        val studio = requireNotNull(state.data.studio)
        navigate(
            NavigationAction.DisplayScreen(
                "studio_switch",
                StudioSwitchDto(
                    currentStudio = authService.requireStudio().toStudioDto(),
                    targetStudio = studio.toStudioDto()
                )
            )
        )
    }

    private fun subscribeToResults() {
        // Logout only re-reads the favorite flag, while Refresh reloads every section. Other
        // results are logged and dropped. Errors are logged, and the subscription is tied to the
        // lifecycle.
        communicationBus.results
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    when (it) {
                        is ViewEvent.Logout -> {
                            fetchFavoriteState()
                        }
                        is ViewEvent.Refresh -> {
                            fetchStudioDetails()
                        }
                        else -> {
                            verbose(TAG, "Ignoring unused result update")
                        }
                    }
                },
                {
                    TAG.errorWithCause(it, "Error receiving result update")
                }
            )
            .bindToLifecycle()
    }

    private fun fetchStudioDetails() {
        // This is computed once, when the call is made, not when the data arrives. For example, an
        // active session whose current studio is "B" while viewing "A" gives true, and no session
        // gives false.
        val isNewUser = authService.isSessionActive() && authService.getCurrentStudio()?.id != studioId

        // The result is read as a pair, where first is the studio data and second is the purchase
        // flag.
        RxCombiners.combine(
            combinedStudioDetails,
            purchaseCheck,
            schedulersProvider.io()
        )
            .doOnSubscribe {
                // This clears isNewUser while loading, so the back action cannot take the new-user
                // branch until the load completes.
                setState {
                    copy(
                        isLoading = true,
                        isError = false,
                        isNewUser = false
                    )
                }
            }
            .applySchedulers(schedulersProvider)
            .doOnSuccess {
                // Cache registration status for subsequent calls
                isUserRegistered = it.first.isRegistered
            }
            .subscribe(
                {
                    // The studio-type flags are read again at success time rather than when the
                    // fetch began.
                    setState {
                        copy(
                            isLoading = false,
                            data = it.first,
                            isLoggedIn = authService.isSessionActive(),
                            isNewUser = isNewUser,
                            isGuestMode = authService.hasStoredStudio(),
                            userHasMemberships = it.second,
                            showPhoneNumberInHeader = brandService.getStudioType().isClubPilatesRegion,
                            isRegistered = it.first.isRegistered,
                            isStudioRegistrationEnabled = brandService.getStudioType().isSupported,
                            areClassesShown = brandService.getStudioType().isNotStretchLabVariant
                        )
                    }
                },
                {
                    TAG.errorWithCause(it, "Error fetching studio details for studio $studioId")
                    // Only the loading and error flags change, so data from an earlier successful
                    // load stays on screen.
                    setState {
                        copy(
                            isLoading = false,
                            isError = true
                        )
                    }
                }
            )
            .bindToLifecycle()
    }

    override fun onViewEvent(event: StudioDestination) {
        when (event) {
            is StudioDestination.FetchStudioDetails -> {
                // Once a studio has loaded, repeated fetch events are ignored. After a failed load
                // the studio is still null, so the next event retries and may replace the id and
                // the flags.
                if (state.data.studio == null) {
                    studioId = event.studioId
                    isFromRegistration = event.isLoginFlow
                    isUserRegistered = event.isRegistered
                    fetchStudioDetails()
                }
            }
            is StudioDestination.InstructorDetailNavigation -> {
                // When isNotYogaSix is false, the tap does nothing.
                if (brandService.isNotYogaSix) {
                    navigate(NavigationAction.DisplayScreen("instructor_detail", event.instructorId))
                }
            }
            is StudioDestination.BackDestination -> {
                // Branches are checked top to bottom and only the first match navigates. For
                // example, a registration-flow user whose studio supports registration goes to
                // "register" even if already registered, because that branch comes before
                // isRegisteredMember.
                when {
                    // A guest who did not arrive from registration is sent back into the auth
                    // flow.
                    !isFromRegistration && state.isGuestMode -> {
                        val navData = NavigationParams(destination = AuthFlowDestination.PREVIOUS)
                        navigate(NavigationAction.DisplayScreen("auth", navData))
                    }
                    isMemberOfStudio -> {
                        navigate(NavigationAction.DisplayScreen("register", state.data.studio))
                    }
                    isRegisteredMember -> {
                        // This closes the screen and hands the loaded studio back with result code
                        // 1.
                        navigate(
                            NavigationAction.CloseScreenWithResults(
                                1,
                                state.data.studio
                            )
                        )
                    }
                    isRegistrationNeeded -> {
                        // The phone may be null if the studio is not loaded.
                        navigate(NavigationAction.DisplayScreen("call_studio", state.data.studio?.phone))
                    }
                    // This is the value captured when the last successful fetch was started.
                    state.isNewUser -> {
                        eventTracker.track(SignInTapEvent(fromStudio(requireNotNull(state.data.studio))))
                        switchStudio()
                    }
                    else -> {
                        eventTracker.track(ManageTapEvent(fromStudio(requireNotNull(state.data.studio))))

                        // Always-enabled brands go to the memberships or packages screen,
                        // all others to the account details
                        if (brandService.getStudioType().isAlwaysEnabled) {
                            navigateToPackages()
                        } else {
                            navigate(NavigationAction.DisplayScreen("account_detail"))
                        }
                    }
                }
            }
            is StudioDestination.PresaleBannerCtaClick -> {
                with(brandService) {
                    // Stretch-lab-flagged types cannot open packages, so they get the studio's
                    // phone instead.
                    if (getStudioType().isNotStretchLabFlag) {
                        navigate(NavigationAction.DisplayScreen("packages", event.studio))
                    } else {
                        navigate(NavigationAction.DisplayScreen("call_studio", event.studio.phone))
                    }
                }
            }
            else -> toggleFavorite()
        }
    }

    /** Navigate to the memberships screen if the user has any, else to the packages screen **/
    @SuppressLint("CheckResult")
    private fun navigateToPackages() {
        // userHasMemberships comes from purchaseCheck, so it stays false unless that check
        // actually queried purchases.
        navigate(
            NavigationAction.DisplayScreen(
                if (state.userHasMemberships) "memberships" else "packages"
            )
        )
    }

    /**
     * The icon flips before the request returns. On success only the in-progress flag clears, and
     * on failure the old value is restored and a retry message is shown.
     */
    private fun toggleFavorite() {
        val originalValue = state.data.favoriteState.isFavorite
        // This throws before any request is made if the studio has not loaded, and it keeps the
        // studio for the analytics event.
        val studio = requireNotNull(state.data.studio)
        // The service receives the value from before the toggle.
        studiosService.toggleFavoriteStudio(studioId, state.data.studio?.name.orEmpty(), originalValue)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState {copy(data = data.copy(favoriteState = data.favoriteState.copy(isFavorite = !originalValue, isRequestInProgress = true))) }
            }
            .subscribe(
                {
                    // The event records the new favorite value.
                    eventTracker.track(FavoriteStudioToggle(fromStudio(studio), "Studio Detail Screen", !originalValue))
                    setState { copy(data = data.copy(favoriteState = data.favoriteState.copy(isRequestInProgress = false))) }
                },
                {
                    TAG.errorWithCause(it, "Error toggling studio favorite status")
                    navigate(NavigationAction.DisplayError(errorHandler.getRetryMessage(it)))
                    // Revert favorite icon change
                    setState { copy(data = data.copy(favoriteState = data.favoriteState.copy(isFavorite = originalValue, isRequestInProgress = false))) }
                }
            )
            .bindToLifecycle()
    }

    /**
     * Fetch favorite state from studio service
     */
    private fun fetchFavoriteState() {
        // Used after logout. Only isFavorite changes, and a failure is logged without touching the
        // state.
        studiosService.isFavoriteStudio(studioId)
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    // This copies the favorite state as it is when the result arrives, so a change
                    // made in the meantime keeps its other fields.
                    val favoriteState = state.data.favoriteState.copy(isFavorite = it)
                    setState { copy(data = data.copy(favoriteState = favoriteState)) }
                },
                {
                    TAG.errorWithCause(it, "Error fetching studio favorite state")
                }
            )
            .bindToLifecycle()
    }

    companion object {
        private const val TAG = "StudioDetailViewModel"
    }
}
