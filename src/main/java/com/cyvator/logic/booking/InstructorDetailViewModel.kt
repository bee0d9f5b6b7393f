/*
 * Drives an instructor detail screen: it loads the instructor, the studio, the user's bookings,
 * the favorite flags and, for session-based brands, the open session slots, then folds them all
 * into one ViewState.Content. onViewEvent turns screen events into state changes, repository calls
 * or navigation commands. A result bus subscribed in init feeds booking, filter, logout and
 * geofence changes back into the same state. The fields sessions, bookingsById and classesByTime
 * are the shared source from which buildScheduleItems and groupClassesByTime rebuild the schedule
 * and the session cards whenever the date, tab or bookings change.
 */
package com.cyvator.logic.booking

import brand.supportsSessions as isSessionBased
import com.cyvator.api.entities.Studio as Location
import com.cyvator.api.entities.response.SessionBooking as AppointmentCheckIn
import com.cyvator.api.entities.response.InstructorDetail as Instructor
import com.cyvator.api.entities.response.ScheduleEntry as InstructorClass
import com.cyvator.api.entities.response.ServiceScheduleResponse as ServiceSchedule
import com.cyvator.core.ErrorHandler
import com.cyvator.core.FavoriteState
import analytics.event.AnalyticsTracker as EventTracker
import analytics.event.CheckInTap as CheckInClicked
import analytics.event.CheckInFailure as CheckInFailed
import analytics.event.CheckInSuccess as CheckInSucceeded
import analytics.event.FavoriteInstructorToggle as InstructorFavoriteToggled
import analytics.event.FavoriteStudioToggle as StudioFavoriteToggled
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import navigation.toAuthNavigationParams
import app.booking.events.ClassType as Tab
import com.cyvator.core.booking.InstructorDetailContract
import app.booking.events.ClassListEvent as Event
import com.cyvator.core.booking.InstructorDetailState as ViewState
import com.cyvator.core.booking.entities.BookingDto
import app.booking.model.SessionStatus as BookingStatus
import app.booking.model.SessionClassDto as Card
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.booking.entities.toSessionBookingDto
import com.cyvator.core.booking.entities.toSessionClassDto as toCard
import app.booking.model.toInstructorDto
import com.cyvator.core.booking.entities.toScheduleItem
import datepicker.ClassData as ClassAdapterItemWrapper
import com.cyvator.core.mvp.NavigationAction
import app.util2.SchedulerProvider as SchedulersProvider
import rx.KtSingle
import rx.applySchedulers
import extensions.filterNotNullValues
import extensions.isBetween
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import app.preferences.PreferenceStore
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.services.StudioRepository
import booking.schedule.ScheduleStatusTracker
import io.reactivex.Single
import io.reactivex.functions.Function7
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * brandService, a ScheduleRepository, supplies the instructor, favorite flags, studio type and
 * service schedules. schedulersProvider is not kept as a property here; the body reads the base
 * ViewModel's copy.
 */
class InstructorDetailViewModel(
    schedulersProvider: SchedulersProvider,
    private val prefs: PreferenceStore,
    private val geofenceHelper: ScheduleStatusTracker,
    private val authService: AuthService,
    private val studioService: StudioRepository,
    private val bookingService: BookingRepository,
    private val brandService: ScheduleRepository,
    private val errorHandler: ErrorHandler,
    private val communicationBusProvider: ResultChannel,
    private val eventTracker: EventTracker
) : InstructorDetailContract.ViewModel(schedulersProvider) {

    companion object

    /**
     * Set only by Event.InitEvent, so every load or toggle that reads these ids throws
     * UninitializedPropertyAccessException if it runs before that event.
     */
    private lateinit var instructorId: String
    private lateinit var studioId: String
    private lateinit var instructorName: String
    /**
     * instructorName, studioName and location are filled in loadScreenData's map step before
     * buildContentState reads them, and loadFavorites reuses both names later.
     */
    private lateinit var studioName: String
    private lateinit var location: Location

    /**
     * Instructor classes sorted by date. buildContentState depends on that order when it takes the
     * last element as the range end.
     */
    var sessions: List<InstructorClass> = emptyList()
    /**
     * Booking lookup used by buildScheduleItems and applyAvailability. A full load replaces it,
     * keyed by booking id, and bus events then add, replace or remove single entries.
     */
    private var bookingsById: MutableMap<String, BookingDto> = mutableMapOf()
    /**
     * Session cards grouped by duration in minutes, written only by applyAvailability and
     * applyClassUpdate. groupClassesByTime reads the group whose key equals the selected tab's
     * durationMinutes.
     */
    private var classesByTime: Map<Int, List<Card>> = emptyMap()
    /**
     * The list order fixes the order of the keys in every map that groupClassesByTime returns:
     * Morning, then Afternoon, then Evening.
     */
    private val timeFilters: List<FilterDto.Time> = listOf(
        FilterDto.Time("Morning"),
        FilterDto.Time("Afternoon"),
        FilterDto.Time("Evening")
    )

    init {
        // Subscribes during construction, so bus events can arrive before InitEvent has set the
        // ids.
        subscribeToBus()
    }

    /** The screen state under the name the reducers below use. */
    private var viewState: ViewState
        get() = state
        set(value) { state = value }

    /**
     * Every navigation and error message in this class goes through this call to the base
     * navigate.
     */
    private fun sendCommand(action: NavigationAction) = navigate(action)

    private fun subscribeToBus() {
        // The subscription is added to the disposables and logs errors via Timber. Each branch
        // below changes the stored data first and then rebuilds the visible state, because the
        // rebuild reads that data.
        addDisposable(communicationBusProvider.results
            .applySchedulers(schedulersProvider)
            .subscribe({
                when (it) {
                    is ViewEvent.BookingUpdate -> {
                        // Class bookings from the bus are keyed by schedule entry id, which is the
                        // key buildScheduleItems looks up with instructorEvent.id.
                        bookingsById[it.booking.scheduleEntry.id] = it.booking.toBookingDto()
                        refreshScheduleItems()
                    }
                    is ViewEvent.SessionBookingUpdate -> {
                        // Session bookings are keyed by the booking's own id, which is also the
                        // card id that applyClassUpdate matches.
                        bookingsById[it.booking.id] = it.booking.toBookingDto()
                        // Runs before refreshScheduleItems so that the regrouped session cards
                        // carry the new status.
                        applyClassUpdate(it.booking)
                        refreshScheduleItems()
                    }
                    is ViewEvent.RemoveBooking -> {
                        // Removes by schedule entry id, the same key that BookingUpdate writes.
                        bookingsById.remove(it.scheduleEntry.id)
                        refreshScheduleItems()
                    }
                    is ViewEvent.RemoveSessionBooking -> {
                        bookingsById.remove(it.booking.id)
                        applyClassUpdate(it.booking)
                        refreshScheduleItems()
                    }
                    is ViewEvent.FilterUpdate ->
                        loadFavorites()
                    is ViewEvent.Logout ->
                        loadScreenData()
                    is ViewEvent.GeofencesTriggered -> {
                        // Statuses are stored in the helper first; applyGeofence then runs the
                        // current schedule and cards through it again.
                        geofenceHelper.putStatuses(it.data)
                        applyGeofence()
                    }
                    is ViewEvent.LocationSettingChange -> if (!it.isLocationEnabled) {
                        geofenceHelper.clear()
                        applyGeofence()
                    }
                    else -> Unit
                }
            }, Timber::e))
    }

    /**
     * No-op unless the state is Content. Only the schedule and sessionInstructors pass through the
     * helper; everything else in the state is kept.
     */
    private fun applyGeofence() {
        (viewState as? ViewState.Content)?.let { content ->
            viewState = content.copy(
                schedule = geofenceHelper.updateScheduleItems(content.schedule),
                sessionInstructors = geofenceHelper.updateSessions(content.sessionInstructors)
            )
        }
    }

    /**
     * Rebuilds both lists from the current fields for the date and tab already selected. Like
     * applyGeofence, it does nothing while the state is Error or not yet Content.
     */
    private fun refreshScheduleItems() {
        (viewState as? ViewState.Content)?.let { content ->
            viewState = content.copy(
                schedule = buildScheduleItems(
                    sessions,
                    content.selectedDate,
                    bookingsById
                ),
                sessionInstructors = groupClassesByTime(content.selectedTab)
            )
        }
    }

    override fun onViewEvent(event: Event) {
        when (event) {
            is Event.InitEvent -> {
                // The ids are overwritten even when the existing content is reused below.
                instructorId = event.instructorId
                studioId = event.studioId

                val state = viewState as? ViewState.Content
                // Content that already holds an instructor is assigned back unchanged instead of
                // being fetched again; any other state, including Error, triggers a full load.
                if (state?.instructor != null) {
                    viewState = state
                } else {
                    loadScreenData()
                }
            }
            is Event.DateSelected -> refreshAvailability(event.date)
            is Event.RetryEvent -> {
                // Error reloads everything. Content moves availability to the next day, and only
                // when a dateRange is set; with a null range the retry does nothing.
                when (val state = viewState) {
                    is ViewState.Error -> loadScreenData()
                    is ViewState.Content -> {
                        val dateRange = state.dateRange
                        if (dateRange != null) {
                            // The next day comes from plusDays(1) on the selected date. Past the range
                            // end, it goes back to the first date of the range.
                            var nextDay = state.selectedDate.plusDays(1)
                            // past the end of the range, wrap back to its start
                            if (nextDay.isAfter(dateRange.second)) {
                                nextDay = dateRange.first
                            }
                            refreshAvailability(nextDay)
                        }
                    }
                }
            }
            is Event.BackEvent ->
                sendCommand(Command.Navigate("PREVIOUS"))
            is Event.OnClassItemClick ->
                openClassDetail(event)
            is Event.OnStudioClick ->
                openStudioDetail(event)
            is Event.RefreshEvent ->
                toggleInstructorFavorite()
            is Event.LoadMoreEvent ->
                toggleStudioFavorite()
            is Event.TabSelected -> {
                // The unchecked cast throws if a tab is picked while the state is not Content.
                // Cards are regrouped for the new tab from the cached classesByTime without any
                // network call.
                val state = viewState as ViewState.Content
                viewState = state.copy(
                    selectedTab = event.tab,
                    sessionInstructors = groupClassesByTime(event.tab)
                )
            }
            is Event.BookClass -> {
                // When hasStoredStudio is true, the user goes to the AUTH route with the class's
                // studio and class id and PREVIOUS as the return destination, and no tap is
                // tracked. Otherwise the tap is tracked before the booking confirmation opens.
                if (authService.hasStoredStudio()) {
                    sendCommand(
                        Command.Navigate(
                            "AUTH",
                            NavigationParams(
                                true,
                                event.item.scheduleItem.classDetail.studio,
                                event.item.scheduleItem.classDetail.classId,
                                destination = AuthFlowDestination.PREVIOUS
                            )
                        )
                    )
                } else {
                    trackScheduleItemTap(event.item.scheduleItem)
                    sendCommand(
                        Command.Navigate(
                            "BOOKING_CONFIRMATION",
                            event.item.toBookingConfirmationParams()
                        )
                    )
                }
            }
            is Event.BookSession -> {
                // Same split as BookClass, with the auth parameters built from the session card
                // itself.
                if (authService.hasStoredStudio()) {
                    sendCommand(
                        Command.Navigate(
                            "AUTH",
                            event.card.toAuthNavigationParams()
                        )
                    )
                } else {
                    trackClassTap(event.card)
                    sendCommand(
                        Command.Navigate(
                            "BOOKING_CONFIRMATION",
                            event.card.toBookingConfirmationParams()
                        )
                    )
                }
            }
            is Event.CheckIn -> {
                // The check-in tap is tracked before the request starts, so it is recorded whether
                // or not the check-in succeeds.
                trackScheduleItemView(event.item)
                checkInToClass(event)
            }
            is Event.CheckInSession -> {
                trackClassView(event.card)
                checkInToAppointment(event.card)
            }
        }
    }

    /**
     * On success, markCheckedIn receives the class id and also clears isLoading. On failure, the
     * error is logged, tracked and shown, and isLoading is cleared here. Both paths cast the state
     * to Content.
     */
    private fun checkInToClass(action: Event.CheckIn) {
        addDisposable(bookingService
            .checkInToClass(action.item.classDetail.studio.id, action.item.classDetail.classId)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                (viewState as ViewState.Content).let { state ->
                    viewState = state.copy(
                        isLoading = true
                    )
                }
            }
            .subscribe(
                {
                    // The success event is built from the response's classInfo, but the failure
                    // event below uses the local classDetail.
                    eventTracker.track(CheckInSucceeded(
                        BookingEventInfo.create(it.classInfo, "Instructor Detail Screen")
                    ))
                    markCheckedIn(action.item.classDetail.classId)
                },
                {
                    Timber.tag("Instructor Detail Screen").e(it)
                    eventTracker.track(CheckInFailed(
                        BookingEventInfo.create(action.item.classDetail, "Instructor Detail Screen")
                    ))
                    sendCommand(
                        Command.ShowError(
                            errorHandler.getCheckInErrorMessage(it)
                        )
                    )
                    (viewState as ViewState.Content).let { state ->
                        viewState = state.copy(
                            isLoading = false
                        )
                    }
                }))
    }

    /**
     * Same flow as checkInToClass, except that the id marked as checked in is the response's
     * eventId rather than the card's appointment id.
     */
    private fun checkInToAppointment(action: Card) {
        bookingService
            .checkInToSession(action.studio.id, action.appointmentId)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                (viewState as ViewState.Content).let { state ->
                    viewState = state.copy(
                        isLoading = true
                    )
                }
            }
            .subscribe(
                {
                    eventTracker.track(CheckInSucceeded(
                        BookingEventInfo.create(action, "Instructor Detail Screen")
                    ))
                    markCheckedIn(it.eventId)
                },
                {
                    Timber.e(it)
                    eventTracker.track(CheckInFailed(
                        BookingEventInfo.create(action, "Instructor Detail Screen")
                    ))
                    sendCommand(
                        Command.ShowError(
                            errorHandler.getCheckInErrorMessage(it)
                        )
                    )
                    (viewState as ViewState.Content).let { state ->
                        viewState = state.copy(
                            isLoading = false
                        )
                    }
                })
    }

    /**
     * Every booking whose eventId equals the id becomes COMPLETED, and so does every schedule item
     * whose classId equals it. Example: checking in to class "c1" marks booking eventId "c1" and
     * schedule item classId "c1". Any booking that is not a GroupBooking is cast to
     * PrivateBooking. Session cards in classesByTime are not touched here.
     */
    private fun markCheckedIn(eventId: String) {
        bookingsById.forEach {
            if (it.value.eventId == eventId) {
                val booking = it.value

                // Only the value for an existing key is replaced, so the entries being iterated
                // stay the same.
                bookingsById[it.key] =
                        when (booking) {
                            is BookingDto.GroupBooking -> booking.copy(
                                status = BookingStatus.COMPLETED
                            )
                            else -> (booking as BookingDto.PrivateBooking).copy(
                                status = BookingStatus.COMPLETED
                            )
                        }
            }
        }

        (viewState as ViewState.Content).let { state ->
            state.schedule?.map { scheduleItem ->
                scheduleItem.takeIf {
                    it.classDetail.classId == eventId
                }
                    ?.copy(
                        status = BookingStatus.COMPLETED
                    ) ?: scheduleItem
            }.let {
                // A null schedule stays null; isLoading is cleared in either case.
                viewState = state.copy(
                    isLoading = false,
                    schedule = it
                )
            }
        }
    }

    /**
     * Seven requests run in parallel and are combined once all of them succeed. If any one fails,
     * the whole screen goes to Error. The map step writes the fields later used by bus events,
     * date changes and toggles.
     */
    private fun loadScreenData() {
        val studioObservable = studioService
                .getStudioDetails(studioId)

        // Returns an empty list without a network call when no session is active.
        val eventRequests = loadBookings()

        val instructorRequests = brandService
            .getInstructor(instructorId)
            .subscribeOn(schedulersProvider.io())

        val studioRequests = studioObservable
            .subscribeOn(schedulersProvider.io())

        val instructorFavorites = brandService
                .isFavorite(instructorId)

        val studioFavorites = brandService
                .isFavorite(studioId)

        val instructorMeta = brandService.getFavoriteIds()

        // Loads today's availability with showLoading false. It fills classesByTime as a side
        // effect and emits only Unit.
        val availability = loadAvailability(LocalDate())

        val contentObservable = Single.zip(
            eventRequests,
            instructorRequests,
            studioRequests,
            instructorFavorites,
            studioFavorites,
            instructorMeta,
            availability,
            Function7 {
                    // The seventh value is the Unit from availability; its only purpose is to make
                    // sure classesByTime is filled before the zip emits.
                    cardData: List<BookingDto>,
                    instructorData: Instructor,
                    studioData: Location,
                    instructorFav: Boolean,
                    studioFav: Boolean,
                    favorites: List<String>,
                    instructorMetadata: Unit ->

                ViewState.InstructorDetailData(
                    cardData,
                    instructorData,
                    studioData,
                    instructorFav,
                    studioFav,
                    favorites,
                    instructorMetadata
                )

            }
        )
            .map {
                // location must be assigned before buildContentState, which passes it to
                // toInstructorDto.
                location = it.location
                bookingsById = it.bookings.associateBy { booking -> booking.id }.toMutableMap()

                val instructor = it.instructor

                // A null class list becomes empty, which makes buildContentState fall back to the
                // 31-day window.
                sessions = instructor.classes.orEmpty().sortedBy { session -> session.date }
                instructorName = instructor.name
                studioName = location.name

                // buildContentState casts the current state to Content and relies on the
                // Content(isLoading = true) written when this chain is subscribed.
                buildContentState(
                    instructor = instructor,
                    sessions = sessions,
                    bookings = bookingsById,
                    instructorFavorite = it.isInstructorFavorite,
                    studioFavorite = it.isStudioFavorite,
                    favorites = it.favorites
                )
            }

        addDisposable(contentObservable
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                // Any previous content is discarded: the screen restarts from an empty Content
                // with only isLoading set.
                viewState = ViewState.Content(
                    isLoading = true
                )
            }
            .subscribe(
                {
                    viewState = it
                }, {
                    Timber.tag("Instructor Detail Screen").e(it)
                    viewState = ViewState.Error()
                }))
    }

    /**
     * Only session-based studio types fetch the service schedule for the date, and it is written
     * into classesByTime by applyAvailability. Other types emit Unit at once and leave
     * classesByTime as it is. With showLoading true, the state must already be Content when
     * subscribed.
     */
    private fun loadAvailability(selectedDate: LocalDate, showLoading: Boolean = false): Single<Unit> {
        return if (brandService.getStudioType().isSessionBased())
            brandService
                .getServiceSchedule(
                    studioId,
                    selectedDate, instructorId
                )
                .map {
                    applyAvailability(it, selectedDate)
                }
                .doOnSubscribe {
                    if (showLoading) {
                        (viewState as ViewState.Content).let { state ->
                            viewState = state.copy(
                                isLoadingSessions = true
                            )
                        }
                    }
                }
        else Single.just(Unit)
    }

    /**
     * Triggered by FilterUpdate from the bus. It refreshes both favorite flags, the favorite id
     * list and isLoggedIn. The result is dropped if the state is not Content by the time it
     * arrives.
     */
    private fun loadFavorites() {
        addDisposable(KtSingle
            .zip(
                brandService.isFavorite(instructorId),
                brandService.isFavorite(studioId),
                brandService.getFavoriteIds(), schedulersProvider.io())
            .applySchedulers(schedulersProvider)
            .subscribe(
                { result: Triple<Boolean, Boolean, List<String>> ->
                    val instructorFavoriteState = FavoriteState(
                        id = instructorId,
                        name = instructorName,
                        isFavorite = result.first,
                        isRequestInProgress = false
                    )

                    val studioFavoriteState = FavoriteState(
                        id = studioId,
                        name = studioName,
                        isFavorite = result.second,
                        isRequestInProgress = false
                    )

                    val favorites = result.third

                    if (viewState is ViewState.Content) {
                        viewState = (viewState as ViewState.Content).copy(
                            instructorFavoriteState = instructorFavoriteState,
                            studioFavoriteState = studioFavoriteState,
                            favorites = favorites,
                            isLoggedIn = authService.isSessionActive()
                        )
                    }
                }, Timber::e
            ))
    }

    private fun loadBookings(): Single<List<BookingDto>> {
        // Passes null to getUserBookingDtos and runs the request on the io scheduler.
        return (if (authService.isSessionActive()) bookingService.getUserBookingDtos(null) else Single.just(emptyList()))
                .subscribeOn(schedulersProvider.io())
    }

    private fun buildContentState(
        instructor: Instructor,
        sessions: List<InstructorClass>,
        bookings: Map<String, BookingDto>,
        instructorFavorite: Boolean,
        studioFavorite: Boolean,
        favorites: List<String>
    ): ViewState {
        // Throws if the state is not Content; loadScreenData's subscribe hook sets it first.
        val state = viewState as ViewState.Content

        // The range runs from today to the last session's date. With no sessions it falls back to
        // a window computed by plusDays(31) from today, and the first selected date is always today.
        val dateRange = if (sessions.isNotEmpty()) {
            Pair(
                LocalDate(),
                sessions.last().date
            )
        } else {
            LocalDate() to LocalDate().plusDays(31)
        }
        // selectedDate is the range's first element, which both branches set to today.
        val selectedDate = dateRange.first

        val instructorFavoriteState = FavoriteState(
            id = instructorId,
            name = instructorName,
            isFavorite = instructorFavorite,
            isRequestInProgress = false
        )

        val studioFavoriteState = FavoriteState(
            id = studioId,
            name = studioName,
            isFavorite = studioFavorite,
            isRequestInProgress = false
        )

        // Session-based brands open on the SESSION_50_MIN tab and all others on CLASSES.
        // areTabsShown below uses the same check.
        val scheduleType = resolveScheduleType()

        val showCtaButton = !authService.isSessionActive() && !authService.hasStoredStudio()

        val minimalInstructorInfo = instructor.toInstructorDto(location)

        // Built from the bookings passed in, which loadScreenData supplies as the freshly keyed
        // bookingsById.
        val schedule = buildScheduleItems(
            sessions,
            selectedDate,
            bookings
        )

        return state.copy(
            isLoading = false,
            schedulePeriod = dateRange,
            selectedDate = selectedDate,
            instructor = minimalInstructorInfo,
            schedule = schedule,
            instructorFavoriteState = instructorFavoriteState,
            studioFavoriteState = studioFavoriteState,
            favorites = favorites,
            isLoggedIn = authService.isSessionActive(),
            isBioShown = instructor.showBio,
            areTabsShown = brandService.getStudioType().isSessionBased(),
            selectedTab = scheduleType,
            sessionInstructors = groupClassesByTime(scheduleType)
        )
    }

    /**
     * Keeps only classes on selectedDate whose start time is after now. Example: at noon, a class
     * on selectedDate that started at 9 is dropped and one starting at 18 is kept. A booking is
     * attached only when the entry found under the class's id is a GroupBooking; otherwise null is
     * passed.
     */
    private fun buildScheduleItems(
        data: List<InstructorClass>,
        selectedDate: LocalDate,
        bookingItems: Map<String, BookingDto>
    ): List<ScheduleItem> {
        val now = DateTime.now()

        val eventItems = data
            .filter { it.startTime.compareTo(now) > 0 && it.date == selectedDate }
            .map { instructorEvent ->
                instructorEvent.toScheduleItem(
                    bookingItems[instructorEvent.id] as? BookingDto.GroupBooking
                )
            }
        // The non-null assertion throws if the helper returns null for this list.
        return geofenceHelper.updateScheduleItems(eventItems)!!
    }

    /**
     * Only GroupClass items open a detail screen; other items are ignored. The class detail is
     * sent together with canBook, and its instructor is replaced by the one from the current
     * Content, or null otherwise.
     */
    private fun openClassDetail(action: Event.OnClassItemClick) {
        action.item.takeIf {
            it is ClassAdapterItemWrapper.GroupClass
        }?.let {
            (it as ClassAdapterItemWrapper.GroupClass).scheduleItem.classDetail
                .let {
                    val state = viewState as? ViewState.Content

                    it.copy(
                        instructor = state?.instructor
                    ).let {
                        sendCommand(
                            Command.Navigate(
                                "CLASS_DETAIL",
                                Pair(
                                    it,
                                    action.canBook
                                )
                            )
                        )
                    }
                }
        }
    }

    private fun openStudioDetail(action: Event.OnStudioClick) {
        // A null studio id sends nothing.
        action.studioId?.let {
            sendCommand(Command.Navigate("STUDIO_DETAIL", it))
        }
    }

    /**
     * Optimistic toggle: the flag flips and the request is marked in progress as soon as the call
     * is subscribed. Success only clears the progress flag, while failure restores the status
     * captured here and shows an error.
     */
    private fun toggleInstructorFavorite() {
        (viewState as ViewState.Content).let { state ->
            val currentStatus = state.instructorFavoriteState.isFavorite
            // Throws IllegalArgumentException before any request when the content has no
            // instructor, which is the case while the first load is still running.
            val itemId = requireNotNull(state.instructor)

            addDisposable(brandService.toggleInstructorFavorite(
                        instructorId,
                        instructorName,
                        currentStatus)
                .applySchedulers(schedulersProvider)
                .doOnSubscribe {
                    (viewState as ViewState.Content).let { content ->
                        viewState = content.copy(
                            instructorFavoriteState = content.instructorFavoriteState.copy(
                                isFavorite = !currentStatus,
                                isRequestInProgress = true
                            )
                        )
                    }
                }
                .subscribe(
                    {
                        eventTracker.track(InstructorFavoriteToggled(
                            BrandEventInfo.create(itemId),
                            "Instructor Detail Screen",
                            !currentStatus
                        ))
                        (viewState as ViewState.Content).let { leaveContent ->
                            viewState = leaveContent.copy(
                                instructorFavoriteState = leaveContent.instructorFavoriteState.copy(
                                    isRequestInProgress = false
                                )
                            )
                        }
                    },
                    {
                        Timber.tag("Instructor Detail Screen").e(it)
                        sendCommand(
                            Command.ShowError(
                                errorHandler.getInstructorFavoriteErrorMessage(it)
                            )
                        )
                        (viewState as ViewState.Content).let { earlyContent ->
                            viewState = earlyContent.copy(
                                instructorFavoriteState = earlyContent.instructorFavoriteState.copy(
                                    isFavorite = currentStatus,
                                    isRequestInProgress = false
                                )
                            )
                        }
                    }
                ))
        }
    }

    /**
     * Mirrors toggleInstructorFavorite for the studio, using the studio repository and the studio
     * favorite error message.
     */
    private fun toggleStudioFavorite() {
        (viewState as ViewState.Content).let { state ->
            val currentStatus = state.studioFavoriteState.isFavorite
            // The studio for the analytics event is read from the instructor data, so this toggle
            // also needs a loaded instructor.
            val studio = requireNotNull(state.instructor)

            addDisposable(studioService.toggleFavoriteStudio(
                        studioId,
                        studioName,
                        currentStatus)
                .applySchedulers(schedulersProvider)
                .doOnSubscribe {
                    (viewState as ViewState.Content).let { content ->
                        viewState = content.copy(
                            studioFavoriteState = content.studioFavoriteState.copy(
                                isFavorite = !currentStatus,
                                isRequestInProgress = true
                            )
                        )
                    }
                }
                .subscribe(
                    {
                        eventTracker.track(StudioFavoriteToggled(
                            StudioEventInfo.create(studio.studio),
                            "Instructor Detail Screen",
                            !currentStatus
                        ))
                        (viewState as ViewState.Content).let { leaveContent ->
                            viewState = leaveContent.copy(
                                studioFavoriteState = leaveContent.studioFavoriteState.copy(
                                    isRequestInProgress = false
                                )
                            )
                        }
                    },
                    {
                        Timber.tag("Instructor Detail Screen").e(it)
                        sendCommand(
                            Command.ShowError(
                                errorHandler.getStudioFavoriteErrorMessage(it)
                            )
                        )
                        (viewState as ViewState.Content).let { earlyContent ->
                            viewState = earlyContent.copy(
                                studioFavoriteState = earlyContent.studioFavoriteState.copy(
                                    isFavorite = currentStatus,
                                    isRequestInProgress = false
                                )
                            )
                        }
                    }
                ))
        }
    }

    /**
     * first throws NoSuchElementException when no cached session has the item's class id.
     */
    private fun trackScheduleItemTap(item: ScheduleItem) {
        eventTracker.track(
            BookingEventInfo.createTapEvent(
                item,
                BookingEventInfo.create(
                    sessions.first { it.classId == item.classDetail.classId },
                    "Instructor Detail Screen"
                )
            )
        )
    }

    private fun trackClassTap(item: Card) {
        eventTracker.track(
            BookingEventInfo.createTapEvent(
                item,
                BookingEventInfo.create(
                    item,
                    "Instructor Detail Screen"
                )
            )
        )
    }

    /**
     * Tracks the check-in tap for a class, built from its class detail.
     */
    private fun trackScheduleItemView(item: ScheduleItem) {
        eventTracker.track(CheckInClicked(
            BookingEventInfo.create(
                item.classDetail,
                "Instructor Detail Screen"
            )
        ))
    }

    private fun trackClassView(item: Card) {
        eventTracker.track(CheckInClicked(
            BookingEventInfo.create(
                item,
                "Instructor Detail Screen"
            )
        ))
    }

    /**
     * Builds the session cards for selectedDate. Each slot's instructor is looked up by id across
     * all schedules, and instructors with a null id are skipped. getValue throws if a slot names
     * an instructor that is missing from that lookup.
     */
    private fun applyAvailability(list: List<ServiceSchedule>, selectedDate: LocalDate) {
        val eventTypeDataById =
            list
            .flatMap {
                it.serviceType.instructors
                    .filter { eventType -> eventType.id != null }
            }
            .associateBy { it.id!! }

        // Only private bookings on the selected date are counted. They appear as cards of their
        // own and also hide open slots.
        val bookedEvents = bookingsById
            .values.filterIsInstance<BookingDto.PrivateBooking>()
            .filter { it.date == selectedDate }

        val bookedCards = bookedEvents.map { bookedEvent -> bookedEvent.toCard() }

        // Each pair holds one booking's start and end time, used below to test open slots.
        val bookedEventMetaData = bookedEvents.map { it.startTime to it.endTime }

        // open slots that overlap an already booked private session are dropped
        val availableCards = list
            .flatMap { schedule ->
                schedule.sessions.map { slot ->
                    slot.toCard(
                        schedule.serviceType.name.orEmpty(),
                        schedule.location,
                        eventTypeDataById.getValue(slot.instructorId).toInstructorDto(schedule.location)
                    )
                }
            }.filter { availableCard ->
                bookedEventMetaData.find {
                    availableCard.startTime.isBetween(
                        it.first,
                        it.second
                    )
                } == null
            }

        // Booked cards come first, so when a booked card and an open slot share an id, distinctBy
        // keeps the booked one. Past cards are dropped. Example: a card lasting 50 minutes is
        // stored under key 50 and shows only for a tab whose durationMinutes is 50.
        classesByTime = (bookedCards + availableCards)
            .filter { it.startTime.isAfterNow }
            .distinctBy { it.id }
            .sortedBy { it.startTime }
            .groupBy { it.duration.minutes }
    }

    private fun groupClassesByTime(tab: Tab): Map<FilterDto.Time, List<Card>> {
        // For each time filter, keeps the selected tab's cards whose time matches it. A tab with
        // no duration group gives null values, which are removed along with empty lists. The
        // result goes through the geofence helper like the schedule does.
        return timeFilters
            .map { time -> time to classesByTime[tab.durationMinutes]?.filter { time.matches(it.time) } }
            .toMap()
            .filterNotNullValues()
            .filterValues { it.isNotEmpty() }
            .let {
                geofenceHelper.updateSessions(it)
            }
    }

    /**
     * Reloads availability for the chosen date with the session loading flag on. It then rebuilds
     * the schedule for that date and regroups the cards for the current tab. Success casts the
     * state to Content; errors are only logged.
     */
    private fun refreshAvailability(selectedDate: LocalDate) {
        loadAvailability(selectedDate, true)
            .applySchedulers(schedulersProvider)
            .subscribe(
            {
                (viewState as ViewState.Content).let { state ->
                    val schedule = buildScheduleItems(
                        sessions,
                        selectedDate,
                        bookingsById
                    )

                    viewState = state.copy(
                        isLoadingSessions = false,
                        selectedDate = selectedDate,
                        schedule = schedule,
                        sessionInstructors = groupClassesByTime(state.selectedTab)
                    )
                }
            }, Timber::e)
    }

    /**
     * Only cards whose id equals the booking id take the status from toSessionBookingDto; the rest
     * are kept unchanged. The grouping by duration stays the same.
     */
    private fun applyClassUpdate(data: AppointmentCheckIn) {
        val updates = classesByTime.mapValues { entry ->
            entry.value.map {
                 it.takeIf {
                    it.id == data.id
                }?.copy(status = data.toSessionBookingDto().status)
                    ?: it
            }
        }

        classesByTime = updates
    }

    /**
     * Decides the initial tab; buildContentState also uses it to group the first set of cards.
     */
    private fun resolveScheduleType(): Tab = if (brandService.getStudioType().isSessionBased())
        Tab.SESSION_50_MIN
    else {
        Tab.CLASSES
    }
}
