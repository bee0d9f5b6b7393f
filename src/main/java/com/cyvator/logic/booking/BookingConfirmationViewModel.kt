/*
 * Drives a booking confirmation screen: a CheckBooking event loads the booking status for a group
 * class or a private session, picks one BookingAction for it, and stores that action in the screen
 * state. A later Back event then runs whatever action the state holds through handleBookingState.
 * Class checks zip the booking lookup, the user profile and the purchases. Session checks zip the
 * purchases with the session status, and session cancellation searches the upcoming booked
 * bookings. Running an action books, joins or leaves a waitlist, cancels, or navigates to package,
 * spot selection, studio switch or call screens, with analytics tracked around each request. The
 * ids from CheckBooking are kept in fields and reused by every later request, so CheckBooking has
 * to come before Back.
 */
package com.cyvator.logic.booking

import android.annotation.SuppressLint
import app.services.AuthService
import app.services.BookingRepository
import app.services.PackageRepository
import app.services.ScheduleRepository
import app.services.UserRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import app.booking.events.BookingAction
import app.booking.events.ScreenEvent
import app.cache.mapping.UserProfileEntity
import app.factory.main.ResultChannel
import app.brand.slotCount
import app.brand.isCycleBar
import brand.isLeaderboardEnabled
import brand.isMetricsEnabled
import analytics.event.AnalyticsTracker
import analytics.event.BookParams
import analytics.event.BookingFailureEvent
import analytics.event.BookingSuccessEvent
import analytics.event.CancellationFailure
import analytics.event.CancellationSuccess
import analytics.event.ConfirmBooking
import analytics.event.ConfirmCancellationEvent
import analytics.event.ConfirmRemoveWaitlistEvent
import analytics.event.ConfirmWaitlistEvent
import analytics.LeaderboardUpdateEvent
import analytics.event.RemoveWaitlistFailureEvent
import analytics.event.RemoveWaitlistSuccessEvent
import analytics.event.WaitlistFailureEvent
import analytics.event.WaitlistSuccessEvent
import analytics.event.bookParamsFromEntry as classBookParams
import analytics.event.bookParamsFromSchedule as sessionBookParams
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.BookingResponse
import com.cyvator.api.entities.response.ClassBookingInfo
import com.cyvator.api.entities.response.ClassBookingInfoCode
import com.cyvator.api.entities.response.PurchasesResponse
import com.cyvator.api.entities.response.ServiceDuration
import com.cyvator.api.entities.response.SessionBookingInfo
import com.cyvator.api.entities.response.SessionBookingStatus
import com.cyvator.core.booking.BookingConfirmationContract
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.booking.entities.sessionDtoFromBooking
import com.cyvator.core.booking.entities.sessionDtoFromResponse
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.ErrorData
import com.cyvator.api.entities.response.CheckSessionBookingResponse
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.logic.ViewEvent
import com.cyvator.core.booking.entities.toClassDetailDto
import studio.toStudioDto as toDto
import app.booking.isExpired
import rx.RxUtils
import rx.applySchedulers
import rx.applySchedulersCompletable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Every collaborator is injected. schedulersProvider goes to the base ViewModel, and the Rx chains
 * read it from there. brandService supplies the studio type, which decides metrics, leaderboard,
 * cycle-bar credit handling and the slotCount hour figure.
 */
class BookingConfirmationViewModel(
    schedulersProvider: SchedulerProvider,
    private val brandService: ScheduleRepository,
    private val authService: AuthService,
    private val bookingService: BookingRepository,
    private val packagesService: PackageRepository,
    private val userService: UserRepository,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker
) : BookingConfirmationContract.ViewModel(schedulersProvider) {

    /**
     * Empty until a CheckBooking event arrives. Every later booking, cancel and studio-switch
     * request reads the ids stored here rather than the event.
     */
    private var scheduleEntryId = ""
    private var studioId = ""
    /**
     * Holds the event's referringScreen and is passed on as the locale argument of StudioSwitchDto
     * and of both analytics parameter builders.
     */
    private var locale = ""
    /**
     * Holds the request's serviceId and is the third argument of each PackagesScreenParams built
     * by resolveBookedState and resolveClassBookingState.
     */
    private var studioName: String? = null

    /**
     * Stays 0 until resolveClassBookingState runs. Only that method writes it, and getSpotType
     * exposes it.
     */
    private var spotType: Int = 0
    /**
     * User profile captured by checkBooking. toggleMetrics does nothing while it is null, and the
     * session paths in this class do not set it.
     */
    private var pendingBookingState: UserProfileEntity? = null

    /**
     * CheckBooking only records ids and starts a lookup. The lookup's result lands in
     * state.actionType, and a later Back event is what executes that action.
     */
    override fun onViewEvent(event: ScreenEvent) {
        super.onViewEvent(event)
        when (event) {
            is ScreenEvent.CheckBooking -> {
                scheduleEntryId = event.bookingRequestParams.scheduleEntryId
                studioId = event.bookingRequestParams.studioId
                locale = event.referringScreen
                studioName = event.bookingRequestParams.serviceId
                // A non-null serviceId selects the private session paths, cancel or book depending
                // on isCancellation. A null one selects the group-class path keyed by schedule
                // entry and studio.
                if (event.bookingRequestParams.serviceId != null) {
                    if (event.bookingRequestParams.isCancellation) {
                        checkSessionToCancelBooking(event.bookingRequestParams)
                    } else {
                        checkSessionBooking(event.bookingRequestParams)
                    }
                } else {
                    checkBooking(scheduleEntryId, studioId)
                }
            }
            is ScreenEvent.ToggleMetrics -> toggleMetrics(event.hideMetrics)
            is ScreenEvent.Back -> handleBookingState(state.actionType)
        }
    }

    fun setPendingBookingState(state: UserProfileEntity) {
        pendingBookingState = state
    }

    /**
     * Zips three sources on the io scheduler: the booking by schedule entry, the first emitted
     * user profile, and the purchases. A booking or a booking-group membership leads to a resolved
     * action in state. Otherwise the user is sent to the studio switch screen for the class's
     * studio. Errors reset the action to Idle and expose a message.
     */
    private fun checkBooking(scheduleEntryId: String, studioId: String) {
        RxUtils.zipTriple(
            bookingService.getBookingByScheduleId(studioId, scheduleEntryId),
            userService.getUserProfile().firstOrError(),
            packagesService.packages,
            schedulersProvider.io()
        )
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(
                    state.copy(
                        requestOngoing = true
                    )
                )
            }
            .subscribe(
                { result ->
                    setPendingBookingState(result.second)
                    val bookingResponse = result.first
                    val classBookingInfo = bookingResponse.classBookingInfo
                    val booking = bookingResponse.booking
                    // Prefers the schedule entry from classBookingInfo and falls back to the
                    // booking's own. It is stored as state.scheduleEntry, which
                    // getScheduleEntryTarget later requires for analytics.
                    val courseList = classBookingInfo?.scheduleEntry ?: booking!!.scheduleEntry
                    // For example, a response with booking null and isInBookingGroup false takes
                    // the studio-switch branch. Any non-null booking resolves an action regardless
                    // of group membership.
                    if (classBookingInfo?.isInBookingGroup == true || booking != null) {
                        val action = resolveBookingState(bookingResponse, result.third)
                        setState(
                            state.copy(
                                booking = bookingResponse.booking,
                                actionType = action,
                                requestOngoing = false,
                                metricsEnabled = isMetricsEnabled(brandService.getStudioType()),
                                hideMetrics = result.second.hideMetrics,
                                isLeaderBoardEnabled = isLeaderboardEnabled(brandService.getStudioType()),
                                scheduleEntry = courseList
                            )
                        )
                    } else {
                        // Reaching here means booking is null, so the class info is the only
                        // source of the target studio.
                        val info = requireNotNull(classBookingInfo)
                        val studio = info.scheduleEntry.studio.toDto()
                        navigate(
                            NavigationAction.DisplayScreen(
                                "studio_switch",
                                StudioSwitchDto(
                                    authService.getStudio().toDto(),
                                    studio,
                                    scheduleEntryId,
                                    true,
                                    locale = locale
                                )
                            )
                        )
                    }
                },
                { throwable ->
                    errorWithCause(TAG, throwable, "Error checking booking for scheduleEntryId $scheduleEntryId")
                    // Failure clears requestOngoing and parks the action at Idle, so a following
                    // Back just closes the screen.
                    setState(
                        state.copy(
                            error = errorHandler.getErrorMessageOrFallback(throwable),
                            actionType = BookingAction.Idle,
                            requestOngoing = false
                        )
                    )
                }
            )
            .bindToLifecycle()
    }

    /**
     * Zips purchases with the session booking status. A session at another studio that cannot be
     * booked leads to studio switch. Otherwise a session action is resolved, and the session is
     * stored as sessionClassDto, which getSessionTarget needs when the action runs.
     */
    private fun checkSessionBooking(params: BookingRequestParams) {
        RxUtils.zipPair(
            packagesService.packages,
            bookingService.getSessionBookingStatus(params),
            schedulersProvider.io()
        )
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(
                    state.copy(
                        requestOngoing = true
                    )
                )
            }
            .subscribe({ response ->
                val purchases = response.first
                val sessionData = response.second
                // Both conditions must hold. A bookable session at another studio stays on this
                // screen, and so does an unbookable one at the current studio.
                if (sessionData.studio.id != authService.getStudioId() &&
                    !sessionData.bookingInfo.canBook
                ) {
                    val studio = sessionData.studio.toDto()
                    navigate(
                        NavigationAction.DisplayScreen(
                            "studio_switch",
                            StudioSwitchDto(
                                authService.getStudio().toDto(),
                                studio,
                                scheduleEntryId,
                                true,
                                locale = locale
                            )
                        )
                    )
                } else {
                    val sessionInfo = sessionData.info
                    val duration = sessionData.serviceDuration
                    val studio = sessionData.studio

                    val action =
                        resolveSessionBookingState(sessionInfo, duration, params, studio, purchases)
                    setState(
                        state.copy(
                            actionType = action,
                            requestOngoing = false,
                            metricsEnabled = isMetricsEnabled(brandService.getStudioType()),
                            isLeaderBoardEnabled = isLeaderboardEnabled(brandService.getStudioType()),
                            sessionClassDto = sessionDtoFromResponse(sessionData)
                        )
                    )
                }
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error checking session booking status")
                setState(
                    state.copy(
                        error = errorHandler.getErrorMessageOrFallback(throwable),
                        actionType = BookingAction.Idle,
                        requestOngoing = false
                    )
                )
            })
            .bindToLifecycle()
    }

    /**
     * Branches are checked top to bottom, so the purchase check wins over every status. Example:
     * status BOOKED with purchases that pass hasUsablePurchase's checks yields CancelSession. The
     * same status with no purchase passing filterByPrice yields PurchasePackages.
     */
    private fun resolveSessionBookingState(
        sessionInfo: SessionBookingInfo,
        duration: ServiceDuration,
        params: BookingRequestParams,
        studio: Studio,
        purchases: PurchasesResponse
    ): BookingAction = when {
        hasUsablePurchase(sessionInfo.scheduleEntry, purchases) ->
            BookingAction.PurchasePackages(
                PackagesScreenParams(
                    studio.toDto(),
                    params.scheduleEntryId,
                    duration.serviceId
                )
            )
        sessionInfo.status == SessionBookingStatus.NEEDS_PACKAGE ->
            BookingAction.ExpiredCredits(
                PackagesScreenParams(
                    studio.toDto(),
                    params.scheduleEntryId,
                    duration.serviceId
                )
            )
        // bookingId must be non-null for a BOOKED session. With time null, isPastBookingTime
        // measures against the entry start minus slotCount hours, and slotCount also becomes
        // penaltyHours.
        sessionInfo.status == SessionBookingStatus.BOOKED ->
            BookingAction.CancelSession(
                bookingId = sessionInfo.bookingId!!,
                penalty = isPastBookingTime(
                    null,
                    sessionInfo.scheduleEntry
                ),
                penaltyHours = brandService.getStudioType().slotCount
            )
        // Only the first error's reason is shown. Because this check comes after BOOKED, a booked
        // session that also reports errors still offers cancellation.
        sessionInfo.errors.isNotEmpty() -> BookingAction.SessionBookingError(sessionInfo.errors[0].reason)
        // Booking is offered only for an UNBOOKED session that also reports canBook. Any other
        // combination falls to Idle.
        sessionInfo.status == SessionBookingStatus.UNBOOKED && sessionInfo.canBook ->
            BookingAction.BookSession(params)
        else -> BookingAction.Idle
    }

    /**
     * Finds the private booking to cancel among the user's upcoming BOOKED bookings. It turns that
     * booking into a CancelSession action, or into Idle when none matches.
     */
    private fun checkSessionToCancelBooking(params: BookingRequestParams) {
        // A booking matches when its location id equals studioId, its bookingId equals the
        // request's scheduleEntryId, it is a PrivateBooking, and its start equals the requested
        // start. A null startsAt makes the comparison null, and null != false passes, so the time
        // check is skipped. The first match wins.
        bookingService.getUpcomingBookings(listOf(BookingStatus.BOOKED), false)
            .map { bookings ->
                val bookingFound = bookings
                    .firstOrNull { booking ->
                        booking.location.id == params.studioId &&
                                booking.bookingId == params.scheduleEntryId &&
                                booking is BookingDto.PrivateBooking &&
                                params.startsAt?.startDateTime?.isEqual(booking.startsAt) != false
                    }
                // State is updated inside map, before the action is emitted. So sessionClassDto is
                // set, or cleared to null, before actionType changes in the subscriber.
                setState(
                    state.copy(
                        sessionClassDto = (bookingFound as? BookingDto.PrivateBooking)?.let {
                            sessionDtoFromBooking(it)
                        }
                    )
                )
                // The penalty is judged against freeCancelUntil when present, otherwise against
                // the start minus slotCount hours.
                bookingFound?.let {
                    BookingAction.CancelSession(
                        bookingId = it.bookingId,
                        penalty = isPastBookingTime(it.freeCancelUntil, it.startsAt),
                        penaltyHours = brandService.getStudioType().slotCount
                    )
                } ?: BookingAction.Idle
            }.applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(
                    state.copy(
                        requestOngoing = true
                    )
                )
            }
            .subscribe({ action ->
                setState(
                    state.copy(
                        actionType = action,
                        requestOngoing = false,
                        metricsEnabled = isMetricsEnabled(brandService.getStudioType()),
                        isLeaderBoardEnabled = isLeaderboardEnabled(brandService.getStudioType())
                    )
                )
            }, { throwable ->
                errorWithCause(TAG, throwable, "Error checking session to cancel booking")
                setState(
                    state.copy(
                        error = errorHandler.getErrorMessageOrFallback(throwable),
                        actionType = BookingAction.Idle,
                        requestOngoing = false
                    )
                )
            })
            .bindToLifecycle()
    }

    /**
     * A present booking takes priority over classBookingInfo, and a response with neither resolves
     * to Idle. The method is public, so it can be called with any booking and purchases responses,
     * not only from checkBooking.
     */
    fun resolveBookingState(
        bookingResponse: BookingResponse,
        purchasesResponse: PurchasesResponse
    ): BookingAction {
        val courseListForSchedule = bookingResponse.classBookingInfo
        val bookingData = bookingResponse.booking
        return when {
            bookingData != null ->
                resolveBookedState(
                    bookingData,
                    bookingResponse.room,
                    bookingResponse,
                    purchasesResponse
                )
            courseListForSchedule != null ->
                resolveClassBookingState(
                    courseListForSchedule,
                    bookingResponse,
                    purchasesResponse
                )
            else -> BookingAction.Idle
        }
    }

    /**
     * Resolves actions for a class the user already holds. A failing purchase check sends the user
     * to packages first. Otherwise BOOKED offers cancellation, and WAITLISTED offers either
     * booking off the waitlist or leaving it.
     */
    private fun resolveBookedState(
        booking: Booking,
        room: Room?,
        bookingResponse: BookingResponse,
        purchasesResponse: PurchasesResponse
    ): BookingAction {
        val isFull = booking.scheduleEntry.isFull()
        val packageParams = PackagesScreenParams(
            bookingResponse.studio.toDto(),
            booking.scheduleEntry.entryId,
            studioName
        )
        return when {
            hasUsablePurchase(
                booking.scheduleEntry.startsAt,
                purchasesResponse
            ) -> BookingAction.PurchasePackages(packageParams)
            else -> when (booking.bookingStatus) {
                // The penalty is judged against startDateTime when set, else against the entry
                // start minus slotCount hours.
                BookingStatus.BOOKED -> BookingAction.Cancel(
                    bookingId = booking.classTitle,
                    penalty = isPastBookingTime(
                        booking.startDateTime,
                        booking.scheduleEntry.startsAt
                    ),
                    penaltyHours = brandService.getStudioType().slotCount
                )
                BookingStatus.WAITLISTED -> {
                    // Booking from the waitlist needs a waitlist cutoff that is still in the
                    // future and a free place. Example: a cutoff an hour ahead with the class full
                    // gives LeaveWaitlist, and a missing cutoff gives LeaveWaitlist too.
                    booking.scheduleEntry.waitlistUntil?.let { waitlistInfo ->
                        if (waitlistInfo.isAfterNow && !isFull) {
                            // isSpotBooking is tied to room being present, which
                            // handleBookingState relies on when it unwraps room with !!.
                            BookingAction.BookFromWaitlist(
                                isSpotBooking = room != null,
                                bookingId = booking.classTitle,
                                scheduleEntry = booking.scheduleEntry,
                                room = room
                            )
                        } else {
                            BookingAction.LeaveWaitlist(booking.classTitle)
                        }
                    } ?: BookingAction.LeaveWaitlist(booking.classTitle)
                }
                else -> BookingAction.Idle
            }
        }
    }

    /**
     * Resolves actions for a class the user does not hold yet. After the purchase check it records
     * spotType, then tests the credit-shortage case, then walks the ClassBookingInfoCode values,
     * and finally checks capacity.
     */
    private fun resolveClassBookingState(
        classBookingInfo: ClassBookingInfo,
        bookingResponse: BookingResponse,
        purchasesResponse: PurchasesResponse,
    ): BookingAction {
        val room = bookingResponse.room
        val needCredits = classBookingInfo.code == ClassBookingInfoCode.CREDITS
        val isFull = classBookingInfo.scheduleEntry.isFull()
        val hasWaitlist = classBookingInfo.scheduleEntry.hasWaitlist
        val isCycleBar = brandService.getStudioType().isCycleBar
        val packageParams = PackagesScreenParams(
            bookingResponse.studio.toDto(),
            classBookingInfo.scheduleEntry.entryId,
            studioName
        )
        return when {
            hasUsablePurchase(
                classBookingInfo.scheduleEntry.startsAt,
                purchasesResponse
            ) -> BookingAction.PurchasePackages(packageParams)
            else -> {
                // The waitlist takes precedence over the room: hasWaitlist true with a room
                // present still gives 2. This is a side effect of resolving, and the purchase
                // branch above leaves the previous value in place.
                spotType = when {
                    hasWaitlist -> 2
                    room != null -> 3
                    else -> 1
                }

                when {
                    // Applies only when the user has no unexpired recurring package, the class
                    // cannot be booked, and the code is CREDITS. Cycle-bar studios get the package
                    // screen, and others get a call to the studio's phone.
                    !hasPackagePurchase(purchasesResponse.purchases) && !classBookingInfo.canBook && needCredits ->
                        when {
                            isCycleBar -> BookingAction.ExpiredCredits(packageParams)
                            else -> BookingAction.CallStudio(bookingResponse.studio.phone)
                        }
                    else ->
                        when {
                            // These code checks run before capacity, so a LATE or VIP code wins
                            // even when canBook is true and places remain.
                            classBookingInfo.code == ClassBookingInfoCode.LATE -> BookingAction.Init
                            classBookingInfo.code == ClassBookingInfoCode.VIP_EARLY ->
                                BookingAction.VipEarly(packageParams)
                            classBookingInfo.code == ClassBookingInfoCode.VIP_EARLY_CREDITS ||
                                    classBookingInfo.code == ClassBookingInfoCode.VIP_EARLY_CREDITS_WAITLIST ->
                                BookingAction.VipEarlyCredits(packageParams)
                            classBookingInfo.code == ClassBookingInfoCode.VIP_EARLY_WAITLIST ->
                                BookingAction.VipEarlyWaitList(packageParams)
                            // Example: canBook true and not full gives Book. Full with a waitlist
                            // gives WaitlistedEvent. Full without a waitlist gives Full. Not full
                            // and not bookable gives Idle.
                            classBookingInfo.canBook && !isFull ->
                                BookingAction.Book(
                                    isSpotBooking = room != null,
                                    scheduleEntry = classBookingInfo.scheduleEntry,
                                    room = room
                                )
                            hasWaitlist && isFull -> BookingAction.WaitlistedEvent
                            isFull -> BookingAction.Full
                            else -> BookingAction.Idle
                        }
                }
            }
        }
    }

    /**
     * True when any purchase has a recurring package that is not flagged seemsExpired.
     */
    private fun hasPackagePurchase(purchases: List<Purchase>) =
        purchases.any { it.getPurchasedPackage().isRecurring && !it.isSeemsExpired }

    // True when no purchase can cover a class starting at [time].
    private fun hasUsablePurchase(time: DateTime?, purchasesResponse: PurchasesResponse) =
        if (purchasesResponse.purchases.isEmpty()) {
            // With no purchases at all the result is false, so the later branches of each resolver
            // decide the action.
            false
        } else {
            // True when no purchase passes filterByPrice, or when every one that passes is expired
            // at time (now if time is null) and is non-recurring. Example: a single non-recurring
            // purchase with 0 credits and no recurring price fails the filter, so the result is
            // true and PurchasePackages follows.
            purchasesResponse.purchases
                .filter(::filterByPrice)
                .isEmpty() ||
                    purchasesResponse.purchases
                        .filter(::filterByPrice)
                        .filterNot { it.isExpired(time ?: DateTime.now()) && !it.getPurchasedPackage().isRecurring }
                        .isEmpty()
        }

    /**
     * Keeps a purchase with credits left, a recurring package, or a recurring price above zero. A
     * null price counts as 0.0.
     */
    private fun filterByPrice(purchase: Purchase) =
        purchase.creditCountRemaining > 0 || purchase.getPurchasedPackage().isRecurring ||
                (purchase.recurringPrice?.numeric ?: 0.0) > 0.0

    /**
     * Runs whichever action the state holds when Back arrives. Actions without a branch here, such
     * as Idle, Init, Full and SessionBookingError, close the screen.
     */
    private fun handleBookingState(b: BookingAction) = when (b) {
        is BookingAction.Book -> {
            // Spot bookings leave the choice of spot to the spot selection screen; only non-spot
            // bookings are sent from here.
            if (b.isSpotBooking) {
                showSpotSelection(
                    SpotSelectionDto(
                        classDetails = b.scheduleEntry.toClassDetailDto(),
                        room = b.room!!
                    )
                )
            } else {
                // The analytics targets read state.scheduleEntry, which only checkBooking's booked
                // or group branch fills. requireNotNull throws if it is missing.
                eventTracker.track(ConfirmBooking(getScheduleEntryTarget()))
                requestBooking(
                    waitList = false,
                    onSuccess = {
                        eventTracker.track(BookingSuccessEvent(getScheduleEntryTarget()))
                    },
                    onFailure = {
                        eventTracker.track(
                            BookingFailureEvent(getScheduleEntryTarget())
                        )
                    }
                )
            }
        }
        is BookingAction.BookFromWaitlist -> {
            // The spot variant also passes the booking id and sets bookingFromWaitlist for the
            // spot selection screen.
            if (b.isSpotBooking) {
                showSpotSelection(
                    SpotSelectionDto(
                        classDetails = b.scheduleEntry.toClassDetailDto(),
                        room = b.room!!,
                        bookingFromWaitlist = true,
                        bookingId = b.bookingId
                    )
                )
            } else {
                eventTracker.track(
                    ConfirmBooking(getScheduleEntryTarget())
                )
                // Cancels the waitlist booking first and then books the same entry; see
                // bookFromWaitlist.
                bookFromWaitlist(
                    b.bookingId,
                    onSuccess = {
                        eventTracker.track(BookingSuccessEvent(getScheduleEntryTarget()))
                    },
                    onFailure =
                    { eventTracker.track(BookingFailureEvent(getScheduleEntryTarget())) }
                )
            }
        }
        is BookingAction.PurchasePackages -> showCreditScreen(b.packagesScreenParams)
        is BookingAction.VipEarlyWaitList -> showCreditScreen(b.packagesScreenParams)
        is BookingAction.VipEarlyCredits -> showCreditScreen(b.packagesScreenParams)
        is BookingAction.VipEarly -> showCreditScreen(b.packagesScreenParams)
        is BookingAction.ExpiredCredits -> showCreditScreen(b.packagesScreenParams)
        is BookingAction.CallStudio -> navigate(
            NavigationAction.DisplayScreen(
                "call_studio",
                b.phone
            )
        )
        is BookingAction.Cancel -> cancelBookingWithRetry(
            bookingId = b.bookingId,
            penalty = b.penalty
        )
        is BookingAction.ForceCancel -> cancelBookingWithRetry(
            bookingId = b.bookingId,
            penalty = true
        )
        is BookingAction.WaitlistedEvent -> {
            // Joining the waitlist is a normal booking request with standingBookingRequest set to
            // true.
            eventTracker.track(ConfirmWaitlistEvent(getScheduleEntryTarget()))
            requestBooking(
                waitList = true,
                onSuccess = {
                    eventTracker.track(WaitlistSuccessEvent(getScheduleEntryTarget()))
                },
                onFailure = {
                    eventTracker.track(
                        WaitlistFailureEvent(getScheduleEntryTarget())
                    )
                }
            )
        }
        is BookingAction.LeaveWaitlist -> {
            // Leaving the waitlist goes through the cancel path with no penalty and with
            // removeFromWaitlist true. That flag changes how a cancellation error is parsed.
            eventTracker.track(ConfirmRemoveWaitlistEvent(getScheduleEntryTarget()))
            cancelBookingRequest(
                bookingId = b.bookingId,
                penalty = false,
                removeFromWaitlist = true,
                onSuccess = {
                    eventTracker.track(RemoveWaitlistSuccessEvent(getScheduleEntryTarget()))
                },
                onFailure = {
                    eventTracker.track(RemoveWaitlistFailureEvent(getScheduleEntryTarget()))
                }
            )
        }
        is BookingAction.BookSession -> confirmBooking(b.params)
        is BookingAction.CancelSession -> cancelSessionBooking(b)
        else -> navigate(NavigationAction.CloseScreen())
    }

    /**
     * The lint suppression covers the unused Disposable; this chain is not passed to
     * bindToLifecycle.
     */
    @SuppressLint("CheckResult")
    private fun confirmBooking(params: BookingRequestParams) {
        eventTracker.track(
            ConfirmBooking(getSessionTarget())
        )
        // On success the screen closes. On failure the error is shown, requestOngoing is cleared,
        // and the screen stays.
        bookingService.makeSessionBooking(params)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(
                    state.copy(
                        requestOngoing = true
                    )
                )
            }
            .subscribe(
                {
                    eventTracker.track(
                        BookingSuccessEvent(getSessionTarget())
                    )
                    navigate(NavigationAction.CloseScreen())
                },
                { throwable ->
                    eventTracker.track(
                        BookingFailureEvent(getSessionTarget())
                    )
                    errorWithCause(TAG, throwable, "Error confirming booking")
                    navigate(
                        NavigationAction.DisplayError(
                            errorHandler.getErrorMessageOrFallback(throwable, false)
                        )
                    )
                    setState(
                        state.copy(
                            requestOngoing = false
                        )
                    )
                }
            )
    }

    /**
     * Same shape as confirmBooking: tracks the confirm event, then cancels with studioId and the
     * action's penalty flag. It closes on success and shows the error on failure.
     */
    @SuppressLint("CheckResult")
    private fun cancelSessionBooking(action: BookingAction.CancelSession) {
        eventTracker.track(
            ConfirmCancellationEvent(getSessionTarget())
        )
        bookingService.cancelSessionBooking(studioId, action.bookingId, action.penalty)
            .applySchedulersCompletable(schedulersProvider)
            .doOnSubscribe {
                setState(
                    state.copy(
                        requestOngoing = true
                    )
                )
            }
            .subscribe({
                eventTracker.track(
                    CancellationSuccess(getSessionTarget())
                )
                navigate(NavigationAction.CloseScreen())
            }, { throwable ->
                eventTracker.track(
                    CancellationFailure(getSessionTarget())
                )
                errorWithCause(TAG, throwable, "Error cancelling session booking")
                navigate(
                    NavigationAction.DisplayError(
                        errorHandler.getErrorMessageOrFallback(throwable, false)
                    )
                )
                setState(
                    state.copy(
                        requestOngoing = false
                    )
                )
            })
    }

    private fun showCreditScreen(packagesScreenParams: PackagesScreenParams) {
        navigate(
            NavigationAction.DisplayScreen(
                "credit_screen",
                packagesScreenParams
            )
        )
    }

    private fun showSpotSelection(spotSelectionDto: SpotSelectionDto) {
        navigate(
            NavigationAction.DisplayScreen(
                "spot_selection",
                spotSelectionDto
            )
        )
    }

    /**
     * Shared tail for class booking requests. requestOngoing is set before subscribing and cleared
     * only on failure, because success always leaves the screen.
     */
    @SuppressLint("CheckResult")
    private fun handleBookingRequest(
        bookingRequest: Single<Booking>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        setState(
            state.copy(
                requestOngoing = true
            )
        )
        bookingRequest
            .applySchedulers(schedulersProvider)
            .subscribe(
                { booking ->
                    onSuccess()
                    // Reset goes out on the result channel after the success callback and before
                    // navigation.
                    communicationBusProvider.publish(ViewEvent.Reset)
                    // A waitlisted result closes the screen plainly. Any other status returns the
                    // booking to the caller with result code 0.
                    if (booking.bookingStatus == BookingStatus.WAITLISTED) {
                        navigate(NavigationAction.CloseScreen())
                    } else {
                        navigate(
                            NavigationAction.CloseScreenWithResults(
                                0,
                                booking
                            )
                        )
                    }
                },
                { throwable ->
                    errorWithCause(TAG, throwable, "Error handling booking request")
                    onFailure()
                    val errorMessage = errorHandler.getErrorMessageOrFallback(throwable, false)
                    navigate(NavigationAction.DisplayError(errorMessage))
                    setState(
                        state.copy(
                            requestOngoing = false
                        )
                    )
                }
            )
    }

    /**
     * Applies the new hideMetrics value to state and to the cached profile before the update call
     * finishes.
     */
    @SuppressLint("CheckResult")
    private fun toggleMetrics(hideMetrics: Boolean) {
        val userProfile = pendingBookingState
        // Ignored while no profile is cached or when the value already matches, so a toggle to the
        // current value sends no request.
        if (userProfile != null && state.hideMetrics != hideMetrics) {
            eventTracker.track(
                LeaderboardUpdateEvent(!hideMetrics)
            )
            setState(
                state.copy(
                    requestOngoing = true,
                    hideMetrics = hideMetrics
                )
            )
            val updatedUserProfile = userProfile.copy(
                hideMetrics = hideMetrics
            )
            pendingBookingState = updatedUserProfile
            userService.updateUserProfile(updatedUserProfile)
                .applySchedulers(schedulersProvider)
                .subscribe(
                    {
                        setState(state.copy(requestOngoing = false))
                    },
                    { throwable ->
                        errorWithCause(TAG, throwable, "Error toggling metrics with hideMetrics as $hideMetrics")
                        // Restores the opposite value in state and then shows the error.
                        setState(
                            state.copy(
                                hideMetrics = !hideMetrics,
                                requestOngoing = false
                            )
                        )
                        navigate(NavigationAction.DisplayError(errorHandler.getErrorMessageOrFallback(throwable)))
                    }
                )
        }
    }

    /**
     * Books scheduleEntryId at studioId from the fields set by CheckBooking; waitList sets
     * standingBookingRequest.
     */
    private fun requestBooking(
        waitList: Boolean,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val request: Single<Booking> = bookingService.makeBooking(
            studioId, scheduleEntryId, BookingRequest(
                standingBookingRequest = waitList
            )
        )
        handleBookingRequest(
            bookingRequest = request,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * Chains the two calls: makeBooking is subscribed only after cancelBooking (with no penalty)
     * succeeds. A failed cancel therefore skips the new booking and reaches handleBookingRequest's
     * error branch.
     */
    private fun bookFromWaitlist(bookingId: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val bookingRequest = bookingService.cancelBooking(
            studioId, bookingId, false
        ).flatMap {
            bookingService.makeBooking(
                studioId, scheduleEntryId, BookingRequest(
                    standingBookingRequest = false
                )
            )
        }
        handleBookingRequest(bookingRequest, onSuccess, onFailure)
    }

    /**
     * Shared cancel path for class bookings and for waitlist removal.
     */
    @SuppressLint("CheckResult")
    private fun cancelBookingRequest(
        bookingId: String,
        penalty: Boolean,
        removeFromWaitlist: Boolean,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        setState(state.copy(requestOngoing = true))
        // Cancel is published in doOnSuccess as soon as the cancel succeeds, ahead of Reset in the
        // subscriber.
        bookingService.cancelBooking(studioId, bookingId, penalty)
            .doOnSuccess { communicationBusProvider.publish(ViewEvent.Cancel) }
            .applySchedulers(schedulersProvider)
            .subscribe(
                {
                    onSuccess()
                    communicationBusProvider.publish(ViewEvent.Reset)
                    navigate(NavigationAction.CloseScreen())
                },
                { throwable ->
                    errorWithCause(TAG, throwable, "Error cancelling booking request for booking id $bookingId")
                    onFailure()
                    val cancellationError = errorHandler.parseCancellationError(throwable, removeFromWaitlist)
                    // A late-cancel error shows no message. Instead it swaps the state's action to
                    // ForceCancel, so the next Back retries the cancel with penalty true. Any
                    // other error is displayed and the action stays as it was.
                    val newState = if (cancellationError.errorResponse?.isLateCancel == true) {
                        state.copy(
                            actionType = BookingAction.ForceCancel(bookingId),
                            requestOngoing = false
                        )
                    } else {
                        navigate(NavigationAction.DisplayError(cancellationError.message))
                        state.copy(requestOngoing = false)
                    }
                    setState(newState)
                }
            )
    }

    /**
     * Wraps cancelBookingRequest with cancellation analytics. Both Cancel and ForceCancel come
     * through here, and they differ only in the penalty flag.
     */
    private fun cancelBookingWithRetry(bookingId: String, penalty: Boolean) {
        eventTracker.track(
            ConfirmCancellationEvent(getScheduleEntryTarget())
        )
        cancelBookingRequest(
            bookingId = bookingId,
            penalty = penalty,
            removeFromWaitlist = false,
            onSuccess = {
                eventTracker.track(
                    CancellationSuccess(getScheduleEntryTarget())
                )
            },
            onFailure = {
                eventTracker.track(
                    CancellationFailure(getScheduleEntryTarget())
                )
            }
        )
    }

    /**
     * Throws if state.scheduleEntry was never set, and only checkBooking sets it.
     */
    private fun getScheduleEntryTarget(): BookParams {
        return classBookParams(
            requireNotNull(state.scheduleEntry),
            locale
        )
    }

    /**
     * Throws if state.sessionClassDto is null. It is set by checkSessionBooking, or by
     * checkSessionToCancelBooking when a booking matched.
     */
    private fun getSessionTarget(): BookParams {
        return sessionBookParams(
            requireNotNull(state.sessionClassDto),
            locale
        )
    }

    /**
     * Negates isAfterNow applied to time, or, when time is null, to time1 shifted by minusHours with the offset.
     * The result feeds the penalty flag of every cancel action.
     */
    private fun isPastBookingTime(time: DateTime?, time1: DateTime) = !(time
        ?: time1.minusHours(getBookingTimeZoneOffset())).isAfterNow

    /**
     * Exposes the value written by resolveClassBookingState, which is 0 until that method has run.
     */
    fun getSpotType(): Int = spotType

    /**
     * Returns slotCount as the hour shift in isPastBookingTime, the same figure used for
     * penaltyHours. Example: an entry at 18:00 with slotCount 12 gives 06:00; at 07:00 that time
     * is no longer after now, so penalty is true.
     */
    private fun getBookingTimeZoneOffset(): Int {
        return brandService.getStudioType().slotCount
    }

    companion object {
        private const val TAG = "BookingConfirmationViewModel"
    }
}

// Names this view model uses for members the current entities and services call otherwise.
private val PackageRepository.packages get() = getPurchases()
private fun AuthService.getStudio() = requireStudio()
/**
 * One-argument form used on the state-error paths; it passes false, like the explicit calls.
 */
private fun ErrorMessageProvider.getErrorMessageOrFallback(throwable: Throwable) = getErrorMessageOrFallback(throwable, false)
/**
 * checkSessionBooking compares this location's id with the current studio id from authService.
 */
private val CheckSessionBookingResponse.studio get() = location
private val CheckSessionBookingResponse.info get() = bookingInfo
private val CheckSessionBookingResponse.serviceDuration get() = duration
private val BookingResponse.studio get() = location
private val ScheduleEntry.studio get() = location
private val ServiceDuration.serviceId get() = id
private fun Purchase.getPurchasedPackage() = purchasedPackage
private val Purchase.isSeemsExpired get() = seemsExpired
/**
 * Read by cancelBookingRequest to test isLateCancel; a null payload counts as not late.
 */
private val <T> ErrorData<T>.errorResponse get() = payload
private val <T> ErrorData<T>.message get() = altMessage
