/*
 * Builds the home screen's booking card. It loads bookings, schedules and favourite ids, picks one
 * display mode, and then keeps that card up to date from check-in taps, geofence events and
 * booking events on the shared result channel. render stores the output stream and subscribes to
 * the channel. attach runs the one-off data load, which turns the four loaded lists into a
 * BookingModule. Every change goes through setBookingState, which keeps the latest BookingModule
 * in currentState and pushes it to the view stream. Channel-driven updates do nothing until
 * currentState reaches LoadState.DATA, so they only ever patch data that the load in attach has
 * already produced.
 */
package app.modules

import android.annotation.SuppressLint
import analytics.event.AnalyticsTracker
import analytics.event.CheckInFailure
import analytics.event.CheckInSuccess
import analytics.event.CheckInTap
import analytics.event.bookParamsFromClass
import analytics.event.bookParamsFromClassDetails
import analytics.event.bookParamsFromSchedule
import analytics.event.bookParamsFromSessionClass
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.booking.model.toInstructorDto
import app.booking3.BookingState
import app.booking3.ActionResult.CheckInError
import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScheduleAction
import app.booking3.ScheduleAction.CheckIn
import app.booking3.ScheduleAction.CheckInSession
import app.booking3.ScreenModule
import app.booking3.ScreenModule.BookingModule
import app.booking3.ScreenModule.BookingModule.BookingModuleData
import app.booking3.ScreenModule.BookingModule.TimedItem
import app.brand.isStretchLabOnly
import app.factory.main.ResultChannel
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.util2.SchedulerProvider
import logging.errorWithCause
import logging.verbose
import booking.schedule.ScheduleStatusTracker
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.toBookingDto
import datepicker.toClassData
import com.cyvator.core.booking.entities.toScheduleItem
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.mvp.LoadState
import com.cyvator.logic.ViewEvent
import com.cyvator.logic.ViewEvent.GeofencesTriggered
import com.cyvator.logic.ViewEvent.LocationSettingChange
import datepicker.ClassData
import datepicker.ClassData.BookedClass
import datepicker.toClassData
import datepicker.withStatus
import io.reactivex.subjects.Subject
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.LocalDate
import utils.DateUtils
import rx.RxUtils
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * brandService supplies the class and service schedules, favourite ids, studio type and session
 * name formatting. geofenceHelper keeps the per-booking geofence statuses that refreshBookingState
 * applies to the upcoming list.
 */
class BookingModulePresenter(
    private val bookingService: BookingRepository,
    private val brandService: ScheduleRepository,
    private val authService: AuthService,
    private val schedulersProvider: SchedulerProvider,
    private val communicationBusProvider: ResultChannel,
    private val errorHandler: ErrorMessageProvider,
    private val geofenceHelper: ScheduleStatusTracker,
    private val eventTracker: AnalyticsTracker
) : HomePresenter() {
    /**
     * Holds the last module handed to setBookingState. It is null before the first load. The
     * check-in handlers, refreshBookingState and the booking update stream all read it and build
     * their next state from it with copy, so each change keeps the fields it does not touch.
     */
    private var currentState: BookingModule? = null
    override val moduleId = 3


    /**
     * setState runs first so that the state stream exists before loadAll subscribes to the channel
     * streams. Those subscribers may emit straight away, and the geofence stream does so at
     * subscription because of its startWith.
     */
    override fun render(moduleStream: Subject<ScreenModule>) {
        setState(moduleStream)
        loadAll()
    }

    /**
     * The data load starts here, not in render. Until it emits DATA, the channel subscribers
     * started in render leave the state alone.
     */
    override fun attach(host: HomeView) {
        setRouter(host)
        host.bindDisposable(disposables)

        // The Single emits one BookingModule. doOnSubscribe publishes LOADING before any of the
        // four requests start.
        val stream = combineBookingData()
            .doOnSubscribe {
                setBookingState(
                    BookingModule(
                        state = LoadState.LOADING
                    )
                )
            }
            .map { data ->
                // Keep only bookings that haven't started yet
                val filteredSessionBookings = data.upcomingBookings.filter { booking ->
                    booking.startsAt.isAfterNow
                }

                // Merge availability with bookings
                val mergedUpcomingGroups = mergeScheduleWithBookings(
                    data.upcomingClasses.take(3),
                    filteredSessionBookings
                )

                // Like the group classes above, only the first three upcoming sessions are merged
                // for the scheduled list. The favourite lists below filter the full lists instead.
                val mergedUpcomingSessions = mergePrivateClassesWithBookings(
                    data.upcomingSessions.take(3),
                    filteredSessionBookings
                )

                // Favourite group classes are entries whose class category id is in the favourite
                // id list. Entries with no category never match.
                val favGroupClasses = mergeScheduleWithBookings(
                    filterScheduleEntries(
                        data.upcomingClasses,
                        data.favouriteItemsIds
                    ),
                    filteredSessionBookings
                )

                // Favourite sessions match on the instructor id instead, so one favourite id list
                // serves both category ids and instructor ids.
                val favSessionClasses = mergePrivateClassesWithBookings(
                    filterSessionEntries(
                        data.upcomingSessions,
                        data.favouriteItemsIds
                    ),
                    filteredSessionBookings
                )

                // Split out the check in classes
                val checkInClasses = filteredSessionBookings
                    .filter { booking -> booking.status == SessionStatus.CHECK_IN }
                    .sortedBy { booking -> booking.startsAt.millis }
                    .take(3)

                // Group classes and sessions are joined into one list and ordered by start. Only
                // the three earliest are kept, whichever kind they are.
                val favourites = (favGroupClasses + favSessionClasses)
                    .sortedBy { booking -> booking.start }
                    .take(3)

                // These are all remaining bookings in start order, not only the check-in ones.
                // checkInClasses is used only to choose the mode.
                val upcomingBookings = filteredSessionBookings
                    .sortedBy { booking -> booking.startsAt.millis }
                    .take(3).map { it.toClassData() }

                val scheduledClasses = (mergedUpcomingGroups + mergedUpcomingSessions)
                    .sortedBy { booking -> booking.start }
                    .take(3)

                // The first non-empty list wins, checked in this order. For example, with no
                // check-in bookings, two upcoming bookings and some favourites, the mode is
                // BOOKED_UPCOMING and the favourites are still stored but not used to pick the
                // mode.
                val mode = when {
                    checkInClasses.isNotEmpty() ->
                        BookingState.CHECK_IN
                    upcomingBookings.isNotEmpty() ->
                        BookingState.BOOKED_UPCOMING
                    favourites.isNotEmpty() ->
                        BookingState.FAVOURITE
                    scheduledClasses.isNotEmpty() ->
                        BookingState.SCHEDULED
                    else ->
                        null
                }

                // If no list has anything, mode is null and the load state is EMPTY. Otherwise it
                // is DATA, which is what unlocks the channel-driven updates.
                BookingModule(
                    state = if (mode != null) LoadState.DATA else LoadState.EMPTY,
                    mode = mode,
                    upcomingBookings = upcomingBookings,
                    scheduledClasses = scheduledClasses,
                    favouriteClasses = favourites,
                    favouriteItemsIds = data.favouriteItemsIds
                )
            }

        // A failure in any of the zipped sources lands in the error branch.
        val disposable = RxUtils.applySingleSchedulers(stream, schedulersProvider).subscribe(
            { setBookingState(it) },
            {
                // The error is logged, and the module is then replaced by a bare ERROR state. Any
                // earlier lists are dropped from currentState.
                errorWithCause(
                    TAG,
                    it,
                    "Error loading booking module data"
                )
                setBookingState(
                    BookingModule(
                        state = LoadState.ERROR
                    )
                )
            })

        // addSubscription ties the load to the presenter's lifetime, so it can be cancelled along
        // with the channel subscriptions.
        addSubscription(disposable)
    }

    /**
     * Only the two check-in actions are handled here. Every other ScheduleAction is logged at
     * verbose level and otherwise ignored.
     */
    override fun handleEvent(event: ScheduleAction) {
        when (event) {
            is CheckIn -> checkInGroupClass(event.item)
            is CheckInSession -> checkInPrivateClass(event.sessionClassDto)
            else -> verbose(TAG, "onEvent() - unhandled event (${event.javaClass.simpleName})")
        }
    }

    /**
     * The three subscribers run in this order: location-off handling, geofence status updates,
     * then booking add and remove events. All of them listen to the same
     * communicationBusProvider.results stream.
     */
    private fun loadAll() {
        subscribeToGeofenceExit()
        subscribeToGeofenceUpdates()
        subscribeToBookingUpdates()
    }

    /**
     * Each GeofencesTriggered event stores its status map in geofenceHelper, then re-applies the
     * statuses to the current upcoming bookings.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToGeofenceUpdates() {
        // Because of the startWith in getCommunicationStream, this subscriber runs once at
        // subscription with an empty map, before any real event arrives.
        val stream = RxUtils.applyObservableSchedulers(getCommunicationStream(), schedulersProvider)
            .subscribe(
                { uiEvent ->
                    geofenceHelper.putStatuses(uiEvent.data)
                    // refreshBookingState returns at once unless the module is in DATA, so
                    // statuses that arrive early are only stored until a later refresh.
                    refreshBookingState()
                },
                GeofenceErrorLogger
            )

        // The same disposable is also registered through addSubscription on the next line.
        disposables.add(stream)
        addSubscription(stream)
    }

    /**
     * Only LocationSettingChange events reach the subscriber. Events that report location as still
     * enabled are ignored.
     */
    private fun subscribeToGeofenceExit() {
        val stream = RxUtils.applyObservableSchedulers(
            communicationBusProvider.results
                .filter(DataEventFilter)
                .map(DataEventMapper),
            schedulersProvider
        )
            .subscribe { event ->
                if (!event.isLocationEnabled) {
                    // When location is turned off, the stored statuses are cleared and the card is
                    // refreshed, so check-in cards fall back to booked ones.
                    geofenceHelper.clear()
                    refreshBookingState()
                }
            }

        addSubscription(stream)
    }

    /**
     * A group class check-in. The tap is tracked first, the API call is made, and success or
     * failure is tracked when the call settles.
     */
    private fun checkInGroupClass(scheduleItem: ScheduleItem) {
        eventTracker.track(
            CheckInTap(
                bookParamsFromClass(
                    scheduleItem.classDetails,
                    "Home Screen"
                )
            )
        )
        // The check-in request is keyed by the studio id and the class id taken from the schedule
        // item.
        val disposable = RxUtils.applySingleSchedulers(
            bookingService.checkInToClass(scheduleItem.studio.id, scheduleItem.classDetails.classId),
            schedulersProvider
        )
            .doOnSubscribe { setBookingState(currentState?.copy(isCheckinInProgress = true)) }
            .subscribe(
                { booking ->
                    eventTracker.track(CheckInSuccess(bookParamsFromClassDetails(scheduleItem.classDetails)))

                    // This is null when there is no current state. In that case the copy below
                    // also yields null, and setBookingState stores null without emitting.
                    val items = currentState?.upcomingBookings?.toMutableList()
                    // If no upcoming booking has a matching classId, i is -1 and the list is left
                    // as it was. The mode still becomes CHECKED_IN.
                    val i = items?.indexOfFirst { classData -> classData.classId == scheduleItem.classDetails.id } ?: -1

                    // The matching card is replaced by the booking returned from the server,
                    // converted through BookingDto to ClassData.
                    if (i >= 0) {
                        items?.set(
                            i,
                            booking.toBookingDto().toClassData()
                        )
                    }

                    // Clearing isCheckinInProgress in the same copy that sets CHECKED_IN means a
                    // single emission closes the progress state.
                    setBookingState(
                        currentState?.copy(
                            mode = BookingState.CHECKED_IN,
                            upcomingBookings = items.orEmpty(),
                            isCheckinInProgress = false
                        )
                    )
                },
                { e ->
                    errorWithCause(TAG, e, "Error at user check in into class ${scheduleItem.classDetails.id}")
                    // On failure, the failure is tracked, the in-progress flag is cleared, and the
                    // router shows the error. The mode and the lists are kept.
                    eventTracker.track(
                        CheckInFailure(
                            bookParamsFromClassDetails(scheduleItem.classDetails)
                        )
                    )
                    setBookingState(currentState?.copy(isCheckinInProgress = false))

                    // The text for CheckInError comes from errorHandler.getLogMessage for the
                    // thrown error.
                    router?.navigateTo(CheckInError(errorHandler.getLogMessage(e)))
                }
            )

        addSubscription(disposable)
    }

    /**
     * A private session check-in. It is keyed by the studio id and the session's bookingId, not by
     * a class id.
     */
    private fun checkInPrivateClass(sessionClassDto: SessionClassDto) {
        eventTracker.track(CheckInTap(bookParamsFromSchedule(sessionClassDto, "Home Screen")))
        // The success result is not read. The update below is built from the current state alone.
        val disposable = RxUtils.applySingleSchedulers(
            bookingService
                .checkInToSession(
                    sessionClassDto.studio.id,
                    sessionClassDto.bookingId
                ),
            schedulersProvider
        )
            .doOnSubscribe { setBookingState(currentState?.copy(isCheckinInProgress = true)) }
            .subscribe(
                {
                    eventTracker.track(CheckInSuccess(bookParamsFromSessionClass(sessionClassDto)))
                    // Only BookedClass cards can match, and they match on the booking's bookingId.
                    // If nothing matches, i is -1.
                    val i = currentState?.upcomingBookings
                        ?.indexOfFirst { classData ->
                            classData is BookedClass && classData.booking.bookingId == sessionClassDto.bookingId
                        } ?: -1

                    val updatedList = currentState?.upcomingBookings?.toMutableList()

                    // Both conditions are needed: updatedList is null when there is no current
                    // state, and i is -1 when there is no match.
                    if (updatedList != null && i >= 0) {
                        // The cast holds because i was found only among BookedClass items. The
                        // card is rebuilt from its own booking with status COMPLETED.
                        updatedList[i] = (updatedList[i] as BookedClass).booking
                            .copy(status = SessionStatus.COMPLETED)
                            .toClassData()
                    }

                    // As with group classes, the mode moves to CHECKED_IN even when no card
                    // matched.
                    setBookingState(
                        currentState?.copy(
                            mode = BookingState.CHECKED_IN,
                            upcomingBookings = updatedList.orEmpty(),
                            isCheckinInProgress = false
                        )
                    )
                },
                { e ->
                    eventTracker.track(CheckInFailure(bookParamsFromSessionClass(sessionClassDto)))
                    errorWithCause(TAG, e, "Error on checkIn user")
                    // The flag is cleared before navigating, so the card stops showing progress
                    // when the error screen opens.
                    setBookingState(currentState?.copy(isCheckinInProgress = false))
                    router?.navigateTo(CheckInError(errorHandler.getLogMessage(e)))
                }
            )

        // Each check-in adds its own subscription. Two taps in a row run two independent requests.
        addSubscription(disposable)
    }

    /**
     * Loads the user's bookings, upcoming classes, upcoming sessions and favourite ids in parallel
     * and combines them into one result.
     */
    private fun combineBookingData(): Single<BookingModuleData> {
        // Each source is subscribed on the io scheduler so that the four requests can run at the
        // same time.
        val userBookings = getUserBookings().subscribeOn(schedulersProvider.io())
        val upcomingClasses = getUpcomingClasses().subscribeOn(schedulersProvider.io())
        val userSessions = getUpcomingSessions().subscribeOn(schedulersProvider.io())
        val favoriteIds = brandService.getFavoriteIds().subscribeOn(schedulersProvider.io())

        // zip emits only after all four sources succeed. It emits once, in argument order, which
        // is the constructor order of BookingModuleData.
        return Single.zip(
            userBookings,
            upcomingClasses,
            userSessions,
            favoriteIds,
            { t1, t2, t3, t4 ->
                BookingModuleData(t1, t2, t3, t4)
            })
    }

    /**
     * Entries are kept in start order, so the favourites stage receives group classes already
     * sorted.
     */
    private fun filterScheduleEntries(
        entries: List<ScheduleEntry>,
        favoriteIds: List<String>
    ): List<ScheduleEntry> {
        return entries
            .filter { it.classCategory?.categoryId in favoriteIds }
            .sortedBy { it.startsAt }
    }

    /**
     * Sessions are matched on instructorId against the same favourite id list used for class
     * categories.
     */
    private fun filterSessionEntries(
        entries: List<SessionClassDto>,
        favoriteIds: List<String>
    ): List<SessionClassDto> {
        return entries
            .filter { it.instructorId in favoriteIds }
            .sortedBy { it.startTime }
    }

    /**
     * Only geofence events pass. startWith(GeofencesTriggered(mapOf())) makes the stream emit one
     * empty event before any real one.
     */
    private fun getCommunicationStream(): Observable<GeofencesTriggered> =
        communicationBusProvider
            .results
            .filter(CommunicationEventFilter)
            .map(CommunicationEventMapper)
            .startWith(GeofencesTriggered(mapOf()))

    /**
     * Loads the class schedule for the studio id that authService reports.
     */
    private fun getUpcomingClasses(): Single<List<ScheduleEntry>> =
        brandService.getClassSchedule(authService.getStudioId())
            .map {
                // An entry is kept only if it is not full, has not started, and starts within 24
                // hours. For example, a class with free places starting in 30 hours is dropped.
                it.filter { item ->
                    !item.isFull() && item.startsAt.isAfterNow &&
                        DateUtils.isWithinHours(item.startsAt, 24)
                }
                    .sortedBy {
                        // Sorting by millis puts the earliest start first, so the take(3) in
                        // attach keeps the three soonest classes.
                        it.startsAt.millis
                    }
            }

    /**
     * Sessions are loaded only when the studio type check on getStudioType() passes. Otherwise the
     * Single emits an empty list, and the session lists in attach stay empty.
     */
    private fun getUpcomingSessions(): Single<List<SessionClassDto>> =
        if (brandService.getStudioType().isStretchLabOnly) {
            // The service schedule is requested for today's date, built with LocalDate() in the
            // default time zone.
            brandService.getServiceSchedule(authService.getStudioId(), LocalDate())
                .map {
                    // Instructors without a clubreadyId are skipped. An entry whose instructorId is
                    // missing from this map is skipped too.
                    val instructorsById = it
                        .flatMap { response -> response.serviceType.instructors }
                        .filter { instructor -> instructor.clubreadyId != null }
                        .associateBy { instructor -> instructor.clubreadyId!! }

                    // Each response's entries become SessionClassDto values. The name comes from
                    // the service type name, or an empty string, plus the duration in minutes. The
                    // result is then flattened, kept only if it starts in the next 24 hours, and
                    // sorted by start.
                    it
                        .map { serviceResponse ->
                            serviceResponse.scheduleEntries
                                .mapNotNull { entry ->
                                    instructorsById[entry.instructorId]?.let { instructor ->
                                        entry
                                            .toSessionClassDto(
                                                className = brandService.formatSessionName(serviceResponse.serviceType.name ?: "", entry.duration.minutes),
                                                location = serviceResponse.location,
                                                instructor = instructor.toInstructorDto(serviceResponse.location)
                                            )
                                    }
                                }
                        }
                        .flatten()
                        .filter { dto -> dto.startTime.isAfterNow && DateUtils.isWithinHours(dto.startTime, 24) }
                        .sortedBy { it.startTime.millis }
                }
        } else Single.just(emptyList())

    /**
     * Merges a list of schedule entries with a list of bookings, returning a list of schedule items.
     * @param entries The list of schedule entries.
     * @param bookings The list of bookings.
     * @return A list of schedule items.
     */
    private fun mergeScheduleWithBookings(
        entries: List<ScheduleEntry>,
        bookings: List<BookingDto>
    ): List<ScheduleItem> {
        // The output has the same length and order as entries. An entry matched by a booking that
        // is not a GroupBooking gets null, the same as an unmatched one.
        return entries.map { entry ->
            val groupBooking = bookings
                .find { booking -> booking.scheduleId == entry.entryId } as? BookingDto.GroupBooking

            entry.toScheduleItem(groupBooking)
        }
    }

    /**
     * Merges private classes with bookings.
     * @param sessionClasses The list of private classes.
     * @param bookings The list of bookings.
     * @return The list of private classes with updated status if they are booked.
     */
    private fun mergePrivateClassesWithBookings(
        sessionClasses: List<SessionClassDto>,
        bookings: List<BookingDto>
    ): List<SessionClassDto> {
        // The session list keeps its length and order. A match needs a PrivateBooking whose
        // bookingId equals the session's sessionBookingId.
        return sessionClasses.map { sessionClass ->
            val booking = bookings
                .find { booking ->
                    booking.bookingId == sessionClass.sessionBookingId
                } as? BookingDto.PrivateBooking

            // Only the status is copied from the booking. Every other session field stays as it
            // was loaded.
            if (booking != null) {
                sessionClass.copy(
                    status = booking.status,
                )
            } else {
                sessionClass
            }
        }
    }

    /**
     * Used for the BOOKED_UPCOMING and CHECK_IN lists. A booking update replaces the card for that
     * booking, and a removal resets the card with classId to AVAILABLE.
     */
    private fun updateClassesList(
        items: List<ClassData>?,
        bookingDto: BookingDto?,
        classId: String?
    ): List<ClassData>? {
        // A null list stays null, so copy in the caller keeps the field as null.
        return items?.let {
            val list = items.toMutableList()
            // When bookingDto is given it decides the update and classId is ignored. classId is
            // used only for removals.
            val (classToRemove, replacement) = if (bookingDto != null) {
                // The card is found by matching its id against the booking's id field, and it is
                // replaced by the booking's own ClassData.
                val classDataToRemove = items.find { item -> item.id == bookingDto.clubreadyId }
                classDataToRemove to bookingDto.toClassData()
            } else {
                val classDataToRemove = items.find { item -> item.id == classId }

                // A removal keeps the card and only sets its status. For example, removing a
                // booking with id "A" turns card "A" into AVAILABLE.
                classDataToRemove to classDataToRemove?.withStatus(SessionStatus.AVAILABLE)
            }

            // If no card matched, the list is returned unchanged. A new booking that is not yet in
            // the list is not added.
            if (classToRemove != null && replacement != null) {
                // indexOf looks up the first element equal to the item that find returned, so the
                // first matching card is replaced.
                val i = list.indexOf(classToRemove)
                list[i] = replacement
            }

            // A new list is always returned, even when nothing changed, so the caller's copy
            // always gets its own list.
            list
        }
    }

    /**
     * Used for the SCHEDULED and FAVOURITE lists, whose items are ScheduleItem or SessionClassDto.
     * Only the matched item's status changes.
     */
    private fun updateBookingsList(
        items: List<TimedItem>?,
        bookingDto: BookingDto?,
        classId: String?
    ): List<TimedItem>? {
        return items?.let {
            val list = items.toMutableList()
            var i = -1
            // This default stays in place for removals, so a removed booking makes its item
            // AVAILABLE again.
            var status = SessionStatus.AVAILABLE
            // Scheduled and favourite items are matched on their own id: a class on its schedule
            // entry id, a 1:1 session on its key (instructor, duration and start).
            val idOf = { item: TimedItem -> (item as? ScheduleItem)?.classDetails?.classId ?: (item as SessionClassDto).id }
            if (bookingDto != null) {
                // A private booking is matched through the id of the session it converts to. Any
                // other booking is matched through its scheduleId.
                val bookedId = (bookingDto as? BookingDto.PrivateBooking)?.toSessionClassDto()?.id ?: bookingDto.scheduleId
                i = items.indexOfFirst { item -> idOf(item) == bookedId }
                // The new status is whatever the booking carries, for example a booked status on a
                // BookingUpdate.
                status = bookingDto.status
            } else {
                // For removals, classId holds the entryId worked out in subscribeToBookingUpdates.
                i = items.indexOfFirst { item -> idOf(item) == classId }
            }

            // If nothing matched, i stays -1 and the copied list is returned unchanged.
            if (i >= 0) {
                // The item keeps its own type, so the list can go on holding both group classes
                // and sessions.
                val updateItem = when (val item = items[i]) {
                    is ScheduleItem -> {
                        item.copy(status = status)
                    }

                    else -> {
                        (item as SessionClassDto).copy(status = status)
                    }
                }
                list[i] = updateItem
            }
            list
        }
    }

    /**
     * Retrieves the user's bookings that start within the next 24 hours, sorted by start time.
     *
     * @return A [Single] emitting a list of [BookingDto] that satisfy the conditions mentioned above.
     */
    private fun getUserBookings(): Single<List<BookingDto>> =
        bookingService.getUserBookingDtos(null).map { bookings ->
            bookings.filter { booking ->
                DateUtils.isWithinHours(booking.startsAt, 24) && booking.startsAt.isAfterNow
            }.sortedBy {
                // Bookings are ordered earliest first, and attach sorts them again by the same key
                // after filtering.
                it.startsAt.millis
            }
        }

    /**
     * Set the status fields of the corresponding class card.
     */
    private fun refreshBookingState() {
        // Exit and wait for booking data if it hasn't been loaded yet
        if (currentState == null || currentState?.state != LoadState.DATA) {
            // This also skips LOADING, EMPTY and ERROR, so geofence events never build a card from
            // missing data.
            return
        }
        // Set status on all the bookings
        val upcomingBookings = currentState!!.upcomingBookings?.let { items ->
            geofenceHelper.updateStatuses(items)
        }

        // This uses the statuses just updated by geofenceHelper, not the ones stored at load time.
        val checkInBookings = upcomingBookings?.filter { booking -> booking.status == SessionStatus.CHECK_IN }

        // If no check in bookings skip update state to CHECK_IN and get out
        if (checkInBookings.isNullOrEmpty()) {
            // With no check-in bookings, a CHECK_IN card drops back to BOOKED_UPCOMING and every
            // other mode is kept. In both cases the refreshed statuses are stored.
            setBookingState(
                currentState?.copy(
                    // After an exit the check-in cards go back to booked ones
                    mode = if (currentState?.mode == BookingState.CHECK_IN) BookingState.BOOKED_UPCOMING else currentState?.mode,
                    upcomingBookings = upcomingBookings.orEmpty()
                )
            )
            // Returning here keeps the CHECK_IN branch below from running.
            return
        }

        // Set check in bookings in state
        setBookingState(
            currentState?.copy(
                mode = BookingState.CHECK_IN,
                upcomingBookings = checkInBookings
            )
        )
    }

    /**
     * This is the only writer of currentState, so what the view was sent and what the handlers
     * read always agree.
     */
    private fun setBookingState(bookingModule: BookingModule?) {
        // A null module is stored, which also makes later updates skip until a new state arrives.
        currentState = bookingModule
        // Only non-null modules are emitted, and only when the state stream has been set.
        currentState?.let { state?.onNext(it) }
    }

    /**
     * Listens for booking updates on the communication bus and, once the module data has been
     * loaded, applies them to the list shown for the current mode.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToBookingUpdates() {
        // Events pass only while the module is in DATA. Events that arrive before the load
        // finishes are dropped, not queued.
        val disposable = RxUtils.applyObservableSchedulers(
            communicationBusProvider.results
                .filter(CommunicationEventPredicate)
                .filter { currentState?.state == LoadState.DATA }
                .map { event ->
                    val bookingDto = when (event) {
                        is ViewEvent.BookingUpdate -> event.booking.toBookingDto()
                        is ViewEvent.SessionBookingUpdate -> event.booking.toBookingDto()
                        else -> null
                    }

                    // classId is set only for removals. For a session removal it is the session
                    // key, which is the id the upcoming cards use.
                    val classId = when (event) {
                        is ViewEvent.RemoveBooking -> event.scheduleEntry.clubreadyId
                        is ViewEvent.RemoveSessionBooking -> event.booking.sessionKey
                        else -> null
                    }
                    // The scheduled and favourite lists know a removed class by its schedule entry id.
                    val entryId = (event as? ViewEvent.RemoveBooking)?.scheduleEntry?.id ?: classId

                    // The event is applied to whichever list the current mode shows. The other
                    // lists stay as loaded.
                    currentState?.let {
                        // For example, in SCHEDULED mode a RemoveBooking for entry "E" sets the
                        // scheduled item "E" back to AVAILABLE, and the upcoming list is left as
                        // it is.
                        when (it.mode) {
                            // The upcoming list is searched with classId, not with the schedule
                            // entry id used for the other two lists.
                            BookingState.BOOKED_UPCOMING, BookingState.CHECK_IN -> {
                                it.copy(
                                    upcomingBookings = updateClassesList(
                                        items = it.upcomingBookings,
                                        bookingDto = bookingDto,
                                        classId = classId
                                    )
                                )
                            }

                            // The scheduled and favourite lists are searched with entryId, because
                            // their group classes are known by schedule entry id.
                            BookingState.SCHEDULED -> {
                                it.copy(
                                    scheduledClasses = updateBookingsList(
                                        items = it.scheduledClasses,
                                        bookingDto = bookingDto,
                                        classId = entryId
                                    )
                                )
                            }

                            BookingState.FAVOURITE -> {
                                it.copy(
                                    favouriteClasses = updateBookingsList(
                                        items = it.favouriteClasses,
                                        bookingDto = bookingDto,
                                        classId = entryId
                                    )
                                )
                            }

                            else -> currentState
                        }
                    }
                },
            schedulersProvider
        )
            .subscribe(
                { state -> setBookingState(state) },
                BookingStreamErrorLogger
            )

        // The subscription lives until the presenter clears its subscriptions. Errors go to
        // BookingStreamErrorLogger.
        addSubscription(disposable)
    }

    companion object {
        /**
         * Used as the log tag for every log call in this presenter.
         */
        private const val TAG = "BookingModuleProvider"
    }

    /**
     * [CommunicationEventFilter] and [CommunicationEventMapper] pick the [GeofencesTriggered]
     * events out of the [ViewEvent] stream.
     */
    private object CommunicationEventFilter : Predicate<ViewEvent> {
        /**
         * This type check must stay in line with the cast in CommunicationEventMapper. Otherwise
         * the map step would throw.
         */
        override fun test(t: ViewEvent) = t is GeofencesTriggered
    }

    private object CommunicationEventMapper : Function<ViewEvent, GeofencesTriggered> {
        override fun apply(t: ViewEvent) = t as GeofencesTriggered
    }

    /**
     * Lets through only location setting changes. subscribeToGeofenceExit pairs it with the cast
     * in DataEventMapper.
     */
    private object DataEventFilter : Predicate<ViewEvent> {
        override fun test(t: ViewEvent) = t is LocationSettingChange
    }

    private object DataEventMapper : Function<ViewEvent, LocationSettingChange> {
        override fun apply(t: ViewEvent) = t as LocationSettingChange
    }

    /**
     * Passes the four booking events that subscribeToBookingUpdates turns into a bookingDto or a
     * removal id.
     */
    private object CommunicationEventPredicate : Predicate<ViewEvent> {
        override fun test(t: ViewEvent): Boolean =
            t is ViewEvent.BookingUpdate ||
                t is ViewEvent.RemoveBooking ||
                t is ViewEvent.SessionBookingUpdate ||
                t is ViewEvent.RemoveSessionBooking
    }

    /**
     * Receives errors from the booking update stream and only logs them, so the state keeps its
     * last value.
     */
    private object BookingStreamErrorLogger : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            errorWithCause(TAG, e, "Error receiving booking updates")
        }
    }

    /**
     * Receives errors from the geofence status stream and only logs them. The stored statuses and
     * state are not changed.
     */
    private object GeofenceErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) =
            errorWithCause(
                TAG,
                t,
                "Error getting and updating Geo-fence position updates"
            )
    }
}
