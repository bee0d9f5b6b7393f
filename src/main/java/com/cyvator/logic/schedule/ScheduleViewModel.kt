/*
 * Backs a member's upcoming-schedule screen. It loads upcoming bookings into a mutable local list,
 * groups them by calendar day and publishes that map, plus loader, error, empty and selection
 * flags, into ScheduleState through setState. Favorite ids load separately into state. Results
 * posted by other screens on ResultChannel patch the local list in place, or reload everything on
 * logout. Both check-in paths mark the matching booking completed locally instead of refetching.
 * Screen taps arrive in onViewEvent and become navigation, analytics, state changes or reloads.
 */
package com.cyvator.logic.schedule

import android.annotation.SuppressLint
import analytics.event.AnalyticsTracker
import analytics.event.CheckInFailure
import analytics.event.CheckInSuccess
import analytics.event.MyScheduleBookTapEvent
import analytics.event.ViewClassTapEvent
import analytics.event.ViewSessionTapEvent
import analytics.event.bookParamsFromBooking
import analytics.event.bookParamsFromClass
import analytics.event.bookParamsFromEntry
import analytics.event.bookParamsFromSchedule
import analytics.event.bookParamsFromClass as viewParamsFromClass
import app.booking.model.SessionClassDto
import app.booking.model.SessionStatus
import app.brand.isCycleBar
import app.factory.main.ResultChannel
import datepicker.ClassData
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedule.ScheduleContract
import com.cyvator.logic.ViewEvent as ResultEvent
import org.joda.time.YearMonth
import app.preferences.PreferenceStore
import schedule.DateUtils
import com.cyvator.schedule.ScheduleAction as ViewEvent
import app.services.AuthService
import app.services.BookingRepository
import app.services.ScheduleRepository
import app.services.UserRepository
import rx.applySchedulers as withObservableSchedulers
import rx.applySchedulers as withSchedulers
import app.util2.SchedulerProvider
import logging.error
import java.time.LocalDate
import app.brand.Brand
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.ScheduleEntry
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.toSessionClassDto
import kf.ScheduleState
import org.joda.time.DateTime

/**
 * Rx calls get schedulersProvider through the withSchedulers and withObservableSchedulers helpers.
 * Most subscriptions are tied to the view model's lifetime with bindToLifecycle. Every state
 * change goes through the private setState, which copies the current ScheduleState.
 */
class ScheduleViewModel(
    private val bookingService: BookingRepository,
    private val prefs: PreferenceStore,
    private val authService: AuthService,
    private val brandService: ScheduleRepository,
    private val userService: UserRepository,
    private val busProvider: ResultChannel,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorMessageProvider,
    schedulersProvider: SchedulerProvider,
) : ScheduleContract.ViewModel(schedulersProvider = schedulersProvider) {

    /**
     * Assigned only inside fetchSchedule's map step. removeBookingById, upsertBooking,
     * markBookingCompleted and buildBookingsByDate all read it, so they rely on a load having
     * delivered data first. The list keeps arrival order; sorting happens only in
     * buildBookingsByDate.
     */
    private lateinit var bookings: MutableList<BookingDto>
    /**
     * Fallback used by updateSelectedMonth when there are no dated bookings to take a month from.
     */
    private val defaultMonth: YearMonth = DateUtils.yearMonth(DateUtils.tag(ScheduleViewModel::class.java.simpleName))
    /**
     * Starts from the same value as defaultMonth and is rewritten by updateSelectedMonth on every
     * rebuild from a load or a result event.
     */
    private var selectedMonth: YearMonth = DateUtils.yearMonth(DateUtils.tag(ScheduleViewModel::class.java.simpleName))


    /**
     * The schedule load and favorites load start first, then the result subscription, all as soon
     * as the view model is built.
     */
    init {
        fetchSchedule()
        fetchFavoriteClasses()
        subscribeToResultEvents()
        eventTracker.setScreen("My Schedule Screen")
    }

    @SuppressLint("CheckResult")
    private fun checkInSession(sessionClassDto: SessionClassDto) {
        // Checks in with the studio id and booking id. The loader is shown on subscribe;
        // markBookingCompleted hides it on success and the error branch hides it on failure.
        bookingService.checkInToSession(sessionClassDto.studio.id, sessionClassDto.bookingId)
            .withSchedulers(schedulersProvider)
            .doOnSubscribe {
                setState {
                    copy(showLoader = true)
                }
            }
            .subscribe({
                eventTracker.track(CheckInSuccess(sessionClassDto.bookParamsFromSchedule("My Schedule Screen")))
                // The session id is compared with each booking's entryId, which for a private
                // booking is the id of its session dto.
                markBookingCompleted(bookingId = sessionClassDto.sessionId)
            }, { throwable ->
                eventTracker.track(CheckInFailure(sessionClassDto.bookParamsFromSchedule("My Schedule Screen")))
                error(ScheduleViewModel::class.java.simpleName, throwable, "Error on session class checkIn")
                navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(throwable)))
                setState { copy(showLoader = false) }
            })
    }

    /**
     * The fetched ids replace favoriteClasses in state as they are. On failure the error is only
     * logged and the earlier favorites stay.
     */
    private fun fetchFavoriteClasses() {
        brandService.getFavoriteIds()
            .withSchedulers(schedulersProvider)
            .subscribe({
                setState { copy(favoriteClasses = it) }
            }, {
                error(ScheduleViewModel::class.java.simpleName, it, "Error fetching favorite classes")
            }).bindToLifecycle()
    }

    /**
     * With shouldSwipeToRefresh false, a full-screen loader shows. With true, only the refresh
     * indicator shows. That choice also decides how an error is displayed.
     */
    private fun fetchSchedule(shouldSwipeToRefresh: Boolean = false) {
        bookingService.getUpcomingBookings()
            .map {
                // The whole local list is replaced by the server result, so later result-event
                // patches start from this snapshot.
                bookings = it.toMutableList()
                val bookingsByDate = buildBookingsByDate()
                updateSelectedMonth(bookingsByDate)
                bookingsByDate
            }
            .doOnSubscribe {
                // Clears bookings to null and resets the error and empty flags before the request.
                // For a swipe refresh, showLoader is false and isRefreshing is true.
                setState {
                    copy(
                        isLoggedIn = authService.isSessionActive(),
                        showLoader = !shouldSwipeToRefresh,
                        isRefreshing = shouldSwipeToRefresh,
                        errorLoading = false,
                        empty = false,
                        bookings = null,
                        myAccountVisible = userService.isMyAccountVisible()
                    )
                }
            }
            .withSchedulers(schedulersProvider)
            .subscribe({ bookingsForMonth ->
                val selectedDay = state.selectedDay
                // The user's current day and month are read back from state and kept across the
                // reload rather than reset.
                val month = state.selectedMonth
                setState {
                    copy(
                        showLoader = false,
                        isRefreshing = false,
                        empty = shouldShowEmptyState(bookingsForMonth, selectedDay),
                        bookings = bookingsForMonth,
                        myAccountVisible = userService.isMyAccountVisible(),
                        selectedDay = selectedDay,
                        selectedMonth = month
                    )
                }
            }, { throwable ->
                error(ScheduleViewModel::class.java.simpleName, throwable, "Error fetching schedule (getting bookings)")
                // A full-screen load shows the error screen; a swipe refresh only shows a message
                if (state.showLoader) {
                    setState {
                        copy(
                            showLoader = false,
                            errorLoading = true,
                            myAccountVisible = userService.isMyAccountVisible()
                        )
                    }
                } else {
                    setState { copy(isRefreshing = false, myAccountVisible = userService.isMyAccountVisible()) }
                    navigate(NavigationAction.DisplayError(errorHandler.getErrorMessageOrFallback(throwable)))
                }
            }).bindToLifecycle()
    }

    /**
     * Example with a map holding only day 3 and a selected day of 4. A non-CycleBar brand gets
     * false, since some day has bookings. CycleBar gets null for day 4 and so true. A null map is
     * empty for both.
     */
    private fun shouldShowEmptyState(bookingsForMoath: Map<LocalDate, List<BookingDto>>?, selectedDay: LocalDate): Boolean {
        return if (brandService.getCurrentBrand().isNotCycle())
            bookingsForMoath?.values?.isEmpty() ?: true
        else bookingsForMoath?.get(selectedDay)?.isEmpty() ?: true
    }

    /**
     * Only group classes and booked classes react. Any other ClassData kind does nothing.
     */
    private fun openClassOrInstructor(click: ViewEvent.ClassClick) {
        val classData = click.item
        when {
            classData is ClassData.GroupClass -> {
                // The class dto is sent to the detail screen together with the tapped view as a
                // Pair.
                val classDto = classData.classItem.classDetail
                eventTracker.track(ViewClassTapEvent(classDto.viewParamsFromClass()))
                navigate(
                    NavigationAction.DisplayScreen(
                        screenName = "CLASS_DETAIL",
                        data = Pair(classDto, click.view)
                    )
                )
            }
            classData is ClassData.BookedClass -> {
                eventTracker.track(ViewSessionTapEvent(classData.bookParamsFromBooking()))
                val instructor = classData.instructor
                // A booked class with no instructor is still tracked but opens no screen.
                if (instructor != null) {
                    navigate(
                        NavigationAction.DisplayScreen(
                            screenName = "INSTRUCTOR_DETAIL",
                            data = instructor
                        )
                    )
                }
            }
        }
    }

    private fun removeBookingById(bookingId: String) {
        // Removes every booking with that id. An unknown id leaves the list unchanged.
        bookings.removeAll { it.id == bookingId }
    }

    /**
     * Only the four event types in the filter pass through. That is what makes the cast in the
     * final else branch hold.
     */
    private fun subscribeToResultEvents() {
        busProvider.results
            .filter {
                it is ResultEvent.BookingUpdate ||
                        it is ResultEvent.RemoveBooking ||
                        it is ResultEvent.RemoveSessionBooking ||
                        it is ResultEvent.Logout
            }
            .withObservableSchedulers(schedulersProvider)
            .subscribe({ event ->
                when (event) {
                    is ResultEvent.Logout -> {
                        // Everything is reloaded for the new account, no local update needed
                        fetchSchedule()
                        fetchFavoriteClasses()
                        return@subscribe
                    }
                    is ResultEvent.BookingUpdate -> upsertBooking(event)
                    is ResultEvent.RemoveBooking -> removeBookingById(bookingId = event.scheduleEntry.bookingId)
                    else -> removeBookingById(bookingId = (event as ResultEvent.RemoveSessionBooking).booking.id)
                }
                // After a local patch, the grouped map is rebuilt. Unlike fetchSchedule, the
                // selected day resets to today and the month to the DateUtils.tag value.
                val bookingsByDate = buildBookingsByDate()
                updateSelectedMonth(bookingsByDate)
                val selectedDay = LocalDate.now()
                val month = DateUtils.tag(ScheduleViewModel::class.java.simpleName)
                setState {
                    copy(
                        empty = shouldShowEmptyState(bookingsByDate, selectedDay),
                        bookings = bookingsByDate,
                        selectedDay = selectedDay,
                        selectedMonth = month
                    )
                }
            }, {
                error(ScheduleViewModel::class.java.simpleName, it, "Error receiving result updates")
            }).bindToLifecycle()
    }

    /**
     * Matches on the booking's schedule entry id. With ids [A, B], an update for B gives [A, B']
     * as a new list, while an update for C appends it to give [A, B, C].
     */
    private fun upsertBooking(result: ResultEvent.BookingUpdate) {
        bookings.indexOfFirst { it.id == result.booking.bookingId }
            .takeIf { index -> index != -1 }
            ?.also { bookings = bookings.replaceBooking(result.booking.toBookingDto()).toMutableList() }
            ?: bookings.add(result.booking.toBookingDto())
    }

    /**
     * Sets COMPLETED on every booking whose entryId matches. It then hides the loader and
     * republishes the grouped map without recomputing empty.
     */
    private fun markBookingCompleted(bookingId: String) {
        bookings.forEachIndexed { index, booking ->
            if (booking.entryId == bookingId) {
                (booking as? BookingDto.GroupBooking)?.let {
                    bookings[index] = it.copy(status = SessionStatus.COMPLETED)
                } ?: run {
                    // Any booking that is not a GroupBooking is treated as a PrivateBooking;
                    // another subtype would throw ClassCastException here.
                    bookings[index] = (booking as BookingDto.PrivateBooking).copy(status = SessionStatus.COMPLETED)
                }
            }
        }

        setState {
            copy(
                showLoader = false,
                bookings = buildBookingsByDate()
            )
        }
    }

    /**
     * Drops bookings whose start time is not after the epoch, sorts the rest by start time and
     * groups them by day. groupBy keeps first-seen key order, so days follow the sorted bookings.
     * For example, starts on day 5, day 3 and an epoch start give keys [day 3, day 5].
     */
    private fun buildBookingsByDate(): Map<LocalDate, List<BookingDto>> =
        bookings
            .filter { it.startTime.isValid }
            .sortedBy { it.startTime }
            .groupBy { LocalDate.of(it.date.year, it.date.monthOfYear, it.date.dayOfMonth) }


    /**
     * Takes the month of the first grouped day. A first key in March gives that year with month 3,
     * and an empty map falls back to defaultMonth.
     */
    private fun updateSelectedMonth(bookings: Map<LocalDate, List<BookingDto>>) {
        selectedMonth = bookings.keys.firstOrNull()?.let { date ->
            YearMonth(date.year, date.monthValue)
        } ?: defaultMonth
    }

    private fun checkInClass(event: ViewEvent.ClassCheckIn) {
        val classDto = event.classItem.classDetail
        val studioId = classDto.studio.id

        // Checks in with the class's studio id and class id. On success, the returned booking's
        // schedule entry id picks the booking to mark completed.
        bookingService.checkInToClass(studioId, classDto.classId)
            .withSchedulers(schedulersProvider)
            .doOnSubscribe { setState { copy(showLoader = true) } }
            .subscribe({ booking ->
                eventTracker.track(CheckInSuccess(bookParamsFromEntry(booking.scheduleEntry, "My Schedule Screen")))
                markBookingCompleted(booking.scheduleEntry.id)
            }, { throwable ->
                eventTracker.track(CheckInFailure(classDto.bookParamsFromClass("My Schedule Screen")))
                error(ScheduleViewModel::class.java.simpleName, throwable, "Error at checkIn on class ${classDto.id}")
                navigate(NavigationAction.DisplayError(errorHandler.getErrorMessage(throwable)))
                setState { copy(showLoader = false) }
            }).bindToLifecycle()
    }

    /**
     * Routes each screen event. Any event not matched above lands in the final else branch.
     */
    override fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.ClassClick -> openClassOrInstructor(event)
            is ViewEvent.FavoritesRefresh -> {
                fetchSchedule(shouldSwipeToRefresh = true)
            }
            is ViewEvent.AccountDetail -> navigate(NavigationAction.DisplayScreen(screenName = "ACCOUNT_DETAIL"))
            is ViewEvent.Login -> navigate(NavigationAction.DisplayScreen(
                screenName = if (prefs.shouldShowReferralSplash()) "REFERRAL_SPLASH" else "AUTH",
                data = NavigationParams(destination = AuthFlowDestination.PREVIOUS)
            ))
            is ViewEvent.DaySelected -> {
                setState {
                    // Only the day and empty flag change. While a load has bookings cleared to
                    // null, empty becomes true.
                    copy(empty = shouldShowEmptyState(state.bookings, event.date), selectedDay = event.date)
                }
            }
            is ViewEvent.BookingCheckIn -> checkInSession(sessionClassDto = event.session)
            is ViewEvent.ClassCheckIn -> checkInClass(event)
            is ViewEvent.SearchQuery -> setState { copy(selectedMonth = event.month) }
            else -> if (state.canBookClass) {
                eventTracker.track(MyScheduleBookTapEvent)
                navigate(NavigationAction.DisplayScreen(screenName = "CLASSES_LIST",
                    data = state.selectedDay))
            } else fetchSchedule()
        }
    }


    /**
     * Returns a new list where every element with the same id as booking is replaced, keeping
     * positions.
     */
    fun List<BookingDto>.replaceBooking(booking: BookingDto): List<BookingDto> =
        map { if (it.id == booking.id) booking else it }

    /**
     * Runs update with the current state as receiver and passes the copy to the base class
     * setState.
     */
    private fun setState(update: ScheduleState.() -> ScheduleState) = setState(state.update())

    // The account button shows for a signed-in member.
    private fun UserRepository.isMyAccountVisible() = authService.isSessionActive()


    companion object
}

// Names this view model uses for members the current entities and services call otherwise.
private fun ErrorMessageProvider.getErrorMessageOrFallback(throwable: Throwable) = getErrorMessageOrFallback(throwable, false)
/**
 * The brand is read from the studio type, which only the empty-state rule checks.
 */
private fun ScheduleRepository.getCurrentBrand() = getStudioType()
private fun Brand.isNotCycle() = !isCycleBar
private fun PreferenceStore.shouldShowReferralSplash() = isMobileReferralEnabled
private val ScheduleItem.classDetail get() = classDetails
// Bookings are keyed by their schedule entry id; a 1:1 session by its session key.
private val BookingDto.id get() = bookingId
/**
 * Check-in success compares against this key: a private booking uses its session dto id, any other
 * booking its booking id.
 */
private val BookingDto.entryId get() = if (this is BookingDto.PrivateBooking) toSessionClassDto().id else bookingId
private val BookingDto.startTime get() = startsAt
private val BookingDto.date get() = getStartDate()
private val ScheduleEntry.bookingId get() = id
/**
 * A Booking from a check-in is identified by its schedule entry id, the same key upsertBooking
 * matches on.
 */
private val Booking.bookingId get() = scheduleEntry.id
// A start time that was never set reads as the epoch.
private val DateTime.isValid get() = millis > 0
