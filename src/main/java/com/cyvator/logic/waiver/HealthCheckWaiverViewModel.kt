/*
 * Drives the health-check waiver screen from view events. The profile and the studio are each
 * stored once, and the studio's waiver text goes into the state. Dismissing accepts the waiver
 * through the user repository and then navigates according to the returned profile. Reset reads
 * the lateinit location, so a studio must have been loaded before a Reset event or the read
 * throws.
 */
package com.cyvator.logic.waiver

import app.services.UserRepository
import app.util2.SchedulerProvider
import com.cyvator.core.waiver.HealthCheckWaiverContract.ViewEvent as WaiverEvent
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.waiver.HealthCheckWaiverContract
import rx.applySchedulers

class HealthCheckWaiverViewModel(
    schedulersProvider: SchedulerProvider,
    private val userService: UserRepository,
    private val errorHandler: ErrorMessageProvider
) : HealthCheckWaiverContract.ViewModel(schedulersProvider) {

    // initialization injected params (mvp)

    lateinit var location: StudioDto
    lateinit var profile: UserProfileDto


    // core MVP base
    override fun onViewEvent(event: WaiverEvent) {
        when (event) {
            is WaiverEvent.LoadProfile -> {
                // do this only once
                if (!::profile.isInitialized) onProfileLoaded(event.profile)
            }
            is WaiverEvent.LoadWaiver -> {
                // do this only once
                if (!::location.isInitialized) onStudioLoaded(event.location)
            }
            is WaiverEvent.Reset -> {
                // The loading flag set here is cleared again at once by onStudioLoaded, which also
                // reapplies the stored waiver text.
                setState(getState().copy(isLoading = true, errorMessage = null))
                onStudioLoaded(location)
            }
            is WaiverEvent.Dismiss -> acceptHealthCheckWaiver()
            is WaiverEvent.ShowError -> setState(getState().copy(isLoading = false, errorMessage = event.message))
        }
    }

    // initialization injected params (mvp) handling

    private fun onProfileLoaded(profile: UserProfileDto) {
        this.profile = profile
    }

    private fun onStudioLoaded(studio: StudioDto) {
        location = studio
        // A null healthCheckWaiver becomes an empty string, so waiverText is never null.
        setState(getState().copy(isLoading = false, waiverText = studio.healthCheckWaiver ?: ""))
    }

    // core business logic

    private fun acceptHealthCheckWaiver() {
        // The subscription is handed to addDisposable in the base class rather than kept here.
        addDisposable(userService.acceptHealthWaiver()
                .applySchedulers(schedulersProvider)
                .subscribe({
                    // Comparing with true treats both null and false as no error, so either case
                    // closes the screen.
                    if (it.userProfile.healthCheckWaiverError == true) navigate(NavigationAction.DisplayScreen("health_check_waiver_error"))
                    else navigate(NavigationAction.CloseScreen())
                }, {
                    navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(it)))
                }))
    }

    companion object
}
