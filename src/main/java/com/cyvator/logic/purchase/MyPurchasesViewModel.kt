/*
 * Drives a purchases screen. On construction it records the screen name and seeds state with
 * studio and session data. It then loads purchases and video subscriptions together, and listens
 * for package-booked results so it can reload. View events either reload the data or navigate to a
 * named screen, usually after tracking an analytics event.
 */
package com.cyvator.logic.purchase

import analytics.event.AnalyticsTracker
import analytics.event.HistoryTapEvent
import analytics.event.PlansTapEvent
import analytics.event.ViewMembership as ViewMembershipEvent
import app.brand.Brand
import app.brand.isAlwaysEnabled
import app.factory.main.ResultChannel
import com.cyvator.core.ErrorHandler
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.MyPurchasesContract
import com.cyvator.logic.ViewEvent
import app.util.isActive
import app.model2.fromStudio
import app.model2.toPackageParams
import rx.ZipHelper
import rx.applySchedulers
import app.services.AuthService
import app.services.PackageRepository
import app.services.VideoRepository
import app.checkout.state.MembershipEvent
import app.util2.SchedulerProvider
import logging.errorWithCause

/**
 * Implementation of [MyPurchasesContract.ViewModel].
 *
 * Loads the user's active purchases together with their video subscriptions,
 * reloads them when a package is booked, and routes the screen's navigation events.
 */
class MyPurchasesViewModel(
    schedulersProvider: SchedulerProvider,
    private val packagesService: PackageRepository,
    private val authService: AuthService,
    private val zypeService: VideoRepository,
    private val brand: Brand,
    private val errorHandler: ErrorHandler,
    private val communicationBus: ResultChannel,
    private val eventTracker: AnalyticsTracker
) : MyPurchasesContract.ViewModel(schedulersProvider) {

    companion object {
        private const val TAG = "MyPurchasesViewModel"
    }

    init {
        eventTracker.setScreen("My Plans Screen")
        loadInitialData()
    }

    private fun loadInitialData() {
        // requireStudio runs before any state is set. The studio's name and id, plus the session
        // email (null when there is no session), seed the state.
        val studio = authService.requireStudio()
        setState(state.copy(studioName = studio.name, email = authService.getSession()?.email, studioId = studio.id))
        fetchPurchases()
        subscribeToRefreshEvents()
    }

    private fun fetchPurchases() {
        // The purchases request and the VOD subscriptions request are combined into one pair,
        // which is destructured below as purchasesResponse and subs.
        ZipHelper.zip(packagesService.getPurchases(), zypeService.getVodSubscriptions(), schedulersProvider.io())
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { setState(state.copy(isLoading = true, error = null)) }
            .subscribe({ (purchasesResponse, subs) ->
                val activePurchases = purchasesResponse.purchases.filter { it.isActive }
                // Only purchases that pass isActive are kept. Floating credits come from the whole
                // response, and isPurchaseEnabled follows the brand flag rather than the
                // purchases.
                setState(state.copy(
                    isLoading = false,
                    purchases = activePurchases,
                    subscriptions = subs,
                    floatingCredits = purchasesResponse.getRemainingCredits(),
                    isPurchaseEnabled = brand.isAlwaysEnabled
                ))
            }, { error ->
                errorWithCause(TAG,error,"Error fetching purchases")
                // The error message replaces any earlier error. Purchases loaded earlier stay in
                // state.
                setState(state.copy(isLoading = false, error = errorHandler.getErrorMessageOrFallback(error, false)))
            })
            .bindToLifecycle()
    }

    private fun subscribeToRefreshEvents() {
        // Each PackageBooked result on the shared channel triggers a full reload, and other result
        // types are filtered out. An error here is only logged, and it ends this Rx stream.
        communicationBus.results
            .filter { it is ViewEvent.PackageBooked }
            .map { it as ViewEvent.PackageBooked }
            .applySchedulers(schedulersProvider)
            .subscribe(
                { fetchPurchases() },
                { error -> errorWithCause(TAG,error,"Error fetching purchases on Package Booked event") }
            )
            .bindToLifecycle()
    }

    /**
     * Every branch except Refreshed navigates. Closed, Cancelled and ViewMembership track an
     * analytics event before navigating.
     */
    override fun onViewEvent(event: MembershipEvent) {
        when (event) {
            is MembershipEvent.Refreshed -> fetchPurchases()
            is MembershipEvent.Closed -> {
                eventTracker.track(PlansTapEvent(fromStudio(authService.requireStudio())))
                navigate(NavigationAction.DisplayScreen("plans"))
            }
            is MembershipEvent.Cancelled -> {
                eventTracker.track(HistoryTapEvent(fromStudio(authService.requireStudio())))
                navigate(NavigationAction.DisplayScreen("history"))
            }
            is MembershipEvent.ViewMembership -> {
                // The tracked event carries the studio plus the tapped purchase's package, and the
                // same purchase is passed as navigation data.
                eventTracker.track(
                    ViewMembershipEvent(
                        fromStudio(authService.requireStudio()),
                        event.purchase.purchasedPackage.toPackageParams()
                    )
                )
                navigate(NavigationAction.DisplayScreen(
                    "membership", data = event.purchase
                ))
            }
            is MembershipEvent.Opened -> {
                // Only subscriptions that are both Google Play and multiple count. A null
                // subscriptions list gives null here.
                val googlePlaySubscriptions = state.subscriptions?.filter {
                    it.isGooglePlay && it.isMultiple
                }
                // With no match, for example before subscriptions load, the web screen opens with
                // the studio id; otherwise settings opens.
                if (googlePlaySubscriptions.isNullOrEmpty()) {
                    navigate(NavigationAction.DisplayScreen("web", data = authService.requireStudio().id))
                } else {
                    navigate(NavigationAction.DisplayScreen("settings"))
                }
            }
        }
    }
}
