/*
 * Handles the welcome-screen events and turns each one into an analytics event plus a navigation
 * call. Most events navigate straight away. An email check first looks up the locations for that
 * email through StudioRepository and picks the next screen from the result. The loading flag is
 * set when the lookup is subscribed and cleared in both the success and the error callbacks, and
 * the subscription is tied to the lifecycle through bindToLifecycle.
 */
package com.cyvator.logic.auth

import analytics.event.AnalyticsTracker
import analytics.event.WelcomeContinueAsGuestEvent
import analytics.event.WelcomeNextTapEvent
import analytics.event.WelcomeXpassLoginEvent
import analytics.event.XpassWelnoRioEvent
import app.brand.Brand
import app.brand.isSupported
import app.registration.AuthNavigationEvent
import rx.returnOnMainThread
import app.services.StudioRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.EmailCheckContract
import com.cyvator.core.mvp.NavigationAction

class EmailCheckViewModel(
    schedulersProvider: SchedulerProvider,
    private val eventTracker: AnalyticsTracker,
    private val studiosService: StudioRepository,
    private val brand: Brand,
    private val errorHandler: ErrorMessageProvider
) : EmailCheckContract.ViewModel(schedulersProvider) {

    // Known emails go to login, unknown ones to registration or studio selection depending on the brand.
    private fun routeByEmail(email: String) {
        studiosService.getLocationsForEmail(email)
            .returnOnMainThread(schedulersProvider)
            .doOnSubscribe { setState(state.copy(isLoading = true)) }
            .subscribe(
                {
                    // Any non-empty location list counts as a known account; the list itself is
                    // only passed on through first(), whose result becomes the login screen's
                    // parameter.
                    val isNotEmpty = it.locations.isNotEmpty()
                    setState(state.copy(isLoading = false))
                    // For example, an empty location list on a supported brand gives "register"
                    // with the raw email as parameter, and an empty list on an unsupported brand
                    // gives "studio_selection" with the email.
                    val (destinationId, params) =
                        if (isNotEmpty) "login" to it.locations.first()
                        else if (brand.isSupported) "register" to email
                        else "studio_selection" to email
                    navigate(NavigationAction.DisplayScreen(destinationId, params))
                },
                {
                    // A failed lookup never navigates to a screen: it logs the cause, clears
                    // loading and shows an error text from errorHandler, with false as its second
                    // argument.
                    errorWithCause(TAG, it, "Error obtaining user studios to login")
                    setState(state.copy(isLoading = false))
                    navigate(NavigationAction.DisplayError(errorHandler.getErrorMessageOrFallback(it, false)))
                }
            )
            .bindToLifecycle()
    }

    /**
     * The studio name is passed unchanged as the screen parameter.
     */
    private fun showWelnoRio(studioName: String) {
        navigate(NavigationAction.DisplayScreen("xpass_choose_studio", studioName))
    }

    /**
     * Events not matched below fall into the else branch and produce neither tracking nor
     * navigation.
     */
    override fun onViewEvent(event: AuthNavigationEvent) {
        when (event) {
            AuthNavigationEvent.Ignored -> {
                eventTracker.track(WelcomeContinueAsGuestEvent)
                navigate(NavigationAction.DisplayScreen("studio_selection", null))
            }
            AuthNavigationEvent.Done -> {
                eventTracker.track(WelcomeXpassLoginEvent)
                // The brand value is lowercased before it becomes the xpass_login screen
                // parameter.
                navigate(NavigationAction.DisplayScreen("xpass_login", brand.brand.lowercase()))
            }
            is AuthNavigationEvent.CheckEmail -> {
                eventTracker.track(WelcomeNextTapEvent(event.email))
                routeByEmail(event.email)
            }
            is AuthNavigationEvent.OnXpassDeeplinkHandled -> {
                eventTracker.track(XpassWelnoRioEvent)
                // Only the first component of the event's params pair is used, as the studio name.
                showWelnoRio(event.params.first)
            }

            else -> Unit
        }
    }

    companion object {
        private const val TAG = "EmailCheckViewModel"
    }
}
