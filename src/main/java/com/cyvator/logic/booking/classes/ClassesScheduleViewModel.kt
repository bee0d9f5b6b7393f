/*
 * Runs a class schedule screen. It loads, for each selected studio, one week of group classes,
 * plus the user's upcoming bookings and, for brands with sessions, service schedules. These are
 * combined into rendered schedule items and session classes bucketed by time of day. View events
 * arrive through handleEvent and results from other screens arrive through the result channel;
 * both end in setState or navigate. Several pieces of mutable state are shared between them: the
 * week cache, the last rendered entries, userBookings, the session map and the injected filter
 * holder. InitEvent must set startDate and studioIds before any load, because week indexes and
 * fetches read them.
 */
package com.cyvator.logic.booking.classes

import analytics.event.AnalyticsTracker
import analytics.event.CheckInFailure
import analytics.event.CheckInSuccess
import analytics.event.CheckInTap
import analytics.InstructorsTabEvent
import analytics.event.ViewClassDetailsEvent
import analytics.event.ViewInstructorEvent2
import analytics.event.ViewInstructorsEvent
import analytics.bookedClassProperties
import analytics.classBookingStartedEvent
import analytics.classProperties
import analytics.sessionBookingStartedEvent
import analytics.sessionProperties
import android.annotation.SuppressLint
import brand.supportsClassFilter
import brand.supportsSessions
import brand.supportsTimeFilter
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.api.entities.response.ServiceScheduleResponse
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.ClassesScheduleContract
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.booking.entities.toSessionBookingDto as toSessionStatusDto
import com.cyvator.core.booking.entities.toClassFilter
import com.cyvator.core.booking.entities.toInstructorFilter
import com.cyvator.core.booking.entities.toScheduleItem
import com.cyvator.core.booking.entities.toSessionClassDto as toScheduledSessionClassDto
import com.cyvator.core.booking.entities.toSessionBookingDto
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.logic.ViewEvent as ResultEvent
import app.factory.main.ResultChannel
import rx.SingleUtils
import rx.applyCompletableSchedulers
import rx.applyObservableSchedulers
import rx.applySchedulers
import extensions.filterNotNullValues
import extensions.isBetween
import filters.ClassesScheduleFilterData
import booking.schedule.ScheduleStatusTracker
import io.reactivex.Single
import app.booking.model.SessionStatus as SearchCategory
import app.booking.model.SessionClassDto
import app.booking.model.StudioFilterDto
import app.booking.model.toInstructorDto
import navigation.toAuthNavigationParams
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Weeks
import app.preferences.PreferenceStore
import app.booking.events.ClassType
import app.booking.events.ViewEvent
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.services.StudioRepository
import app.services.UserRepository
import app.text.StringSource
import tracking.toAnalyticsClass
import tracking.toAnalyticsInstructor
import tracking.toAnalyticsLocation
import tracking.toAnalyticsSession
import tracking.toAnalyticsStudio
import app.util2.SchedulerProvider
import logging.logError
import logging.logWarning
import datepicker.ClassData as ClassAdapterItemWrapper
import wrappers.toClassBookingParams
import wrappers.toSessionBookingParams

/**
 * View model for the schedule tab. Every async result is written back through setState on
 * currentState, so each reducer copies the latest state rather than a captured one.
 */
class ClassesScheduleViewModel(
    private val geofenceHelper: ScheduleStatusTracker,
    private val prefs: PreferenceStore,
    private val busProvider: ResultChannel,
    private val bookingService: BookingRepository,
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val errorHandler: ErrorMessageProvider,
    private val stringProvider: StringSource,
    private val studioService: StudioRepository,
    private val userService: UserRepository,
    private val eventTracker: AnalyticsTracker,
    private val classesScheduleFilterData: ClassesScheduleFilterData,
    schedulersProvider: SchedulerProvider
) : ClassesScheduleContract.ViewModel(schedulersProvider) {

    /**
     * Maps a week index (whole weeks since startDate) to that week's entries after the
     * booked-or-before-cutoff check but before user filters. Within this class it is cleared at
     * the start of every loadSchedule and then gets exactly one key, so it caches only the last
     * loaded week.
     */
    val entriesByWeek: MutableMap<Int, List<ScheduleEntry>> = mutableMapOf()
    /**
     * Last list handed to renderSchedule, already narrowed by the selected filters;
     * refreshScheduleItems re-renders it when bookings change without hitting the network.
     */
    private var scheduleEntries: List<ScheduleEntry> = emptyList()

    /**
     * Upcoming bookings keyed by schedule or session id, assigned only by getUserBookings on
     * success. Booking result events, markBookingCompleted and updateSessionClasses read it, so a
     * load must have succeeded before they run or the lateinit access throws.
     */
    lateinit var userBookings: MutableMap<String, BookingDto>

    // Session classes grouped by the id of their class type
    private var filteredEntriesByWeek: Map<Int, List<SessionClassDto>> = emptyMap()

    /**
     * Subscribes to the result channel before anything else, so results from other screens reach
     * this model for its whole lifetime; the screen view is tracked once per instance.
     */
    init {
        subscribeToResultEvents()
        eventTracker.trackScreen(SCREEN_NAME)
    }

    /**
     * Chooses between the full-screen spinner and the pull-refresh indicator; both branches also
     * refresh isAuthenticated so the state stays current for the view.
     */
    private fun setLoading(shouldShowFullScreenLoadingIndicator: Boolean) {
        if (shouldShowFullScreenLoadingIndicator) {
            setState(currentState.copy(isLoading = true, isAuthenticated = userService.isAuthenticated()))
        } else {
            setState(currentState.copy(isPullRefreshing = true, isAuthenticated = userService.isAuthenticated()))
        }
    }

    // Uses the cached week when available, otherwise loads the whole schedule
    private fun showScheduleForDate(date: LocalDate) {
        // For example, with a date 10 days after startDate, Weeks.weeksBetween gives index 1.
        val weekIndex = getWeekIndex(date)
        // On a cache hit, the current filters are reapplied to the cached week and only the
        // service schedules are refetched; class schedules and bookings are reused as they are.
        if (entriesByWeek.containsKey(weekIndex)) {
            loadScheduleEntries(
                filterEntries(entriesByWeek[weekIndex]!!, classesScheduleFilterData.selectedFilters),
                date
            )
        } else {
            // On a miss, a full load runs and replaces the whole cache with this week.
            loadSchedule(date)
        }
    }

    /**
     * Full load: class schedules, bookings and service schedules are fetched together and combined
     * off the main thread, then rendered. isFromPullRefresh picks the loading indicator and how
     * errors are shown.
     */
    private fun loadSchedule(date: LocalDate, isFromPullRefresh: Boolean = false) {
        setLoading(!isFromPullRefresh)

        // Results arrive as a triple in argument order: per-studio class lists, bookings by id,
        // and per-studio service schedules.
        SingleUtils.zip(
            fetchClassesForIds(),
            getUserBookings(),
            getServiceTypes(date, !isFromPullRefresh),
            schedulers.io()
        )
            .doOnSubscribe {
                // Clearing happens on subscribe, so a failed load leaves the cache empty and the
                // next date selection goes to the network again.
                entriesByWeek.clear()
            }
            .map { triple ->

                val filteredEntities = triple.first.flatten().filter { entry ->
                    triple.second.keys.contains(entry.id) ||
                        entry.startsAt.minusMinutes(brandService.bookingCutoff()).isAfterNow
                }

                // Filter options are built from entries not yet narrowed by the user's filters, so
                // picking a filter does not remove the other choices. An entry is kept when it is
                // booked or when its start minus bookingCutoff minutes is still ahead. For
                // example, with a cutoff of 30, a class at 18:00 checked at 17:40 is dropped
                // unless booked.
                updateFilterOptions(filteredEntities)
                // The list is sorted by start time before the user's filters are applied; the
                // cached copy below stays in merge order.
                val filtered = filterEntries(
                    filteredEntities.sortedBy { it.startsAt.millis },
                    classesScheduleFilterData.selectedFilters
                )

                // userBookings is already set here, because getUserBookings' doOnSuccess runs
                // before zip emits, and updateSessionClasses needs it for private bookings.
                updateSessionClasses(triple.third.flatten())

                // The cache holds the list without user filters, so later filter changes can be
                // applied to it locally.
                entriesByWeek[getWeekIndex(date)] = filteredEntities
                // Passes the user-filtered entries together with the bookings map to the renderer.
                Pair(filtered, triple.second)
            }
            .applySchedulers(schedulers)
            .doOnSuccess {
                // Runs after success and before rendering; it never runs for a failed load.
                showFilterTutorialIfNeeded()
            }
            .subscribe({ result ->
                renderSchedule(result.first, date, result.second)
            }, { error ->
                logError(TAG, error, "Error loading schedule for date $date")
                // A pull refresh reports the error on screen and keeps the current entries. A full
                // load just stops the spinner and sets errorMessage to a non-null value, which
                // sends a later ClearFilters to its else branch.
                if (isFromPullRefresh) {
                    setState(currentState.copy(isPullRefreshing = false))
                    navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
                } else {
                    setState(
                        currentState.copy(
                            isLoading = false,
                            entryCountNumber = countActiveFilters(),
                            errorMessage = ""
                        )
                    )
                }
            })
            .bindToLifecycle()
    }

    /**
     * One request per studio id, each for the week given by selectedWeekDate rather than the date
     * passed to loadSchedule. The requests run concurrently and are merged, so the list follows
     * completion order. An empty studioIds gives an empty list.
     */
    private fun fetchClassesForIds(): Single<List<List<ScheduleEntry>>> {
        val apiCalls = currentState.studioIds.map { studioId ->
            brandService.getClassSchedule(studioId, selectedWeekDate())
                .subscribeOn(schedulers.io())
        }
        return Single.merge(apiCalls)
            .toList()
    }

    /**
     * Service schedules for the given date, one per studio.
     */
    private fun getServiceTypes(
        date: LocalDate,
        showFullScreenLoadingIndicator: Boolean
    ): Single<List<List<ServiceScheduleResponse>>> {
        // Brands without sessions get an empty list, so updateSessionClasses then keeps only
        // private bookings.
        return if (brandService.currentBrand().supportsSessions()) {
            val apiCalls = currentState.studioIds.map { studioId ->
                brandService.getServiceSchedule(studioId, date)
                    .subscribeOn(schedulers.io())
            }
            Single.merge(apiCalls).toList()
                .doOnSubscribe {
                    // On the cached-week path (loadScheduleEntries passes true), this is the only
                    // place the spinner is turned on.
                    if (showFullScreenLoadingIndicator) setState(currentState.copy(isLoading = true))
                }
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Keeps only entries on exactly the given date that start after now, sorted by start. A booked
     * class that has already started is dropped too.
     */
    private fun filterUpcomingEntries(
        sortedEntries: List<ScheduleEntry>,
        date: LocalDate
    ): List<ScheduleEntry> {
        val now = DateTime.now()
        return sortedEntries
            .filter { it.startsAt > now && it.localDate == date }
            .sortedBy { it.startsAt.millis }
    }

    /**
     * The count shown as entryCountNumber; it counts individual filters, not filter types.
     */
    private fun countActiveFilters() = classesScheduleFilterData.selectedFilters.size

    /**
     * Rebuilds the available filters from scratch: the three time buckets, then one instructor
     * filter and one class filter for each qualifying entry.
     */
    private fun updateFilterOptions(sortedEntries: List<ScheduleEntry>) {
        classesScheduleFilterData.availableFilters.clear()
        val brandFeatures = brandService.currentBrand()
        // Time buckets are offered only when the brand supports them; buildTimeFilterMap depends
        // on them, so without them the session map is always empty.
        if (brandFeatures.supportsTimeFilter()) classesScheduleFilterData.availableFilters.addAll(
            listOf(
                FilterDto.Time("Morning"),
                FilterDto.Time("Afternoon"),
                FilterDto.Time("Evening")
            )
        )
        sortedEntries.forEach {
            val instructor = it.instructor
            // Hidden instructors are offered only when the brand shows all instructors.
            if (instructor != null && (instructor.isVisible || brandService.showAllInstructors()))
                classesScheduleFilterData.availableFilters += instructor.toInstructorDto(
                    it.location
                ).toInstructorFilter()
            // Class filters need a non-empty category name and brand support.
            if (!it.classCategory?.name.isNullOrEmpty() && brandFeatures.supportsClassFilter())
                classesScheduleFilterData.availableFilters += it.toClassFilter()
        }
    }

    /**
     * Selected filters are grouped by type. An entry must match at least one filter of every
     * selected type: OR within a type, AND across types. For example, Class=Yoga with Instructor=A
     * and Instructor=B keeps Yoga classes taught by A or by B.
     */
    private fun filterEntries(
        sortedEntries: List<ScheduleEntry>,
        selectedFilters: List<FilterDto>
    ): List<ScheduleEntry> {
        // With no filters, the input list is returned unchanged.
        if (selectedFilters.isEmpty()) return sortedEntries
        return sortedEntries.filter { entry ->
            selectedFilters.groupBy { it.type }.all {
                it.value.any {
                    when (it) {
                        is FilterDto.Class -> entry.classCategory?.name == it.value
                        is FilterDto.Instructor -> entry.instructor?.displayName == it.value
                        is FilterDto.Time -> it.matches(entry.startTime)
                    }
                }
            }
        }
    }

    /**
     * Same matching as filterEntries, but for session classes. A Class filter always matches, so
     * class selections never narrow sessions. A null input stays null.
     */
    private fun filterSessionEntries(
        filteredEntries: List<SessionClassDto>?,
        selectedFilters: List<FilterDto>
    ): List<SessionClassDto>? {
        if (selectedFilters.isEmpty()) return filteredEntries
        if (filteredEntries == null) return null
        return filteredEntries.filter { entry ->
            selectedFilters.groupBy { it.type }.all {
                it.value.any {
                    when (it) {
                        is FilterDto.Class -> true
                        is FilterDto.Instructor -> entry.instructor.displayName == it.value
                        is FilterDto.Time -> it.matches(
                            entry.startTime
                        )
                    }
                }
            }
        }
    }

    /**
     * Buckets the session classes of the given tab by time-of-day filter, then adds geofence
     * check-in status. The group is looked up with classType.duration as the key.
     */
    private fun buildTimeFilterMap(classType: ClassType): Map<FilterDto.Time, List<SessionClassDto>> {
        var filteredEntriesForType = filterSessionEntries(
            filteredEntriesByWeek[classType.duration],
            classesScheduleFilterData.selectedFilters
        )
        if (filteredEntriesForType == null) {
            filteredEntriesForType = filteredEntriesByWeek[classType.duration]
        }
        // Only Time filters from availableFilters become keys, one bucket per offered time of day.
        val bookingTimes =
            classesScheduleFilterData.availableFilters.filterIsInstance<FilterDto.Time>()
        // If no group exists for the tab, every bucket value is null and filterNotNullValues
        // removes it, so the result is an empty map. Buckets without matches are dropped as well.
        return geofenceHelper.withSessionCheckInStatus(
            bookingTimes.associateWith { bookingTime ->
                filteredEntriesForType?.filter {
                    bookingTime.matches(
                        it.startTime
                    )
                }
            }
                .filterNotNullValues()
                .filterValues { it.isNotEmpty() }
        )
    }

    /**
     * Keeps only bookings that start in the future, keyed by id. As a side effect it replaces
     * userBookings with a mutable copy that the result handlers later edit in place.
     */
    private fun getUserBookings(): Single<Map<String, BookingDto>> {
        return bookingService.getBookings()
            .map { bookings ->
                bookings
                    .filter { it.startsAt.isAfterNow }
                    .associateBy { it.id }
            }
            .doOnSuccess { userBookings = it.toMutableMap() }
    }

    /**
     * The flag is cleared before navigating, so the tutorial appears once.
     */
    private fun showFilterTutorialIfNeeded() {
        if (userService.shouldShowFilterTutorial()) {
            userService.setShouldShowFilterTutorial(false)
            navigate(NavigationAction.DisplayScreen("FILTER_TUTORIAL"))
        }
    }

    /**
     * Checks in using the class's location id and class id. On success, the booking is marked
     * completed using the schedule id the server returns. On failure, the spinner is cleared and
     * the error is shown.
     */
    private fun checkInUser(event: ViewEvent.CheckIn) {
        val classDetails = event.scheduleItem.classDetails

        bookingService.checkIn(classDetails.location.id, classDetails.classId)
            .applySchedulers(schedulers)
            .doOnSubscribe { setState(currentState.copy(isLoading = true)) }
            .subscribe({ booking ->
                eventTracker.track(
                    CheckInSuccess(bookedClassProperties(booking.classSchedule, SCREEN_NAME))
                )
                // The id comes from the response's class schedule, which is the key used in
                // userBookings and scheduleItem.classDetails.scheduleId.
                markBookingCompleted(booking.classSchedule.id)
            }, { error ->
                eventTracker.track(
                    CheckInFailure(
                        classProperties(
                            classDetails,
                            SCREEN_NAME
                        )
                    )
                )
                logError(TAG, error, "Error at checkIn on class ${classDetails.classId}")
                navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
                setState(currentState.copy(isLoading = false))
            })
            .bindToLifecycle()
    }

    /**
     * Handles results posted by other screens. Booking changes update userBookings and then
     * re-render locally; studio and refresh events reload from the network.
     */
    private fun subscribeToResultEvents() {
        busProvider.observeEvents()
            .applyObservableSchedulers(schedulers)
            .subscribe({ event ->
                when (event) {
                    is ResultEvent.FilterUpdate -> updateSelectedFilters(event.filter.toMutableList())
                    is ResultEvent.Logout, ResultEvent.FavoritesUpdate -> fetchFavorites()
                    is ResultEvent.Refresh -> {
                        // Resets the header and studioIds to the current single studio before
                        // reloading, so the reload fetches that studio.
                        showStudioInfo()
                        loadSchedule(currentState.selectedDate)
                    }
                    is ResultEvent.BookingUpdate -> {
                        // Keyed by class schedule id, which is the key renderSchedule uses to look
                        // up entry.id.
                        userBookings[event.booking.classSchedule.id] = event.booking.toBookingDto()
                        refreshScheduleItems()
                    }
                    is ResultEvent.SessionBookingUpdate -> {
                        userBookings[event.booking.id] =
                            event.booking.toSessionBookingDto()
                        // Session bookings also change the status kept in the session map, which
                        // refreshScheduleItems rebuilds from.
                        replaceSessionBooking(event.booking)
                        refreshScheduleItems()
                    }
                    is ResultEvent.RemoveBooking -> {
                        userBookings.remove(event.scheduleEntry.id)
                        refreshScheduleItems()
                    }
                    is ResultEvent.RemoveSessionBooking -> {
                        userBookings.remove(event.booking.id)
                        replaceSessionBooking(event.booking)
                        refreshScheduleItems()
                    }
                    is ResultEvent.MapStudioSelected -> saveStudio(event.studio, ::loadSchedule)
                    is ResultEvent.StudioFilterUpdate -> applyFilterChange(event)
                    is ResultEvent.GeofencesTriggered -> {
                        // Updates the tracker first; refreshCheckInStatus then reapplies its
                        // status to the items already shown.
                        geofenceHelper.updateTriggeredGeofences(event.data)
                        refreshCheckInStatus()
                    }
                    is ResultEvent.LocationSettingChange -> {
                        // Only turning location off clears triggered geofences; turning it on
                        // waits for new trigger events.
                        if (!event.isLocationEnabled) {
                            geofenceHelper.clearTriggeredGeofences()
                            refreshCheckInStatus()
                        }
                    }
                    else -> logWarning(
                        TAG,
                        "unhandled ResultEvent ($event)"
                    )
                }
            }) { error ->
                logError(TAG, error, "Error receiving result event updates")
            }
            .bindToLifecycle()
    }

    /**
     * Session counterpart of checkInUser: posts the studio id and session id, then marks the
     * returned booking id completed.
     */
    @SuppressLint("CheckResult")
    private fun checkInSession(sessionClass: SessionClassDto) {
        bookingService.checkInSession(sessionClass.studio.id, sessionClass.sessionId)
            .applySchedulers(schedulers)
            .doOnSubscribe { setState(currentState.copy(isLoading = true)) }
            .subscribe({ booking ->
                eventTracker.track(CheckInSuccess(sessionProperties(sessionClass, SCREEN_NAME)))
                markBookingCompleted(booking.id)
            }, { error ->
                eventTracker.track(
                    CheckInFailure(
                        sessionProperties(sessionClass, SCREEN_NAME)
                    )
                )
                logError(TAG, error, "Error on session class checkIn")
                navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
                setState(currentState.copy(isLoading = false))
            })
    }

    /**
     * Tracks the start of a group-class booking with the same class properties used by the
     * check-in events.
     */
    private fun trackScheduleItemSelected(selectedItem: ScheduleItem) {
        eventTracker.track(
            classBookingStartedEvent(selectedItem, classProperties(selectedItem.classDetails, SCREEN_NAME))
        )
    }

    /**
     * Tracks the start of a session booking.
     */
    private fun trackEntryBookingConfirmation(sessionClass: SessionClassDto) {
        eventTracker.track(
            sessionBookingStartedEvent(sessionClass, sessionProperties(sessionClass, SCREEN_NAME))
        )
    }

    /**
     * Tracks a check-in tap on a group class; this is sent before the request, whatever its
     * result.
     */
    private fun trackScheduleItemClicked(scheduleItem: ScheduleItem) {
        eventTracker.track(CheckInTap(classProperties(scheduleItem.classDetails, SCREEN_NAME)))
    }

    /**
     * Tracks a check-in tap on a session class.
     */
    private fun trackEntryClicked(sessionClass: SessionClassDto) {
        eventTracker.track(CheckInTap(sessionProperties(sessionClass, SCREEN_NAME)))
    }

    /**
     * Loads favorites into recents; a failure is only logged and the existing recents stay.
     */
    private fun fetchFavorites() {
        brandService.getFavorites()
            .applySchedulers(schedulers)
            .subscribe({ entities ->
                setState(
                    currentState.copy(
                        recents = entities
                    )
                )
            }) { error ->
                logError(TAG, error, "Error fetching favorite entities")
            }
            .bindToLifecycle()
    }

    /**
     * Re-renders from the last entries, selected date and current bookings, with no network call.
     */
    private fun refreshScheduleItems() {
        renderSchedule(scheduleEntries, currentState.selectedDate, userBookings)
    }

    /**
     * Copies the new booking status onto every session class with the same id, across all duration
     * groups.
     */
    private fun replaceSessionBooking(it: SessionBooking) {
        filteredEntriesByWeek = filteredEntriesByWeek.mapValues { entries ->
            entries.value.map { entry ->
                if (entry.id == it.id) entry.copy(
                    status = it.toSessionStatusDto().status
                )
                else entry
            }
        }
    }

    /**
     * State is set first, because loadSchedule reads currentState.studioIds and selectedDate.
     */
    private fun applyFilterChange(it: ResultEvent.StudioFilterUpdate) {
        setState(
            currentState.copy(
                header = it.title,
                studioIds = it.selectedStudios
            )
        )
        // Always a full-screen reload, since isFromPullRefresh defaults to false.
        loadSchedule(
            currentState.selectedDate
        )
    }

    /**
     * Cached-week path: refetches only the service schedules, rebuilds the session classes, then
     * renders the given entries with the bookings already held.
     */
    @SuppressLint("CheckResult")
    private fun loadScheduleEntries(filteredEntries: List<ScheduleEntry>, date: LocalDate) {
        getServiceTypes(date, true)
            .map { updateSessionClasses(it.flatten()) }
            .applySchedulers(schedulers)
            .subscribe({
                renderSchedule(
                    filteredEntries = filteredEntries,
                    date = date,
                    userBookings = userBookings
                )
            }) { error ->
                logError(TAG, error, "Error fetching service types for date : $date")
                setState(currentState.copy(isLoading = false))
                navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
            }
    }

    // Rebuilds the session classes from the service schedules, the user's private bookings and the filters
    private fun updateSessionClasses(responses: List<ServiceScheduleResponse>) {
        // Instructors from all responses, keyed by id; entries without an id are skipped, and a
        // later duplicate id overwrites an earlier one.
        val instructorsById = responses.map { response ->
            response.serviceType.instructors.filter { it.id != null }
        }.flatten().associateBy { it.id!! }

        // Private bookings on the selected date become session classes, so booked sessions stay
        // visible.
        val bookedSessions = userBookings.values
            .filterIsInstance<BookingDto.PrivateBooking>()
            .filter { it.date == currentState.selectedDate }
            .map { it.toSessionClassDto() }
        // Their start and end times become ranges used to hide available sessions that start
        // inside them.
        val bookedTimeRanges = userBookings.values
            .filterIsInstance<BookingDto.PrivateBooking>()
            .filter { it.date == currentState.selectedDate }
            .map { it.startsAt to it.endsAt }

        // Each session's instructorId must be in instructorsById, otherwise getValue throws and
        // the surrounding load fails.
        val availableSessions = responses.map { response ->
            response.sessions.map { session ->
                val instructor = instructorsById.getValue(session.instructorId).toInstructorDto(response.location)
                // Adds an instructor filter for each session; availableFilters is not cleared
                // here, only in updateFilterOptions.
                classesScheduleFilterData.availableFilters.add(instructor.toInstructorFilter())
                session.toScheduledSessionClassDto(response.serviceType.name.orEmpty(), response.location, instructor)
            }
        }.flatten().filter { sessionClass ->
            bookedTimeRanges.none { range -> sessionClass.startsAt.isBetween(range.first, range.second) } &&
                sessionClass.startsAt.minusMinutes(brandService.bookingCutoff()).isAfterNow
        }

        // Booked sessions come first, so distinctBy keeps the booked copy when an available slot
        // shares its id. Past sessions are dropped, and the rest are sorted by start and grouped
        // by duration in minutes.
        filteredEntriesByWeek = (bookedSessions + availableSessions)
            .filter { it.startsAt.isAfterNow }
            .distinctBy { it.id }
            .sortedBy { it.startsAt }
            .groupBy { it.duration.minutes }
    }

    /**
     * Stores the filters. Re-rendering happens only when the selected week is cached; otherwise
     * the filters are applied on the next load.
     */
    private fun updateSelectedFilters(filters: MutableList<FilterDto>) {
        classesScheduleFilterData.selectedFilters = filters

        if (entriesByWeek.containsKey(getWeekIndex(currentState.selectedDate))) {
            // Single.just with no scheduler runs the filtering and the render synchronously on the
            // calling thread.
            Single.just(filters)
                .map {
                    filterEntries(
                        filterUpcomingEntries(
                            entriesByWeek.getValue(getWeekIndex(currentState.selectedDate)),
                            currentState.selectedDate
                        ),
                        classesScheduleFilterData.selectedFilters
                    )
                }
                .subscribe({ filteredEntries: List<ScheduleEntry> ->
                    renderSchedule(
                        filteredEntries = filteredEntries,
                        date = currentState.selectedDate,
                        userBookings = userBookings
                    )
                }) { e ->
                    logError(TAG, e, "Error updating selected filter")
                }
                .bindToLifecycle()
        }
    }

    /**
     * Turns entries into schedule items for one date and publishes them, together with the
     * instructor list and the session buckets, in one setState. It also ends both loading
     * indicators.
     */
    private fun renderSchedule(
        filteredEntries: List<ScheduleEntry>,
        date: LocalDate,
        userBookings: Map<String, BookingDto>
    ) {
        // Stored before the date filter, so refreshScheduleItems can run the same filtering again.
        scheduleEntries = filteredEntries
        val scheduleItems = filterUpcomingEntries(filteredEntries, date).map { entry ->
            val booking = userBookings[entry.id] as? BookingDto.GroupBooking
            entry.toScheduleItem(booking)
        }
        val checkInItems = geofenceHelper.withCheckInStatus(scheduleItems)
        // The instructor list comes from that day's visible items only, deduplicated and sorted by
        // name.
        val instructors = scheduleItems.mapNotNull { it.classDetails.instructor }
            .distinct()
            .sortedBy { it.name }

        // Rebuilt for the current tab, so session buckets follow the latest filters and statuses.
        val newBookedClassesMap = buildTimeFilterMap(currentState.classType)

        setState(
            currentState.copy(
                isLoading = false,
                isPullRefreshing = false,
                header = authService.studioTitle(),
                entryCountNumber = countActiveFilters(),
                entries = checkInItems,
                instructors = instructors,
                isGuest = authService.isGuest(),
                timeFilterSessionEntries = newBookedClassesMap
            )
        )
    }

    /**
     * Marks one id completed in three places: userBookings, the displayed class items (matched by
     * scheduleId) and the session map. Bookings that are not GroupBooking are cast as
     * PrivateBooking.
     */
    private fun markBookingCompleted(id: String) {
        for ((k, v) in userBookings) {
            if (k == id) {
                userBookings[k] = if (v is BookingDto.GroupBooking) v.copy(status = SearchCategory.COMPLETED)
                else (v as BookingDto.PrivateBooking).copy(status = SearchCategory.COMPLETED)
            }
        }

        // A null entries list stays null.
        val finalEntries = currentState.entries?.map { entry ->
            if (entry.classDetails.scheduleId == id) {
                entry.copy(status = SearchCategory.COMPLETED)
            } else entry
        }

        // Session classes are matched by id across every duration group.
        filteredEntriesByWeek = filteredEntriesByWeek.mapValues { filteredEntry ->
            filteredEntry.value.map {
                if (it.id == id) it.copy(status = SearchCategory.COMPLETED) else it
            }
        }

        // The buckets are rebuilt from the updated session map, so completed sessions show their
        // new status.
        setState(
            currentState.copy(
                isLoading = false,
                entries = finalEntries,
                timeFilterSessionEntries = buildTimeFilterMap(
                    currentState.classType
                ),
            )
        )
    }

    /**
     * Adds a studio to the user and saves a new header title, then calls postSuccessAction with
     * the selected date and false, which means a full-screen load.
     */
    private fun saveStudio(
        studio: StudioFilterDto,
        postSuccessAction: (date: LocalDate, isRefresh: Boolean) -> Unit
    ) {
        studioService.addStudioToUser(
            studio
        )
            .applyCompletableSchedulers(schedulers)
            .doOnComplete {
                // With exactly one studio the title is its name; otherwise it is a formatted
                // string that includes the studio count.
                val studioIds = authService.studioIds()
                val fullTitle =
                    if (authService.studioIds().size == 1) studio.name
                    else stringProvider.getString(21).format(studioIds.size)
                authService.saveStudioTitle(fullTitle)
            }
            .subscribe({
                postSuccessAction(currentState.selectedDate, false)
            }) { e ->
                logError(TAG, e, "Error saving studio filters")
            }
            .bindToLifecycle()
    }

    /**
     * Switches the header and studioIds to the current studio alone.
     */
    private fun showStudioInfo() {
        val studio = authService.currentStudio()
        setState(
            currentState.copy(
                header = studio.name,
                studioIds = listOf(studio.id)
            )
        )
    }

    /**
     * Reapplies geofence check-in status to the items and buckets already in state, with no
     * reload.
     */
    private fun refreshCheckInStatus() {
        setState(
            currentState.copy(
                entries = geofenceHelper.withCheckInStatus(currentState.entries),
                timeFilterSessionEntries = geofenceHelper.withSessionCheckInStatus(
                    currentState.timeFilterSessionEntries
                )
            )
        )
    }

    /**
     * Whole weeks from startDate, truncated; for example, 15 days later gives 2. Dates before
     * startDate give zero or negative values.
     */
    private fun getWeekIndex(day: LocalDate): Int =
        Weeks.weeksBetween(currentState.startDate, day).weeks

    /**
     * The first day of the selected week, used as the week parameter for the class schedule
     * request.
     */
    private fun selectedWeekDate(): LocalDate =
        currentState.startDate.plusWeeks(currentState.selectedWeek)

    /**
     * Initial tab: brands with sessions open on SESSION_50_MIN, the others on CLASSES.
     */
    private fun getScheduleType(): ClassType =
        if (brandService.currentBrand().supportsSessions()) ClassType.SESSION_50_MIN
        else ClassType.CLASSES

    /**
     * Group classes are tracked and open the detail screen with the canBook flag; booked classes
     * are only logged.
     */
    private fun onClassClicked(event: ViewEvent.OnClassItemClick) {
        when (event.item) {
            is ClassAdapterItemWrapper.GroupClass -> {
                val classDetails = (event.item as ClassAdapterItemWrapper.GroupClass).scheduleItem.classDetails
                eventTracker.track(
                    ViewClassDetailsEvent(
                        classDetails.location.toAnalyticsLocation(),
                        classDetails.toAnalyticsClass(),
                        classDetails.instructor?.toAnalyticsInstructor()
                    )
                )
                navigate(
                    NavigationAction.DisplayScreen("CLASS_DETAIL", Pair(classDetails, event.canBook))
                )
            }
            is ClassAdapterItemWrapper.BookedClass -> {
                logWarning(TAG, "navigateToClassDetail() - unsupported class (PrivateClass)")
            }
        }
    }

    /**
     * Tracks the instructor and location, then opens the instructor detail screen.
     */
    private fun onInstructorSelected(event: ViewEvent.OnInstructorItemClick) {
        val instructor = event.instructor.toAnalyticsInstructor()
        val location = event.instructor.location.toAnalyticsLocation()
        eventTracker.track(
            ViewInstructorEvent2(
                location,
                instructor
            )
        )
        navigate(
            NavigationAction.DisplayScreen("INSTRUCTOR_DETAIL", event.instructor)
        )
    }

    /**
     * Tracks the studio, session and instructor of a session item, then opens that instructor's
     * detail screen.
     */
    private fun onInstructorEventSelected(event: ViewEvent.OnSessionItemClick) {
        val instructor = event.sessionClass.instructor.toAnalyticsInstructor()
        val studio = event.sessionClass.studio.toAnalyticsStudio()
        val session = event.sessionClass.toAnalyticsSession()
        eventTracker.track(
            ViewInstructorsEvent(
                studio,
                session,
                instructor
            )
        )
        navigate(
            NavigationAction.DisplayScreen("INSTRUCTOR_DETAIL", event.sessionClass.instructor)
        )
    }

    /**
     * All view events go through handleEvent, which ClearFilters also calls recursively.
     */
    override fun onViewEvent(event: ViewEvent) = handleEvent(event)

    /** The state as the reducers below read it. */
    private val currentState get() = state

    /** The scheduler the loads run on. */
    private val schedulers get() = schedulersProvider

    // The account state the schedule reads, on the current services.
    private fun UserRepository.isAuthenticated() = authService.isSessionActive()
    /**
     * The tutorial is due while prefs reports it unseen; the receiver is not read here.
     */
    private fun UserRepository.shouldShowFilterTutorial() = !prefs.hasSeenFilterTutorial
    /**
     * Delegates to the repository's own setter.
     */
    private fun UserRepository.setShouldShowFilterTutorial(value: Boolean) = setShowFilterTutorial(value)
    /** A pull to refresh means the pull-refresh hint has been seen. */
    private fun UserRepository.setManualRefresh(value: Boolean) = setHasSeenRefreshHintClassSchedule(value)

    /**
     * Empties both lists in the injected filter holder when the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        classesScheduleFilterData.selectedFilters.clear()
        classesScheduleFilterData.availableFilters.clear()
    }

    /**
     * Dispatches view events. Only date selection, ClearFilters and pull refresh trigger schedule
     * loads; InitEvent loads only favorites.
     */
    private fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.InitEvent -> {
                // selectedDate falls back to startDate. The schedule itself is loaded later, by
                // DateSelected.
                setState(
                    currentState.copy(
                        startDate = viewEvent.startDate,
                        selectedDate = viewEvent.selectedDate ?: viewEvent.startDate,
                        header = authService.studioTitle(),
                        studioIds = authService.studioIds(),
                        isAuthenticated = userService.isAuthenticated(),
                        classType = getScheduleType()
                    )
                )

                fetchFavorites()
            }
            is ViewEvent.DateSelected -> {
                // hasReachedLastWeek is true from week index 2 upward; for example, week 1 gives
                // false.
                setState(
                    currentState.copy(
                        selectedDate = viewEvent.date,
                        selectedWeek = viewEvent.week,
                        hasReachedLastWeek = viewEvent.week >= 2
                    )
                )
                // Uses the cache when the week is already loaded.
                showScheduleForDate(viewEvent.date)
            }
            is ViewEvent.TabSelected -> {
                // Selecting the current tab again does nothing. A new tab rebuilds its buckets
                // from the session classes already held, with no network call.
                if (currentState.classType != viewEvent.classType) {
                    if (viewEvent.classType == ClassType.INSTRUCTORS) {
                        // Only the instructors tab sends an analytics event.
                        eventTracker.track(InstructorsTabEvent(authService.currentStudio().toAnalyticsStudio()))
                    }
                    setState(
                        currentState.copy(
                            classType = viewEvent.classType,
                            timeFilterSessionEntries = buildTimeFilterMap(
                                viewEvent.classType
                            )
                        )
                    )
                }
            }
            is ViewEvent.OnLoginClick -> {
                // This event opens the FILTER screen.
                navigate(NavigationAction.DisplayScreen("FILTER"))
            }
            is ViewEvent.ClearFilters -> {
                // Without an error the next day is shown, limited to 52 weeks after the start date
                if (currentState.errorMessage == null) {
                    // Moves to the next day. If that day is past startDate plus 52 weeks, the date
                    // stays where it is.
                    var updateDay = currentState.selectedDate.plusDays(1)
                    if (updateDay.isAfter(currentState.startDate.plusWeeks(52))) {
                        updateDay = currentState.selectedDate
                    }
                    // Reuses the DateSelected path with the week index recomputed for the new day.
                    handleEvent(
                        ViewEvent.DateSelected(
                            updateDay,
                            getWeekIndex(updateDay)
                        )
                    )
                } else {
                    // Redisplays the current date, from the cache or with a fresh load.
                    showScheduleForDate(currentState.selectedDate)
                }
            }
            is ViewEvent.OnClassItemClick -> onClassClicked(viewEvent)
            is ViewEvent.OnInstructorItemClick -> onInstructorSelected(viewEvent)
            is ViewEvent.OnSessionItemClick -> onInstructorEventSelected(viewEvent)
            is ViewEvent.OnBackPressed -> navigate(
                NavigationAction.DisplayScreen("ACCOUNT_DETAIL")
            )
            is ViewEvent.LocationUpdate -> {
                // Only stores the location; nothing is reloaded.
                setState(currentState.copy(userLocation = viewEvent.location))
            }
            is ViewEvent.OnRefresh -> {
                // While the studio filter is locked, this event does nothing.
                if (!currentState.isStudioFilterLocked) {
                    navigate(
                        NavigationAction.DisplayScreen("STUDIO_FILTER", currentState.studioFilterParams)
                    )
                }
            }
            is ViewEvent.CheckIn -> {
                // The tap is tracked before the request starts.
                trackScheduleItemClicked(viewEvent.scheduleItem)
                checkInUser(viewEvent)
            }
            is ViewEvent.CheckInSession -> {
                // The tap is tracked before the session check-in request.
                trackEntryClicked(viewEvent.sessionClass)
                checkInSession(viewEvent.sessionClass)
            }
            is ViewEvent.OnPullRefresh -> {
                // Records that the refresh hint has been seen, then reloads with the pull-refresh
                // indicator and its error handling.
                userService.setManualRefresh(true)
                loadSchedule(currentState.selectedDate, true)
            }
            is ViewEvent.OnFilterClick -> {
                // The referral preference chooses between the auth and referral splash screens;
                // the user is returned to the previous screen afterward.
                navigate(
                    NavigationAction.DisplayScreen(
                        if (!prefs.isReferralEnabled()) "AUTH" else "REFERRAL_SPLASH",
                        NavigationParams(
                            destination = AuthFlowDestination.PREVIOUS
                        )
                    )
                )
            }
            is ViewEvent.BookClass -> {
                // Guests go to sign-in with the studio and class id so the booking can resume;
                // signed-in users are tracked and sent to booking confirmation.
                if (authService.isGuest()) {
                    navigate(
                        NavigationAction.DisplayScreen(
                            if (!prefs.isReferralEnabled()) "AUTH" else "REFERRAL_SPLASH",
                            NavigationParams(
                                isBooking = true,
                                studio = viewEvent.groupClass.scheduleItem.classDetails.location,
                                classId = viewEvent.groupClass.scheduleItem.classDetails.classId,
                                destination = AuthFlowDestination.PREVIOUS
                            )
                        )
                    )
                } else {
                    trackScheduleItemSelected(viewEvent.groupClass.scheduleItem)
                    navigate(
                        NavigationAction.DisplayScreen(
                            "BOOKING_CONFIRMATION",
                            viewEvent.groupClass.toClassBookingParams()
                        )
                    )
                }
            }
            is ViewEvent.BookSession -> {
                // Guests always go to AUTH here, whatever the referral setting, with parameters
                // built from the session class.
                if (authService.isGuest()) {
                    navigate(
                        NavigationAction.DisplayScreen(
                            "AUTH",
                            viewEvent.sessionClass.toAuthNavigationParams()
                        )
                    )
                } else {
                    trackEntryBookingConfirmation(viewEvent.sessionClass)
                    navigate(
                        NavigationAction.DisplayScreen(
                            "BOOKING_CONFIRMATION",
                            viewEvent.sessionClass.toSessionBookingParams()
                        )
                    )
                }
            }
        }
    }

    /**
     * Tag for log lines and the screen name used in every analytics event from this model.
     */
    companion object {
        private const val TAG = "ClassesScheduleViewModel"
        private const val SCREEN_NAME = "Class Schedule Screen"
    }
}
