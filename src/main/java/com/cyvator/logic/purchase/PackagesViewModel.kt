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
import com.cyvator.logic.AppEvent

import analytics.event.AnalyticsTracker
import analytics.event.BuyTapEvent
import analytics.MembershipTapEvent
import brands.hiddenOfferCategories
import brands.isOffersEnabled
import logging.Logger
import app.util2.SchedulerProvider
import app.checkout.state.PackageEvent
import app.account.actions.toPackageDto
import app.factory.main.ResultChannel
import app.preferences.PreferenceStore
import app.purchases.OfferDto
import app.util.isActive
import purchasing.toOfferDto
import rx.RxSingles
import rx.applySchedulers
import app.services.AuthService
import app.services.BookingRepository
import app.services.PackageRepository
import app.services.ScheduleRepository
import studio.toStudioDto
import app.model2.toOfferParams
import app.model2.toPackageParams
import tracking.toStudioParams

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
     * Set once by applyState; every handler except Init and Reload reads it, so they must not run
     * before the first Init.
     */
    private lateinit var studio: StudioDto // Studio being shown
    /**
     * Zero means no booking is attempted after a purchase; 2 books on the waitlist; 3 with a
     * virtual booking shows the video.
     */
    private var selectedPlan: Int = 0
    private var isStudioSwitchable: Boolean = false
    private var sourceScreen: String? = null
    private var selectedSlot: String? = null

    init {
        eventTracker.trackScreen("Choose Plan Screen")
        subscribeToResults()
    }

    override fun onViewEvent(event: PackageEvent) {
        when (event) {
            is PackageEvent.Init -> {
                // Only the first Init applies state, so a repeated Init does not refetch or reset
                // the chosen plan and slot.
                if (!::studio.isInitialized) {
                    applyState(event)
                }
            }
            is PackageEvent.Reload -> {
                // Clears any earlier error before refetching so the view does not keep showing a
                // stale error during the reload.
                updateState(state.copy(
                    isLoading = true,
                    errorMessage = null
                ))
                fetchPackages(event.slot, event.source)
            }
            is PackageEvent.BuyPackage -> {
                // Guests go to sign-in first; a stored referral sends them to the referral screen
                // instead. PREVIOUS returns them here afterwards.
                if (authService.isGuest()) {
                    val nextScreen = if (prefs.hasReferral()) "mobile_referral" else "auth"
                    navigate(
                        NavigationCommand.DisplayScreen(nextScreen, NavigationParams(
                            destination = AuthFlowDestination.PREVIOUS
                    )))
                } else if (!event.isPurchaseAllowed) {
                    // With no current studio the call screen gets an empty phone string.
                    navigate(NavigationCommand.DisplayScreen("call", authService.getCurrentStudio()?.phone ?: ""))
                } else if (studio.id != authService.getCurrentStudio()?.id && isStudioSwitchable) {
                    val origin = authService.getHomeStudio().toStudioDto()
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
                            studio = studio.toStudioParams(),
                            pkg = event.pkg.toPackageParams(),
                            offer = event.offer?.toOfferParams()
                        )
                    )
                    navigate(NavigationCommand.DisplayScreen("purchase", event.pkg))
                }
            }
            is PackageEvent.ViewMembership -> {
                eventTracker.track(
                    MembershipTapEvent(
                        studio.toStudioParams(),
                        event.purchase.purchasedPackage.toPackageParams()
                    )
                )
                navigate(NavigationCommand.DisplayScreen("membership", event.purchase))
            }
        }
    }

    private fun applyState(event: PackageEvent.Init) {
        // With no studio in the event, the home studio is used; account-switch events rely on
        // this.
        studio = event.studio ?: authService.getHomeStudio().toStudioDto()
        selectedPlan = event.selectedPlan
        selectedSlot = event.slot
        sourceScreen = event.source
        // Switchability follows participation, so it must be refreshed each time the studio
        // changes.
        isStudioSwitchable = studio.isParticipating
        updateState(
            state.copy(
                studioName = studio.name,
                purchasableOffset = authService.getSession()?.displayName,
                showHoneymoonBenefits = authService.isProspect() || authService.isGuest(),
                isParticipatingStudio = studio.isParticipating
            )
        )
        // Every applyState refetches, including those triggered by account-switch and purchase
        // events.
        fetchPackages(event.slot, event.source)
    }

    private fun fetchPackages(slot: String?, source: String?) {
        // All three requests must succeed; any single failure fails the whole load and shows one
        // error message.
        RxSingles.zip(
            requestPackages(studio.id, slot, source),
            requestPurchases(),
            getOffers(),
            schedulersProvider.io()
        ).map { mapPackages(it) }
            .applySchedulers(schedulersProvider)
            .subscribe(
                { result ->
                    val activePurchases = result.second.purchases.filter { it.isActive() }
                    // An active membership blocks further purchases unless the brand allows
                    // several memberships.
                    val hasMembership = activePurchases.any { it.isMembership }
                    val showOffers = brandService.getBrand().isOffersEnabled()
                    updateState(
                        state.copy(
                            isLoading = false,
                            packages = result.first,
                            purchases = activePurchases,
                            offers = if (showOffers) result.third else emptyList(),
                            purchasesCount = result.second.totalCount,
                            canBuyPackages = !hasMembership || brandService.allowsMultipleMemberships()
                        )
                    )
                },
                { error ->
                    Logger.error("PackagesViewModel", error, "Error fetching purchases")
                    updateState(
                        state.copy(
                            isLoading = false,
                            errorMessage = errorHandler.getErrorMessage(error)
                        )
                    )
                }
            ).bindToLifecycle()
    }

    /**
     * Keeps packages and purchases as they are and turns offer pairs into OfferDto, passing
     * whether the offer can still be bought.
     */
    private fun mapPackages(
        result: Triple<List<Package>, PurchasesResponse, List<Pair<Offer, Package>>>
    ): Triple<List<Package>, PurchasesResponse, List<OfferDto>> {
        // Offers whose package was already purchased at the current studio are flagged
        val packageMap = if (studio.id == authService.getCurrentStudio()?.id) {
            // Keyed by package id so each offer is checked with one lookup; duplicate ids collapse
            // to one entry.
            result.second.purchases.map { it.purchasedPackage }.filter { packageItem -> packageItem.isOneTime }.associateBy { packageItem -> packageItem.id }
        } else emptyMap()

        val data = result.third.map {
            it.first.toOfferDto(
                !packageMap.containsKey(it.first.packageId),
                it.second
            )
        }
        return Triple(result.first, result.second, data)
    }

    private fun getOffers(): Single<List<Pair<Offer, Package>>> {
        // Offers without a package are dropped, then those in categories the brand hides.
        return packagesService.getOffers(authService.getUserId())
            .map { offers ->
                offers.mapNotNull { (offer, pkg) ->
                    pkg?.let { offer to it }
                }.filter { offer ->
                    !brandService.getBrand().hiddenOfferCategories().contains(offer.first.category)
                }
            }
    }

    private fun requestPackages(
        brandId: String, slotId: String?, source: String?
    ): Single<List<Package>> {
        // The current studio and other studios use different endpoints; a null current studio
        // always takes the other-studio path.
        return when (brandId) {
            authService.getCurrentStudio()?.id -> packagesService.getPackages(brandId, slotId, source)
            else -> packagesService.getOtherStudioPackages(brandId, slotId, source)
        }
    }

    private fun requestPurchases(): Single<PurchasesResponse> {
        // Purchases are fetched only for a signed-in user at the current studio; otherwise an
        // empty response with count 0 lets the zip still complete.
        val purchase = if (studio.id == authService.getCurrentStudio()?.id && !authService.isGuest()) {
            packagesService.getPurchases()
        } else Single.just(PurchasesResponse(listOf(), 0))

        return purchase
    }

    private fun requestBooking() {
        // Books only when a plan was chosen and a slot is known; plan 2 joins the waitlist.
        if (selectedPlan != 0 && !selectedSlot.isNullOrEmpty()) {
            val slot = selectedSlot!!
            subscribeToBooking(
                bookingService.book(
                    studioId = studio.id,
                    slotId = slot,
                    request = BookingRequest(
                        isWaitlist = selectedPlan == 2
                    )
                )
            )
        }
    }

    /**
     * The booking subscription is not bound to the lifecycle, so it can finish after the screen
     * closes.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToBooking(bookingSingle: Single<Booking>) {
        bookingSingle
            .applySchedulers(schedulersProvider)
            .subscribe(
                { booking ->
                    communicationBus.post(AppEvent.ClassBooked)
                    updateState(
                        state.copy(
                            isBooked = true,
                            booking = booking,
                            showVideo = selectedPlan == 3 && booking.isVirtual
                        )
                    )
                },
                { BookingErrorLogger(it) })
    }

    private fun subscribeToResults() {
        communicationBus.events()
            .filter(PurchaseEventFilter)
            .map(PurchaseEventMapper)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { applyState(PackageEvent.Init(null, null, null, selectedPlan)) },
                { AccountSwitchErrorLogger(it) }
            ).bindToLifecycle()

        communicationBus.events()
            .filter(PurchasesEventFilter)
            .map(PurchasesEventMapper)
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    // Booking is requested before the state is reapplied, using the slot and plan
                    // in place when the purchase event arrived.
                    requestBooking()
                    applyState(
                        PackageEvent.Init(studio, selectedSlot, sourceScreen, selectedPlan)
                    )
                },
                { PurchasedUpdatesErrorLogger(it) }
            ).bindToLifecycle()
    }

    companion object
}
