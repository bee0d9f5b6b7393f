/*
 * Drives the account screen's state and navigation. On creation it either enters guest mode from a
 * stored studio or loads the signed-in member's details. After that it turns profile taps and
 * result-channel events into state updates, analytics tracking and navigation actions.
 * fetchAccountDetails first fills the state at once from the session, brand and preference store,
 * then merges purchases, subscription state and logbook status into a single later update. Flags
 * set by these loads, such as isGuestMode, isLogbookConnected and isRestoringPurchase, decide
 * which branch later events take, and every Rx subscription is tied to the lifecycle through
 * bindToLifecycle.
 */
package com.cyvator.logic.account

import analytics.event.AccountBuyMembershipEvent
import analytics.event.AccountConnectEvent
import analytics.event.AnalyticsTracker
import analytics.event.LogoutTapEvent
import analytics.event.MembershipsTapEvent
import analytics.event.PerformanceStatsTapEvent
import analytics.event.ReferFriendTapEvent
import analytics.event.RestorePurchaseEvent
import analytics.event.RewardsTapEvent
import analytics.event.ShareAppTap
import analytics.event.StudioNameTap
import app.brand.Brand
import app.brand.isAlwaysEnabled
import app.brand.isNotRumbleOrBft
import app.brand.isRestrictedBrand
import app.brand.isRowHouse
import app.factory.main.ResultChannel
import com.android.billingclient.api.Purchase.PurchaseState
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.account.AccountDetailContract
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import app.util3.Optional
import errors.NoMatchingPurchaseException
import io.reactivex.Completable
import io.reactivex.Single
import app.model2.fromStudio
import app.preferences.PreferenceStore
import app.profile.ui.ProfileEvent
import app.util.hasPurchasesOrCredits
import rx.RxUtils
import rx.applyCompletableSchedulers
import rx.applyObservable2Schedulers
import rx.applyObservableSchedulers
import rx.applySingleSchedulers
import app.services.AuthService
import app.services.BillingRepository
import app.services.PackageRepository
import app.services.VideoRepository
import app.mapper.SubscriptionState
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose

/**
 * The base class receives schedulersProvider and exposes it as the schedulersProvider property,
 * which every chain below uses to pick its threads.
 */
class AccountDetailViewModel(
    schedulersProvider: SchedulerProvider,
    private val authService: AuthService,
    private val brand: Brand,
    private val packagesService: PackageRepository,
    private val errorHandler: ErrorMessageProvider,
    private val communicationBus: ResultChannel,
    private val zypeService: VideoRepository,
    private val billingManager: BillingRepository,
    private val eventTracker: AnalyticsTracker,
    private val preferenceStore: PreferenceStore,
) : AccountDetailContract.ViewModel(schedulersProvider) {

    init {
        // Subscribing before any load starts means a Refresh or Close result is handled even while
        // the first fetch is still running.
        subscribeToResultEvents()
        eventTracker.setScreen("Account Screen")
        // With a stored guest studio only the studio name is shown and guest mode is turned on; the
        // full account fetch below runs for a signed-in member.
        if (authService.hasStoredStudio()) {
            setState(
                state.copy(
                    studioName = authService.getCurrentStudioName(),
                    isGuestMode = true,
                )
            )
        } else {
            // fetchAccountDetails reads hasStoredStudio again, so on this path isGuestMode is
            // written as false.
            fetchAccountDetails()
        }
    }

    /**
     * Deletes the stored logbook status, then reads it back. State changes only when the connected
     * flag differs, which avoids an identical state emission; on failure the error is only logged
     * and the state stays as it was.
     */
    private fun deleteAndGetLogbookStatus() {
        val logbookStatus = authService
            .deleteLogbookStatus()
            .flatMap { authService.getLogbookStatus() }
            .applySingleSchedulers(schedulersProvider)
        logbookStatus.subscribe({
            val isLogbookConnected = it.user.logbook.isConnected
            if (state.isLogbookConnected != isLogbookConnected) {
                setState(state.copy(isLogbookConnected = isLogbookConnected))
            }
        }, {
            errorWithCause(TAG, it, "Error deleting and getting Logbook status")
        }).bindToLifecycle()
    }

    /**
     * Works in two phases. The synchronous setState shows the session-derived fields right away;
     * with no session, name, token and email all become empty strings. isLogbookConnected is reset
     * to false until the zipped result arrives.
     */
    private fun fetchAccountDetails() {
        setState(
            state.copy(
                isLoading = true,
                name = authService.getSession()?.fullName ?: "",
                studioName = authService.getCurrentStudioName(),
                isGuestMode = authService.hasStoredStudio(),
                isPurchaseEnabled = brand.isAlwaysEnabled,
                isVodEnabled = brand.isNotRumbleOrBft,
                isLogbookEnabled = brand.isRowHouse,
                userToken = authService.getSession()?.accessToken.orEmpty(),
                isLogbookConnected = false,
                email = authService.getSession()?.email.orEmpty(),
                isMobileReferralEnabled = preferenceStore.isMobileReferralEnabled,
                referralPromoData = preferenceStore.referAFriend,
                supportsVodSubscription = brand.isRestrictedBrand,
            )
        )

        // Combines the three Singles into one triple, read below as first, second and third.
        // loadSubscriptionState replaces its own errors with an empty Optional, so only a
        // purchases or logbook failure reaches the error branch.
        val observable = RxUtils.zip(
            packagesService.getPurchases(),
            loadSubscriptionState(),
            authService.getLogbookStatus(),
            schedulersProvider.io2()
        ).applySingleSchedulers(schedulersProvider)
        observable.subscribe({
            setState(
                state.copy(
                    isLoading = false,
                    hasPurchases = it.first.hasPurchasesOrCredits(),
                    vodSubscriptionState = it.second.value,
                    isLogbookConnected = it.third.user.logbook.isConnected,
                )
            )
        }, {
            errorWithCause(TAG, it, "Error fetching account details")
            // Only isLoading is cleared. The fields from the synchronous phase stay, including
            // isLogbookConnected as false.
            setState(state.copy(isLoading = false))
            navigate(NavigationAction.DisplayError(errorHandler.getErrorMessageOrFallback(it, false)))
        }).bindToLifecycle()
    }

    /**
     * Brands without isNotRumbleOrBft skip the network call and get an empty Optional. For the
     * rest, an error is mapped to empty so that one failed lookup does not fail the whole account
     * load.
     */
    private fun loadSubscriptionState(): Single<Optional<SubscriptionState>> {
        return if (brand.isNotRumbleOrBft) {
            zypeService.getSubscriptionStatus().map { Optional(it) }.onErrorReturnItem(Optional())
        } else {
            Single.just(Optional())
        }
    }

    private fun restoreVodSubscription() {
        // Precondition: vodSubscriptionState must be NeedSubscription. Any other value, null
        // included, makes this cast throw right away, before the chain is built or subscribed.
        val plan = (state.vodSubscriptionState as SubscriptionState.NeedSubscription).plan
        billingManager.getPurchases()
            .doOnSubscribe { setState(state.copy(isRestoringPurchase = true)) }
            .flatMapCompletable { purchases ->
                // Verifies the first completed purchase that contains the plan's SKU
                val purchase = purchases.find {
                    it.purchaseState == PurchaseState.PURCHASED && it.products.contains(plan.skuId)
                }
                // When no purchased entry lists the plan's SKU, the chain fails with
                // NoMatchingPurchaseException, and the error branch then shows that error's code.
                purchase?.let { zypeService.verifyUserPurchase(plan, it) }
                    ?: Completable.error(NoMatchingPurchaseException())
            }
            .applyCompletableSchedulers(schedulersProvider)
            .subscribe({
                setState(state.copy(isRestoringPurchase = false))
                navigate(NavigationAction.DisplayScreen("VIDEOS"))
            }, {
                errorWithCause(TAG, it, "Error restoring VoD subscription")
                setState(state.copy(isRestoringPurchase = false))
                navigate(NavigationAction.DisplayError(errorHandler.getErrorCode(it)))
            })
            .bindToLifecycle()
    }

    private fun subscribeToResultEvents() {
        // Refresh reloads everything. Close clears the subscription state to NoSubscription, and
        // any other event is only logged at verbose level.
        communicationBus.results.applyObservable2Schedulers(schedulersProvider).subscribe({ event: ViewEvent ->
            when (event) {
                is ViewEvent.Refresh -> fetchAccountDetails()
                is ViewEvent.Close -> {
                    setState(state.copy(vodSubscriptionState = SubscriptionState.NoSubscription))
                }
                else -> verbose(TAG, "Unhandled ResultEvent ($event)")
            }
        }, {
            errorWithCause(TAG, it, "Error receiving account details communicationBus update")
        }).bindToLifecycle()
    }

    /**
     * Maps each ProfileEvent to optional tracking plus a navigation, using the screen keys shown.
     * Some branches read state flags set by the loads above.
     */
    override fun onViewEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.LoginClick -> navigate(NavigationAction.DisplayScreen("BILLING_DETAILS"))
            is ProfileEvent.SupportClick -> {
                eventTracker.track(PerformanceStatsTapEvent)
                navigate(NavigationAction.DisplayScreen("PERFORMANCE STATS"))
            }
            is ProfileEvent.SettingsClick -> {
                eventTracker.track(RewardsTapEvent)
                navigate(NavigationAction.DisplayScreen("REWARDS"))
            }
            is ProfileEvent.VodClick -> {
                eventTracker.track(AccountConnectEvent)
                // When connected, the screen navigates at once without waiting for the delete, and
                // the flag update arrives later through deleteAndGetLogbookStatus. When not
                // connected, the token is null if there is no session.
                if (state.isLogbookConnected) {
                    deleteAndGetLogbookStatus()
                    navigate(NavigationAction.DisplayScreen("LOGBOOK_DISCONNECTED"))
                } else {
                    val token = authService.getSession()?.accessToken
                    navigate(NavigationAction.DisplayScreen("LOGBOOK", token))
                }
            }
            is ProfileEvent.PrivacyClick -> {
                // Ignores the tap while a restore is in progress, so neither tracking nor a second
                // restore happens.
                if (!state.isRestoringPurchase) {
                    eventTracker.track(RestorePurchaseEvent)
                    restoreVodSubscription()
                }
            }
            is ProfileEvent.BackPressed -> navigate(NavigationAction.DisplayScreen("ACTIVATE_XPLUS_VOD_SUBSCRIPTION"))
            is ProfileEvent.TermsClick -> {
                eventTracker.track(ShareAppTap)
                navigate(NavigationAction.DisplayScreen("SHARE_APP"))
            }
            is ProfileEvent.LogoutClick -> {
                eventTracker.track(AccountBuyMembershipEvent)
                navigate(NavigationAction.DisplayScreen("BUY_MEMBERSHIPS"))
            }
            is ProfileEvent.EditProfileClick -> {
                eventTracker.track(MembershipsTapEvent)
                navigate(NavigationAction.DisplayScreen("MY_MEMBERSHIPS"))
            }
            is ProfileEvent.RefreshClick -> {
                // Guests go to the studio switch without tracking. requireStudio is called only on
                // the member path.
                if (state.isGuestMode) {
                    navigate(NavigationAction.DisplayScreen("GUEST_STUDIO_SWITCH"))
                } else {
                    eventTracker.track(StudioNameTap(fromStudio(authService.requireStudio())))
                    navigate(NavigationAction.DisplayScreen("ACCOUNT_SWITCH", state.studioName))
                }
            }
            is ProfileEvent.ShareClick -> if (state.isGuestMode) {
                navigate(
                    NavigationAction.DisplayScreen(
                        if (preferenceStore.isMobileReferralEnabled) "REFERRAL_SPLASH" else "AUTH",
                        NavigationParams(destination = AuthFlowDestination.PREVIOUS)
                    )
                )
            } else {
                eventTracker.track(LogoutTapEvent(fromStudio(authService.requireStudio())))
                navigate(NavigationAction.DisplayScreen("LOGOUT"))
            }
            is ProfileEvent.LogbookDeeplinkHandled -> {
                // Always reloads the details. The error screen opens only when params text is
                // neither null nor empty.
                fetchAccountDetails()
                if (!event.params.getText().isNullOrEmpty()) {
                    navigate(NavigationAction.DisplayScreen("LOGBOOK_ERROR"))
                }
            }
            is ProfileEvent.LogbookConnectClick -> navigate(NavigationAction.DisplayScreen("MANAGE_FAVORITES"))
            is ProfileEvent.PurchaseClick -> {
                navigate(NavigationAction.DisplayScreen("CHALLENGES", authService.getStudioId()))
            }
            is ProfileEvent.RestorePurchasesClick -> navigate(NavigationAction.DisplayScreen("XPASS"))
            is ProfileEvent.ReferAFriendClicked -> {
                eventTracker.track(ReferFriendTapEvent)
                // Tracking runs even when no promo data is loaded. The check uses the promo data
                // from state, but the offer passed along comes from the event.
                if (state.referralPromoData != null) {
                    navigate(NavigationAction.DisplayScreen("REFER_A_FRIEND", event.referralPromoOffer))
                }
            }
        }
    }

    companion object {
        private const val TAG = "AccountDetailViewModel"
    }
}
