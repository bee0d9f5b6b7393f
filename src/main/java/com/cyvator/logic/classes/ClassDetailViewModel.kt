/*
 * Drives a class detail screen: class details arrive with the screen event or are loaded by
 * schedule id, then applyClassDetail fetches the studio and instructor favorite flags and either
 * loads the booking or builds the footer from the class data. onViewEvent sends each ScreenEffect
 * to its handler, and a subscription on the shared result channel applies booking updates,
 * removals, logout and refresh from other screens. All state changes go through setState with a
 * copy of the current state, and every request is bound to the view model lifecycle.
 * applyClassDetail must assign studioId before any studio favorite fetch, because that field is
 * lateinit.
 */
package com.cyvator.logic.classes

import android.annotation.SuppressLint
import analytics.event.eventFromSlot
import analytics.event.bookParamsFromEntry
import analytics.event.ViewInstructorEvent
import analytics.event.FavoriteInstructorToggle
import analytics.event.FavoriteStudioToggle
import app.brand.isAllowedCount
import brand.showsDateAboveTime
import app.classscreen.FooterState
import app.classscreen.ScreenEffect
import app.model2.fromClassDetail
import app.model2.fromInstructorDto
import app.model2.fromStudioDto
import app.preferences.PreferenceStore
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.services.StudioRepository
import app.factory.main.ResultChannel
import app.util2.SchedulerProvider
import logging.errorWithCause
import analytics.event.AnalyticsTracker
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.FavoriteState
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.toScheduleEntryInfo
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent
import booking.bookingRequestParams
import rx.applySchedulers
import com.cyvator.core.booking.entities.toClassDetailDto

class ClassDetailViewModel(
    schedulersProvider: SchedulerProvider,
    private val prefs: PreferenceStore,
    private val bookingService: BookingRepository,
    private val brandService: ScheduleRepository,
    private val studiosService: StudioRepository,
    private val authService: AuthService,
    private val errorHandler: ErrorMessageProvider,
    private val communicationBusProvider: ResultChannel,
    private val eventTracker: AnalyticsTracker
) : ClassDetailContract.ViewModel(schedulersProvider) {

    /**
     * The subscription starts at construction, so channel events are handled for the whole
     * lifetime. Kotlin runs this block before the property initializers below it, but their
     * initial values match the JVM defaults, so handlers see the same values either way.
     */
    init {
        subscribeToBusEvents()
    }

    /**
     * Assigned only in applyClassDetail. Until then, reading it throws, which is why the Logout
     * handler checks isInitialized.
     */
    private lateinit var studioId: String
    /**
     * Stays null until applyClassDetail runs. After that it is never null, though it may be empty
     * when the class has no instructor.
     */
    private var instructorId: String? = null
    /**
     * Holds shouldOpenSpotSelection from the latest ShowClassDetails event. fetchClassData reads
     * it when its response arrives.
     */
    private var pendingBooking = false
    /**
     * Only ever set to true and never reset, so fetchClassData opens the spot selection at most
     * once per view model.
     */
    private var bookingSubmitted = false

    /**
     * Does nothing until class details are in state.
     */
    private fun navigateToSpotSelection(event: ScreenEffect.ShowClassLayout) {
        state.classDetails?.let { classDetail ->
            postClassLayout(event.bookingId, event.seatId, event.room, classDetail)
        }
    }

    /**
     * requireNotNull throws if the class has no instructor. The view event is tracked before
     * navigation, and the screen receives a pair of instructor id (empty if missing) and studio
     * id.
     */
    private fun openInstructorDetail() {
        state.classDetails?.let { classDetail ->
            val instructor = requireNotNull(classDetail.instructor)
            val classModel = fromClassDetail(classDetail)
            val studioModel = fromStudioDto(classDetail.studio)
            val instructorModel = fromInstructorDto(instructor)
            eventTracker.track(
                ViewInstructorEvent(
                    studioDetails = studioModel,
                    classDetails = classModel,
                    instructorDetails = instructorModel
                )
            )
            navigate(
                action = NavigationAction.DisplayScreen(
                    screenName = "instructor_detail",
                    data = instructor.id.orEmpty() to classDetail.studio.id
                )
            )
        }
    }

    /**
     * Loads this user's booking for the entry and turns its status into a footer through
     * mapBookingStatusToState. While the request runs, the footer shows FooterRetry.
     */
    private fun fetchBooking(studioId: String, scheduleEntryId: String) {
        bookingService.getBookingByScheduleId(locationId = studioId, scheduleEntryId = scheduleEntryId)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { setState(state.copy(footerState = FooterState.FooterRetry)) }
            .subscribe(
                { response ->
                    val bookingStatus = response.booking?.bookingStatus ?: response.classBookingInfo!!.status
                    val scheduleEntry = response.booking?.scheduleEntry ?: response.classBookingInfo!!.scheduleEntry
                    setState(
                        state.copy(
                            footerState = mapBookingStatusToState(bookingStatus, scheduleEntry),
                            scheduleEntry = scheduleEntry,
                            booking = response.booking
                        )
                    )
                },
                { error ->
                    errorWithCause(TAG, error, "Error fetching booking state for scheduleEntryId $scheduleEntryId")
                    // On failure, the user sees the error and the footer becomes FooterError. Any
                    // earlier booking and schedule entry stay in state.
                    navigate(action = NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
                    setState(state.copy(footerState = FooterState.FooterError))
                }
            )
            .bindToLifecycle()
    }

    /**
     * The instructor name comes from the class details in state at response time, falling back to
     * empty. On failure, the error is only logged and the favorite state is left unchanged.
     */
    private fun fetchInstructorFavorite(instructorId: String) {
        brandService.isFavorite(id = instructorId)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { isFavorite ->
                    setState(
                        state.copy(
                            instructorFavoriteState = FavoriteState(
                                instructorId,
                                state.classDetails?.instructor?.name.orEmpty(),
                                isFavorite
                            )
                        )
                    )
                },
                { error -> errorWithCause(TAG, error, "Error fetching instructor favorite state for instructor $instructorId") }
            )
            .bindToLifecycle()
    }

    /**
     * Reads the lateinit studioId, so it may only run after applyClassDetail has assigned it. On
     * failure, the error is only logged.
     */
    private fun fetchStudioFavorite() {
        studiosService.isFavoriteStudio(locationId = studioId)
            .applySchedulers(schedulersProvider)
            .subscribe(
                { isFavorite ->
                    setState(
                        state.copy(
                            studioFavoriteState = FavoriteState(
                                studioId,
                                state.classDetails?.studio?.name.orEmpty(),
                                isFavorite
                            )
                        )
                    )
                },
                { error -> errorWithCause(TAG, error, "Error fetching studio favorite state for studio id :$studioId") }
            )
            .bindToLifecycle()
    }

    @SuppressLint("CheckResult")
    private fun fetchClassData(scheduleId: String) {
        // Unlike fetchBooking, this request uses the studio id from authService rather than one
        // from class details, since none may be known yet.
        bookingService.getBookingByScheduleId(
            locationId = authService.getStudioId(),
            scheduleEntryId = scheduleId
        )
            .applySchedulers(schedulersProvider)
            .doOnSubscribe { setState(state.copy(isLoading = true, errorMessage = null)) }
            .subscribe(
                { response ->
                    val scheduleEntry = response.classBookingInfo?.scheduleEntry ?: response.booking?.scheduleEntry!!
                    val classDetail = scheduleEntry.toClassDetailDto()
                    // Opens the spot selection only once for a requested booking
                    if (pendingBooking && !bookingSubmitted) {
                        // When a spot selection was requested, the response must carry a booking
                        // and a room, or the assertions throw.
                        postClassLayout(
                            bookingId = response.booking!!.scheduleEntry.id,
                            bookingSeatLabel = response.booking!!.seatId,
                            room = response.room!!,
                            classDetail = classDetail
                        )
                        bookingSubmitted = true
                    }
                    // Runs after any spot selection navigation, so the screen behind it still gets
                    // the details and the favorite and footer fetches.
                    applyClassDetail(classDetail)
                },
                { error ->
                    errorWithCause(TAG, error, "Error loading class data for schedule id $scheduleId")
                    // isLoading is cleared here because applyClassDetail, which also clears it, is
                    // never reached on failure.
                    setState(state.copy(isLoading = false, errorMessage = errorHandler.getErrorMessage(error)))
                }
            ).bindToLifecycle()
    }

    /**
     * Every call opens the layout in update mode for an existing booking (updatingBooking is
     * always true), with its current seat label, which may be null.
     */
    private fun postClassLayout(
        bookingId: String,
        bookingSeatLabel: String?,
        room: Room,
        classDetail: ClassDetailDto
    ) {
        navigate(
            action = NavigationAction.DisplayScreen(
                screenName = "class_layout",
                data = SpotSelectionDto(
                    classDetails = classDetail,
                    room = room,
                    updatingBooking = true,
                    bookingId = bookingId,
                    bookingSeatLabel = bookingSeatLabel
                )
            )
        )
    }

    /**
     * Handles at most one branch per event. Events of other types, and booking updates for a
     * different schedule entry, are ignored.
     */
    private fun subscribeToBusEvents() {
        communicationBusProvider.results
            .applySchedulers(schedulersProvider = schedulersProvider)
            .subscribe(
                { viewEvent ->
                    if (viewEvent is ViewEvent.BookingUpdate &&
                        viewEvent.booking.scheduleEntry.id == state.scheduleEntry?.id
                    ) {
                        // The footer is recomputed from the updated booking's status and entry, so
                        // a booking made or changed elsewhere shows here at once.
                        val booking = viewEvent.booking
                        val entry = viewEvent.booking.scheduleEntry
                        setState(
                            state.copy(
                                booking = booking,
                                footerState = mapBookingStatusToState(booking.bookingStatus, entry),
                                scheduleEntry = entry
                            )
                        )
                    } else if (viewEvent is ViewEvent.RemoveBooking) {
                        // A removal clears the booking and rebuilds the footer as UNBOOKED. Unlike
                        // BookingUpdate, the entry id is not compared with state.
                        val scheduleEntry = viewEvent.scheduleEntry
                        setState(
                            state.copy(
                                booking = null,
                                footerState = mapBookingStatusToState(BookingStatus.UNBOOKED, viewEvent.scheduleEntry),
                                scheduleEntry = scheduleEntry
                            )
                        )
                    } else if (viewEvent is ViewEvent.Logout) {
                        // After logout, both favorite flags are fetched again. Each fetch is
                        // skipped if its id has not been assigned yet.
                        if (::studioId.isInitialized) fetchStudioFavorite()
                        instructorId?.let { fetchInstructorFavorite(instructorId = it) }
                    } else if (viewEvent is ViewEvent.Refresh) {
                        // Reloads through fetchClassData, so a pending spot selection is not
                        // opened again once bookingSubmitted is true.
                        state.classDetails?.classId?.let { classId ->
                            fetchClassData(classId)
                        }
                    }
                },
                { err -> errorWithCause(TAG, err, "Error receiving booking update") }
            )
            .bindToLifecycle()
    }

    /**
     * Runs only when the class has an instructor with an id. The request receives the old favorite
     * value, captured before the optimistic update.
     */
    private fun toggleInstructorFavorite() {
        state.classDetails?.let { classDetail ->
            classDetail.instructor?.let { instructor ->
                instructor.id?.let { instructorKey ->
                    val currentState = state.instructorFavoriteState.isFavorite
                    brandService.toggleInstructorFavorite(
                        instructorId = instructorKey,
                        instructorName = instructor.name,
                        isFavorite = currentState
                    )
                        .applySchedulers(schedulersProvider = schedulersProvider)
                        .doOnSubscribe {
                            // Optimistic update: the flag flips at subscribe time. For example,
                            // false becomes true with isRequestInProgress set, before the server
                            // answers.
                            setState(
                                state.copy(
                                    instructorFavoriteState = state.instructorFavoriteState.copy(
                                        isFavorite = !currentState,
                                        isRequestInProgress = true
                                    )
                                )
                            )
                        }
                        .subscribe(
                            {
                                eventTracker.track(
                                    FavoriteInstructorToggle(
                                        instructor = fromInstructorDto(instructor),
                                        referringScreen = "Class Detail Screen",
                                        isNowFavorite = !currentState
                                    )
                                )
                                // On success, the flipped value is kept and only the in-progress
                                // flag is cleared.
                                setState(
                                    state.copy(
                                        instructorFavoriteState = state.instructorFavoriteState.copy(
                                            isRequestInProgress = false,
                                        )
                                    )
                                )
                            },
                            { error ->
                                errorWithCause(TAG, error, "Error toggling favorite status for instructor $instructorId")
                                navigate(NavigationAction.DisplayError(errorMessage = errorHandler.getErrorMessage(error)))
                                // On failure, the captured value is restored. In the example, the
                                // flag goes back to false and the in-progress flag is cleared.
                                setState(
                                    state.copy(
                                        instructorFavoriteState = state.instructorFavoriteState.copy(
                                            isFavorite = currentState,
                                            isRequestInProgress = false
                                        )
                                    )
                                )
                            }
                        )
                        .bindToLifecycle()
                }
            }
        }
    }

    /**
     * Uses the same optimistic pattern as the instructor toggle. It passes the current value as
     * remove, so a studio already marked favorite is asked to be removed.
     */
    private fun toggleStudioFavorite() {
        state.classDetails?.let { classDetail ->
            val currentState = state.studioFavoriteState.isFavorite
            studiosService.toggleFavoriteStudio(
                locationId = classDetail.studio.id,
                studioName = classDetail.studio.name,
                remove = currentState
            )
                .applySchedulers(schedulersProvider = schedulersProvider)
                .doOnSubscribe {
                    setState(
                        state.copy(
                            studioFavoriteState = state.studioFavoriteState.copy(
                                isFavorite = !currentState,
                                isRequestInProgress = true
                            )
                        )
                    )
                }
                .subscribe(
                    {
                        eventTracker.track(
                            FavoriteStudioToggle(
                                location = fromStudioDto(classDetail.studio),
                                referringScreen = "Class Detail Screen",
                                isNowFavorite = !currentState
                            )
                        )
                        setState(
                            state.copy(
                                studioFavoriteState = state.studioFavoriteState.copy(
                                    isRequestInProgress = false,
                                )
                            )
                        )
                    },
                    { error ->
                        errorWithCause(TAG, error, "Error toggling studio favorite status for studio id ${classDetail.studio.id}")
                        // This failure shows getRetryMessage, while the instructor toggle shows
                        // getErrorMessage.
                        navigate(NavigationAction.DisplayError(errorMessage = errorHandler.getRetryMessage(error)))
                        setState(
                            state.copy(
                                studioFavoriteState = state.studioFavoriteState.copy(
                                    isFavorite = currentState,
                                    isRequestInProgress = false
                                )
                            )
                        )
                    }
                )
                .bindToLifecycle()
        }
    }

    /**
     * The login flag and date layout flag are read again on every call, so reapplying details
     * picks up a changed session.
     */
    private fun applyClassDetail(classDetailDto: ClassDetailDto) {
        setState(
            state.copy(
                classDetails = classDetailDto,
                isLoading = false,
                isLoggedIn = authService.isSessionActive(),
                showDateAboveTime = brandService.getStudioType().showsDateAboveTime()
            )
        )
        // studioId is lateinit. fetchStudioFavorite reads it, so it must be assigned before that
        // call; Logout events skip the studio fetch until it is assigned.
        studioId = classDetailDto.studio.id
        fetchStudioFavorite()
        instructorId = classDetailDto.instructor?.id.orEmpty()
        fetchInstructorFavorite(instructorId!!)

        // Without a stored studio, the footer comes from the fetched booking. With one, it is
        // built from the class data alone.
        if (!authService.hasStoredStudio()) {
            fetchBooking(classDetailDto.studio.id, classDetailDto.classId)
        } else {
            setState(
                state.copy(
                    isLoading = false,
                    footerState = if (classDetailDto.isFull.not()) {
                        FooterState.BookFooterState(
                            remainingSpots = classDetailDto.remainingSpots,
                            displaySpots = brandService.getStudioType()
                                .isAllowedCount(count = classDetailDto.remainingSpots)
                        )
                    } else if (classDetailDto.hasWaitlist && classDetailDto.waitlistInfo.value.isWaitlistOpen()) {
                        FooterState.FooterDone
                    } else {
                        FooterState.FooterHidden
                    }
                )
            )
        }
    }

    /**
     * Shared by fetchBooking and the channel handlers. The result depends only on the status and
     * the entry, apart from the studio type read for displaySpots.
     */
    fun mapBookingStatusToState(bookingStatus: BookingStatus, scheduleEntry: ScheduleEntry): FooterState {
        val scheduleEntryInfo = toScheduleEntryInfo(scheduleEntry)
        return when (bookingStatus) {
            // Uses the same rules as the stored-studio branch of applyClassDetail, but based on
            // freeSpots and the entry's own full and waitlist checks.
            BookingStatus.UNBOOKED -> {
                if (!scheduleEntry.isFull()) {
                    FooterState.BookFooterState(
                        remainingSpots = scheduleEntry.freeSpots,
                        displaySpots = brandService.getStudioType()
                            .isAllowedCount(count = scheduleEntry.freeSpots)
                    )
                } else if (scheduleEntry.hasWaitlist && scheduleEntryInfo.isWaitlistOpen()) {
                    FooterState.FooterDone
                } else {
                    FooterState.FooterHidden
                }
            }
            BookingStatus.BOOKED -> {
                FooterState.FooterLoading
            }
            BookingStatus.COMPLETED -> {
                FooterState.FooterEmpty
            }
            // For example, a waitlisted booking with an open waitlist and 2 free spots, not full,
            // shows BookFooterState(2). If the waitlist is closed or the class is full, it shows
            // FooterIdle.
            BookingStatus.WAITLISTED -> {
                if (scheduleEntryInfo.isWaitlistOpen() && !scheduleEntry.isFull()) {
                    FooterState.BookFooterState(
                        remainingSpots = scheduleEntry.freeSpots,
                        displaySpots = brandService.getStudioType()
                            .isAllowedCount(count = scheduleEntry.freeSpots)
                    )
                } else {
                    FooterState.FooterIdle
                }
            }
            BookingStatus.CLUB_CANCELED -> {
                FooterState.FooterClosed
            }
            else -> {
                // Any status not listed above falls through to FooterError.
                FooterState.FooterError
            }
        }
    }

    override fun onViewEvent(event: ScreenEffect) {
        // The base handler runs first, before this screen's own handling.
        super.onViewEvent(event)

        when (event) {
            is ScreenEffect.ShowClassDetails -> {
                val classDetail = event.data

                // The details are applied only when they differ by equals from those in state, so
                // repeated identical events skip the favorite and booking fetches.
                if (state.classDetails != classDetail || state.classDetails == null) {
                    if (classDetail != null) {
                        applyClassDetail(classDetailDto = classDetail)
                    } else {
                        // When no details come with the event, scheduleId must be set, or the
                        // assertion throws.
                        fetchClassData(event.scheduleId!!)
                    }
                }

                // Assigned after the load has started. The flag is read when fetchClassData's
                // response arrives, not at this point.
                pendingBooking = event.shouldOpenSpotSelection
            }
            is ScreenEffect.ShowLoading -> openInstructorDetail()
            is ScreenEffect.HideLoading -> toggleInstructorFavorite()
            is ScreenEffect.FinishScreen -> toggleStudioFavorite()
            is ScreenEffect.CloseScreen -> {
                // With a stored studio, the user is sent to the auth or referral screen, chosen by
                // a preference flag. The screen gets the class's studio and id, which requires
                // class details to be in state.
                if (authService.hasStoredStudio()) {
                    val screen = if (prefs.isMobileReferralEnabled) {
                        "referral_splash"
                    } else {
                        "auth"
                    }
                    navigate(
                        action = NavigationAction.DisplayScreen(
                            screenName = screen,
                            data = NavigationParams(
                                isClassDetail = true,
                                studio = state.classDetails!!.studio,
                                classId = state.classDetails!!.classId,
                                destination = AuthFlowDestination.PREVIOUS
                            )
                        )
                    )
                } else {
                    // Without a schedule entry in state, nothing is tracked or opened. The
                    // analytics event is built from the footer state current at the time of the
                    // tap.
                    state.scheduleEntry?.let { scheduleEntry ->
                        eventTracker.track(
                            eventFromSlot(
                                footerState = state.footerState,
                                bookEvent = bookParamsFromEntry(
                                    scheduleEntry = scheduleEntry,
                                    source = "Class Detail Screen"
                                )
                            )
                        )

                        navigate(
                            action = NavigationAction.DisplayScreen(
                                screenName = "booking_confirmation",
                                data = bookingRequestParams(entry = scheduleEntry)
                            )
                        )
                    }
                }
            }
            is ScreenEffect.ShowClassLayout -> navigateToSpotSelection(event = event)
            is ScreenEffect.Retry -> fetchClassData(scheduleId = event.scheduleId)
            is ScreenEffect.ShowError -> state.classDetails?.studio?.id?.let { studioId ->
                navigate(
                    action = NavigationAction.DisplayScreen(
                        screenName = "studio_detail",
                        data = studioId
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Passed as the log tag to every errorWithCause call in this class.
         */
        private const val TAG = "ClassDetailViewModel"
    }
}
