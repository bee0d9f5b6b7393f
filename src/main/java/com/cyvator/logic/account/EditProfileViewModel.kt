/*
 * Loads the user's profile as soon as the view model is created and submits edits, keeping loading
 * and updating flags, the stored profile and any pending edit in view state. A cancelled edit
 * fetches the profile again and clears the pending edit, while an update request sends the new
 * profile to UserRepository. Analytics events mark submit, success and failure, plus a leaderboard
 * event when hideMetrics changes. Fetch errors land in state.errorMessage, whereas update errors
 * go out as a DisplayError navigation action.
 */
package com.cyvator.logic.account

import analytics.event.AnalyticsTracker
import analytics.event.LeaderboardUpdateEvent
import analytics.event.ProfileUpdateFailureEvent
import analytics.event.ProfileUpdateSubmitEvent
import analytics.event.ProfileUpdateSuccessEvent
import app.brand.isCycleBar
import app.cache.mapping.UserProfileEntity
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.account.EditProfileContract
import com.cyvator.core.mvp.NavigationAction
import rx.applySchedulers
import app.services.ScheduleRepository
import app.services.UserRepository
import app.text.StringSource
import app.profile.ui.ProfileEditEvent
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.myperformanceiq.yogasix.R

class EditProfileViewModel(
    schedulersProvider: SchedulerProvider,
    private val userService: UserRepository,
    private val brandService: ScheduleRepository,
    private val stringProvider: StringSource,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker,
) : EditProfileContract.ViewModel(schedulersProvider) {

    init {
        // Starting the fetch in init fills the state without waiting for a view event.
        fetchUserProfile()
    }

    private fun fetchUserProfile() {
        // firstOrError takes only the first profile emitted and fails if the stream completes
        // empty.
        val disposable = userService.getUserProfile()
            .firstOrError()
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                // Resetting pendingProfile here discards an unsaved edit, so cancelling shows the
                // stored profile again.
                setState(state.copy(isLoading = true, errorMessage = null, pendingProfile = null))
            }
            .subscribe(
                { response ->
                    setState(
                        state.copy(
                            isLoading = false,
                            profile = response,
                            isCycleBar = brandService.getStudioType().isCycleBar,
                            isCountrySupported = userService.isSupportedCountry()
                        )
                    )
                },
                { e ->
                    errorWithCause("EditProfileViewModel", e, "Error fetching user profile")
                    val message = errorHandler.getErrorMessage(e)
                    setState(state.copy(isLoading = false, errorMessage = message))
                }
            )
        disposable.bindToLifecycle()
    }

    private fun updateUserProfile(profile: UserProfileEntity) {

        val currentHideMetrics = state.profile?.hideMetrics
        // A null stored profile counts as a change. For example, a stored value of true and a new
        // value of false logs LeaderboardUpdateEvent with optedIn = true.
        val currentLeadershipBoardOptIn = currentHideMetrics != profile.hideMetrics

        // track leaderboard update
        if (currentLeadershipBoardOptIn) {
            eventTracker.track(LeaderboardUpdateEvent(optedIn = !profile.hideMetrics))
        }

        // track profile update
        eventTracker.track(ProfileUpdateSubmitEvent)

        // Set at once, before the request runs, so the view shows the update state and holds the
        // edit while it is in flight.
        setState(state.copy(isUpdating = true, pendingProfile = profile))
        val disposable = userService.updateUserProfile(profile)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { response ->
                    eventTracker.track(ProfileUpdateSuccessEvent)
                    // The server's response replaces the profile, and the pending edit is cleared.
                    setState(
                        state.copy(
                            isUpdating = false, profile = response, pendingProfile = null
                        )
                    )
                    navigate(NavigationAction.ShowSnackbar(stringProvider.getString(R.string.message_profile_update)))
                },
                { e ->
                    errorWithCause("EditProfileViewModel", e, "Error updating user profile")
                    eventTracker.track(ProfileUpdateFailureEvent)
                    val message = errorHandler.getErrorMessage(e)
                    // Only isUpdating is reset, so pendingProfile keeps the failed edit in state.
                    setState(
                        state.copy(
                            isUpdating = false
                        )
                    )
                    navigate(
                        NavigationAction.DisplayError(
                            message
                        )
                    )
                }
            )
        disposable.bindToLifecycle()
    }

    override fun onViewEvent(event: ProfileEditEvent) {
        if (event is ProfileEditEvent.EditCancelled) {
            fetchUserProfile()
        } else {
            // Any event other than EditCancelled is cast to UpdateProfileRequested.
            val updateProfile = (event as ProfileEditEvent.UpdateProfileRequested).updateProfile
            updateUserProfile(updateProfile)
        }
    }
}
