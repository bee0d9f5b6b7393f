/*
 * Handles splash events. A location event stores the user's position. A skip click either opens
 * the tabs directly or, for a logged-out user, fetches studios near the stored position. The fetch
 * runs on the io scheduler and delivers on the UI scheduler. It succeeds only when exactly one
 * studio code contains "-go"; that studio is made active, the user is marked logged in, and the
 * tabs open. Progress changes and navigation reach the view as named actions.
 */
package com.cyvator.logic.splash

import com.cyvator.core.rx.RxSchedulers
import com.cyvator.core.entities.LatLng
import app.util2.SchedulerProvider as SchedulersProvider
import com.cyvator.core.mvp.NavigationAction as ViewAction
import com.cyvator.core.splash.VodSplashContract
import app.services.AuthService
import com.cyvator.logic.services.StudioService

import timber.log.Timber

class VodSplashViewModel(
        schedulersProvider: SchedulersProvider,
        private val authService: AuthService,
        private val studiosService: StudioService) : VodSplashContract.ViewModel(schedulersProvider) {

    /**
     * Read by the next skip click; if no location event has arrived, the fetch uses the initial
     * 0,0 coordinates.
     */
    private var location = LatLng(0.0, 0.0)

    override fun onEvent(event: VodSplashContract.VodSplashEvent) {

        if (event is VodSplashContract.VodSplashEvent.SkipClick) {
            handleAuthState()
        } else if (event is VodSplashContract.VodSplashEvent.LoadUserLocationEvent) {
            location = event.location
        }

    }

    private fun handleAuthState() {

        if (!authService.isLoggedIn) {
            loadStudios(location)
        } else {
            navigateToTabs()
        }

    }

    private fun loadStudios(lng: LatLng) {
        setProgressVisible(true)

        val s = studiosService.getAllStudios(lng)
                .subscribeOn(schedulersProvider.io())
        val c = RxSchedulers.observeOnUi(s, schedulersProvider)
                .subscribe({
                    // There should be a GO studio
                    val studio = it.studios.singleOrNull { it.code.contains("-go") }
                    // singleOrNull returns null both when no code contains "-go" and when two or
                    // more do, so either case ends here without logging in.
                    if (studio == null) {
                        Timber.tag("Studio Map Screen").e("Expected exactly one GO studio")
                        setProgressVisible(false)
                        return@subscribe
                    }

                    // Log user in
                    authService.isLoggedIn = true
                    // Set this as active studio
                    studiosService.setActiveStudio(studio)

                    setProgressVisible(false)

                    navigateToTabs()

                },{

                    Timber.tag("Studio Map Screen").e(it)
                    // Progress is hidden on failure as well, as on the success and no-studio
                    // paths.
                    setProgressVisible(false)

                })

        // Passes the subscription to addDisposable so it is tracked with the view model's other
        // subscriptions.
        addDisposable(c)
    }

    private fun setProgressVisible(visible: Boolean) {

        if (visible) sendAction(ViewAction.NamedAction("show_progress")) else sendAction(ViewAction.NamedAction("hide_progress"))

    }

    private fun navigateToTabs() {

        sendAction(ViewAction.NamedAction("gotab_selection"))

    }

}
