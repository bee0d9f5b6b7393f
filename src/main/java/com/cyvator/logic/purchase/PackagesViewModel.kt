/*
 * Drives the package-choice screen for a studio: it loads packages, active purchases and offers
 * together, turns them into screen state, and turns buy and membership taps into navigation
 * commands. LoadPackages stores the studio and the booking context in private fields that later
 * steps read, so it must arrive before buy or membership events. A result bus feeds two streams. A
 * refresh reloads for the signed-in studio, while a purchase update first places any pending
 * booking and then reloads with the stored context. Results and errors both end in setState, and
 * every subscription is bound to the lifecycle except the booking one.
 */
package com.cyvator.logic.purchase

import android.annotation.SuppressLint

import com.cyvator.api.entities.Offer
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.PurchasesResponse
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.mvp.NavigationAction as NavigationCommand
import com.cyvator.core.purchase.PackagesContract
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.ViewEvent

import analytics.event.AnalyticsTracker
import analytics.event.BuyTapEvent
import analytics.event.ViewMembership as MembershipTapEvent
import logging.Logger
import app.util2.SchedulerProvider
import app.checkout.state.PackageEvent
import app.account.actions.toPackageDto
import app.factory.main.ResultChannel
import app.preferences.PreferenceStore
import app.purchases.OfferDto
import app.util.isActive
import rx.ZipHelper
import rx.applySchedulers
import app.services.AuthService
import app.services.BookingRepository
import app.services.PackageRepository
import app.services.ScheduleRepository
import app.brand.isAlwaysEnabled
import studio.toStudioDto
import app.model2.toOfferParams
import app.model2.toPackageParams
import app.model2.fromStudioDto
import app.checkout.state.StudioViewState

import io.reactivex.Single

/**
 * Handles the purchase package flow for a studio.
 */
class PackagesViewModel(
    schedulersProvider: SchedulerProvider,
    private val packagesService: PackageRepository,
    private val prefs: PreferenceStore,
    private val communicationBus: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val authService: AuthService,
    private val bookingService: BookingRepository,
    private val brandService: ScheduleRepository,
    private val eventTracker: AnalyticsTracker
) : PackagesContract.ViewModel(schedulersProvider) {
    /**
     * Set only in applyState; reading it before the first LoadPackages throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var studio: StudioDto // Studio being shown
    /**
     * Taken from afterBookingAction; requestBooking books only when it is not 0, sends a standing
     * request when it is 2, and sets isSpotSelect when it is 3.
     */
    private var selectedPlan: Int = 0
    private var isStudioSwitchable: Boolean = false
    /**
     * Holds the event's durationId and is passed back as the source for package requests on later
     * reloads.
     */
    private var sourceScreen: String? = null
    /**
     * Holds the event's scheduleEntryId; it is both the slot to book and the slot filter for
     * package requests.
     */
    private var selectedSlot: String? = null

    /**
     * Subscribing in init means bus results are heard even before the first LoadPackages sets the
     * studio.
     */
    init {
        eventTracker.setScreen("Choose Plan Screen")
        subscribeToResults()
    }

    override fun onViewEvent(event: PackageEvent) {
        when (event) {
            is PackageEvent.LoadPackages -> {
                // Only the first LoadPackages is applied, so repeated view attaches don't refetch;
                // bus handlers call applyState directly and bypass this guard.
                if (!::studio.isInitialized) {
                    applyState(event)
                }
            }
            is PackageEvent.Reload -> {
                // Reload uses the event's ids directly and leaves the stored slot and source
                // unchanged.
                setState(state.copy(
                    isLoading = true,
                    error = null
                ))
                fetchPackages(event.scheduleEntryId, event.durationId)
            }
            is PackageEvent.BuyPackage -> {
                // Branch order matters: guests go to sign-in first, then disallowed purchases go
                // to the call screen, then a studio switch, and only otherwise the purchase
                // screen.
                if (isGuest()) {
                    val nextScreen = if (prefs.isMobileReferralEnabled) "mobile_referral" else "auth"
                    navigate(
                        NavigationCommand.DisplayScreen(nextScreen, NavigationParams(
                            destination = AuthFlowDestination.PREVIOUS
                    )))
                } else if (!event.isPurchaseAllowed) {
                    // With no current studio the call screen gets an empty phone string.
                    navigate(NavigationCommand.DisplayScreen("call", authService.getCurrentStudio()?.phone ?: ""))
                } else if (studio.id != authService.getCurrentStudio()?.id && isStudioSwitchable) {
                    // requireStudio is used here because this branch is reached only for signed-in
                    // users.
                    val origin = authService.requireStudio().toStudioDto()
                    val destination = studio
                    val studioSwitch = StudioSwitchDto(
                        origin,
                        destination,
                        packageDto = event.pkg.toPackageDto(),
                        eventName = "Choose Plans Screen"
                    )
                    navigate(NavigationCommand.DisplayScreen("studio_switch", studioSwitch))
                } else {
                    eventTracker.track(
                        BuyTapEvent(
                            location = fromStudioDto(studio),
                            packageDetails = event.pkg.toPackageParams(),
                            offer = event.offer?.toOfferParams()
                        )
                    )
                    // The tap is tracked before navigating, with the offer sent only when the
                    // event carries one.
                    navigate(NavigationCommand.DisplayScreen("purchase", event.pkg))
                }
            }
            is PackageEvent.ViewMembership -> {
                eventTracker.track(
                    MembershipTapEvent(
                        fromStudioDto(studio),
                        event.purchase.purchasedPackage.toPackageParams()
                    )
                )
                navigate(NavigationCommand.DisplayScreen("membership", event.purchase))
            }
        }
    }

    private fun applyState(event: PackageEvent.LoadPackages) {
        // Without an explicit studio, the signed-in studio is used; a bus refresh relies on this
        // by passing null.
        studio = event.studio ?: authService.requireStudio().toStudioDto()
        selectedPlan = event.afterBookingAction
        selectedSlot = event.scheduleEntryId
        sourceScreen = event.durationId
        // Computed once per applyState, so it reflects the session at load time, not at tap time.
        isStudioSwitchable = !isGuest()
        setState(
            state.copy(
                studioName = studio.name,
                email = authService.getSession()?.email,
                isPresaleStudio = studio.comingSoon,
                isPurchaseVisible = brandService.getStudioType().isAlwaysEnabled
            )
        )
        fetchPackages(event.scheduleEntryId, event.durationId)
    }

    private fun fetchPackages(slot: String?, source: String?) {
        // The three requests are combined into a Triple of packages, purchases and offer pairs,
        // and a failure in any of them takes the error branch below.
        ZipHelper.zip(
            requestPackages(studio.id, slot, source),
            requestPurchases(),
            getOffers(),
            schedulersProvider.io()
        ).map { mapPackages(it) }
            .applySchedulers(schedulersProvider)
            .subscribe(
                { result ->
                    val activePurchases = result.second.purchases.filter { it.isActive }
                    // For example, one active membership purchase sets canBuyMembership to false;
                    // with no purchases, or a guest's empty response, it stays true.
                    val hasMembership = activePurchases.any { it.purchasedPackage.isMembership }
                    setState(
                        state.copy(
                            isLoading = false,
                            packages = result.first,
                            purchases = activePurchases,
                            offers = result.third,
                            floatingCredits = result.second.getRemainingCredits(),
                            canBuyMembership = !hasMembership
                        )
                    )
                },
                { error ->
                    Logger.error("PackagesViewModel", error, "Error fetching purchases")
                    // The error message replaces the content and isLoading is cleared, so a Reload
                    // event is needed to retry.
                    setState(
                        state.copy(
                            isLoading = false,
                            error = errorHandler.getErrorMessage(error)
                        )
                    )
                }
            ).bindToLifecycle()
    }

    private fun mapPackages(
        result: Triple<List<Package>, PurchasesResponse, List<Pair<Offer, Package>>>
    ): Triple<List<Package>, PurchasesResponse, List<OfferDto>> {
        // Offers whose package was already purchased at the current studio are flagged
        val packageMap = if (studio.id == authService.getCurrentStudio()?.id) {
            // Only non-recurring purchased packages are keyed by id; for example, with purchases
            // of packages A (one-off) and B (recurring), an offer for A gets false as the last
            // OfferDto argument and an offer for B gets true.
            result.second.purchases.map { it.purchasedPackage }.filter { packageItem -> !packageItem.isRecurring }.associateBy { packageItem -> packageItem.id }
        } else emptyMap()

        // Each pair keeps the offer's fields and its package, and adds the purchased flag computed
        // above.
        val data = result.third.map {
            OfferDto(it.first.offerUrl, it.first.name, it.first.tagline, it.first.description, it.first.id,
                it.first.packageId, it.first.slot, it.first.locationId, it.second,
                !packageMap.containsKey(it.first.packageId))
        }
        // Packages and purchases pass through untouched; only the offer list is converted.
        return Triple(result.first, result.second, data)
    }

    private fun getOffers(): Single<List<Pair<Offer, Package>>> {
        // Offers without a package are dropped.
        return packagesService.getOffersWithPackages(studio.id)
            .map { offers ->
                offers.mapNotNull { (offer, pkg) ->
                    pkg?.let { offer to it }
                }
            }
    }

    private fun requestPackages(
        brandId: String, slotId: String?, source: String?
    ): Single<List<Package>> {
        // The branch value is the current studio id; when there is no current studio it is null
        // and never equals brandId, so location packages are requested.
        return when (brandId) {
            authService.getCurrentStudio()?.id -> packagesService.getPackages(brandId, slotId, source)
            else -> packagesService.getLocationPackages(brandId, slotId, source)
        }
    }

    private fun requestPurchases(): Single<PurchasesResponse> {
        // Guests and other studios get an empty response with 0, so no purchases are shown and
        // remaining credits come from that empty response.
        val purchase = if (studio.id == authService.getCurrentStudio()?.id && !isGuest()) {
            packagesService.getPurchases()
        } else Single.just(PurchasesResponse(listOf(), 0))

        return purchase
    }

    private fun requestBooking() {
        // Both a non-zero plan and a non-empty slot are needed; the check above makes the non-null
        // assertion hold.
        if (selectedPlan != 0 && !selectedSlot.isNullOrEmpty()) {
            val slot = selectedSlot!!
            subscribeToBooking(
                bookingService.makeBooking(
                    locationId = studio.id,
                    scheduleEntryId = slot,
                    request = BookingRequest(
                        standingBookingRequest = selectedPlan == 2
                    )
                )
            )
        }
    }

    /**
     * The returned Disposable is neither kept nor bound to the lifecycle, and the annotation
     * silences the lint warning for that ignored result.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToBooking(bookingSingle: Single<Booking>) {
        // On success the bus gets ViewEvent.Reset before the booked state is set; on failure the
        // error is only logged and the state is unchanged.
        bookingSingle
            .applySchedulers(schedulersProvider)
            .subscribe(
                { booking ->
                    communicationBus.publish(ViewEvent.Reset)
                    setState(
                        state.copy(
                            isAfterBooked = true,
                            booking = booking,
                            isSpotSelect = selectedPlan == 3
                        )
                    )
                },
                { BookingErrorLogger(it) })
    }

    /**
     * Each stream filters the untyped bus by type before casting, so the mappers never see other
     * event types.
     */
    private fun subscribeToResults() {
        communicationBus.results
            .filter(PurchaseEventFilter)
            .map(PurchaseEventMapper)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { applyState(PackageEvent.LoadPackages(null, null, null, selectedPlan)) },
                { AccountSwitchErrorLogger(it) }
            ).bindToLifecycle()

        // The purchase-update handler reads studio, so it expects LoadPackages to have set it
        // already.
        communicationBus.results
            .filter(PurchasesEventFilter)
            .map(PurchasesEventMapper)
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    // Booking runs first so it uses the selected plan and slot, and applyState
                    // then reloads with the same studio, slot, source and plan.
                    requestBooking()
                    applyState(
                        PackageEvent.LoadPackages(studio, selectedSlot, sourceScreen, selectedPlan)
                    )
                },
                { PurchasedUpdatesErrorLogger(it) }
            ).bindToLifecycle()
    }

    /**
     * A user counts as a guest exactly when there is no session.
     */
    private fun isGuest(): Boolean = authService.getSession() == null

    companion object
}
