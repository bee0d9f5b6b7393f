/*
 * Keeps the main screen's state: guest mode, whether schedule tabs show, and whether the
 * network-unavailable screen should appear. The init block seeds state from the auth service,
 * listens on the result channel, and combines connectivity with screen visibility fed by
 * onViewEvent. Every subscription is tied to the view model's lifecycle through bindToLifecycle.
 */
package com.cyvator.logic

import app.brand.Brand
import branding.showsScheduleForComingSoon
import com.cyvator.core.booking.entities.toClassDetailDto
import com.cyvator.core.MainContract
import com.cyvator.core.ScreenEvent
import com.cyvator.core.mvp.NavigationAction as ViewAction
import app.connectivity.ConnectivityProvider
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import app.factory.main.ResultChannel
import rx.RxUtils
import app.services.AuthService
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose

class MainViewModel(
        connectivityProvider: ConnectivityProvider,
        private val authService: AuthService,
        private val brand: Brand,
        private val communicationBus: ResultChannel,
        schedulersProvider: SchedulerProvider
) : MainContract.ViewModel(schedulersProvider) {

    /**
     * Has no initial value, so combineLatest emits nothing until the first ScreenChange arrives,
     * even if connectivity has already reported.
     */
    private val visibilitySubject = PublishSubject.create<Boolean>()

    init {
        // Guest mode holds whenever the auth service reports a stored studio.
        setState(state.copy(
                isGuestMode = authService.hasStoredStudio(),
                areScheduleTabsShown = isSyncEnabled()
        ))

        subscribeToResultEvents()

        // true when the network is unavailable and the current screen may be covered by an error screen
        val networkAndVisibilityConnectivity = Observable
                .combineLatest(connectivityProvider.observeConnectivity(),
                        visibilitySubject) { t1: Boolean, t2: Boolean -> !t1 && t2 }
                .distinctUntilChanged()

        val networkAndVisibilityScheduler = RxUtils.applySchedulers(networkAndVisibilityConnectivity, schedulersProvider)

        // distinctUntilChanged means state is only rewritten when the flag flips, e.g. offline on
        // an overlayable screen gives true once.
        networkAndVisibilityScheduler.subscribe({
            setState(state.copy(showNetworkUnavailable = it))
        }, {
            errorWithCause(TAG, it, "Error receiving network or displayableError screen updates ")
        }).bindToLifecycle()
    }

    private fun subscribeToResultEvents() {
        val resultEvents = RxUtils.applySchedulers(communicationBus.results, schedulersProvider)

        // Refresh recomputes the same two fields as init so a changed stored studio is reflected;
        // RemoveBooking turns the entry into a class detail and opens the calendar-removal screen.
        resultEvents.subscribe({ event: ViewEvent ->
            when (event) {
                is ViewEvent.Refresh -> {
                    setState(state.copy(
                            isGuestMode = authService.hasStoredStudio(),
                            areScheduleTabsShown = isSyncEnabled()
                    ))
                }
                is ViewEvent.RemoveBooking -> {
                    val calendarEvent = event.scheduleEntry.toClassDetailDto()
                    navigate(ViewAction.DisplayScreen("REMOVE_CALENDAR_EVENT", calendarEvent))
                }
                else -> verbose(TAG, "Unhandled ResultEvent ($event)")
            }
        }, {
            errorWithCause(TAG, it, "Error receiving ResultEvent updates")
        }).bindToLifecycle()
    }

    override
    fun onViewEvent(event: ScreenEvent) {
        // Only ScreenChange matters: a screen that is not marked non-overlayable counts as
        // visible, letting the offline flag become true.
        when (event) {
            is ScreenEvent.ScreenChange -> visibilitySubject.onNext(!event.isNotOverlayable)
            else -> {}
        }
    }

    // For a coming-soon studio the brand decides; otherwise the schedule tabs are shown
    private
    fun isSyncEnabled(): Boolean {
        val studio = authService.getCurrentStudio()
        // A null studio or one not coming soon gives true; only a coming-soon studio defers to the
        // brand setting.
        return if (studio != null && studio.comingSoon) brand.showsScheduleForComingSoon() else true
    }

    companion object {
        private const val TAG = "MainViewModel"
    }
}
