/*
 * Drives a seat-picking screen. View events from SeatSelectionEvent update an immutable state
 * through copy and setState. If the init event carries no data, the view model loads the existing
 * booking for a class. Booking and favorite-seat requests go through the repositories as Rx
 * Singles run with applySchedulers. Success either closes the screen with a result or keeps the
 * optimistic state. Nested Function1 error handlers log the failure, track analytics, roll back or
 * refresh state, and navigate to an error display. Booking and favoriting both require state.data
 * and state.selectedSeatId to be set, or requireNotNull throws.
 */
package com.cyvator.logic.booking

import android.annotation.SuppressLint
import analytics.event.AnalyticsTracker
import analytics.event.BookingFailureEvent
import analytics.event.BookingSuccessEvent
import analytics.event.ConfirmBookingEvent
import analytics.event.FavoriteSeatEvent
import analytics.event.bookParamsFromClass
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.response.Booking
import com.cyvator.core.ErrorMessageProvider
import com.cyvator.core.booking.SpotSelectionContract
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.mvp.NavigationAction
import io.reactivex.Single
import com.cyvator.core.booking.entities.toClassDetailDto
import app.model2.fromClassDetail
import app.model2.fromInstructorDto
import app.model2.fromStudioDto
import rx.applySchedulers
import app.booking.events.SeatSelectionEvent
import app.services.AuthService
import app.services.BookingRepository
import app.services.StudioRepository
import app.booking.model.spotNameOrDefault
import app.util2.SchedulerProvider
import logging.errorWithCause

class SpotSelectionViewModel(
    schedulersProvider: SchedulerProvider,
    private val bookingService: BookingRepository,
    private val authService: AuthService,
    private val studiosService: StudioRepository,
    private val errorHandler: ErrorMessageProvider,
    private val eventTracker: AnalyticsTracker
) : SpotSelectionContract.ViewModel(schedulersProvider) {


    companion object {
        private const val TAG = "SpotSelectionViewModel"
    }

    /**
     * Init is handled only while state.data is null, so a later init event never overwrites data
     * that is already present.
     */
    override fun onViewEvent(event: SeatSelectionEvent) {
        when (event) {
            is SeatSelectionEvent.SeatInitEvent -> {
                if (state.data == null) {
                    if (event.data != null) {
                        val selectedSeatId = resolveSeatName(event.data)
                        setState(
                            state.copy(
                                data = event.data,
                                selectedSeatId = selectedSeatId,
                                studioName = authService.requireStudio().name
                            )
                        )
                    } else {
                        // Without data in the event, classId must be non-null or the !! throws.
                        loadClassDetails(event.classId!!)
                    }
                }
            }
            is SeatSelectionEvent.SeatSelectedEvent -> {
                // The new selection is stored as given, with no availability check here.
                setState(state.copy(selectedSeatId = event.selectedSeatId))
            }

            is SeatSelectionEvent.ClearSeatEvent -> {
                // Starts a booking with the current state.data and state.selectedSeatId.
                bookSelectedSpot()
            }

            is SeatSelectionEvent.ConfirmSeatEvent -> {
                // Marks the current selection as the room's favorite seat.
                favoriteSeat()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadClassDetails(classId: String) {

        val studioId = authService.getStudioId()



        // doOnSubscribe sets loading and clears any earlier error flag before the request runs, so
        // a retry after a failure shows loading rather than the old error.
        bookingService.getBookingByScheduleId(studioId, classId)
            .applySchedulers(schedulersProvider)
            .doOnSubscribe {
                setState(state.copy(isLoading = true, isError = false))
            }
            .subscribe(
                { response ->
                    val booking: Booking = response.booking!!
                    val schedule = booking.scheduleEntry

                    // updatingBooking = true routes a later booking through updateBooking in
                    // bookSelectedSpot. booking and booking.room must be non-null here or the !!
                    // throws inside the success callback.
                    val dto = SpotSelectionDto(
                        schedule.toClassDetailDto(),
                        booking.room!!,
                        updatingBooking = true,
                        bookedSeatId = booking.seatId,
                        bookingSeatLabel = booking.seatLabel,
                        bookingId = booking.classTitle
                    )

                    // Data and its preselected seat are set in one copy, so state never holds the
                    // dto without its initial selection.
                    setState(
                        state.copy(
                            isLoading = false,
                            data = dto,
                            selectedSeatId = resolveSeatName(dto),
                            studioName = authService.requireStudio().name
                        )
                    )


                }, ClassLoadErrorHandler(classId, this))
            .also {
                // Keeps the subscription among the view model's disposables.
                addDisposable(it)
            }
    }



    /**
     * Picks the initial selection. An existing booked seat wins; otherwise the room's favorite is
     * used if the room reports it as available; otherwise the result is null. Example: with
     * bookedSeatId "A3" and favorite "B1" free, the result is "A3". With bookedSeatId null and
     * "B1" unavailable, the result is null.
     */
    private fun resolveSeatName(dto: SpotSelectionDto): String? {

        return dto.bookedSeatId ?: run {
            val favoriteSeatId = dto.room.favoriteSeatId
            when {
                dto.room.isSeatAvailable(favoriteSeatId) -> favoriteSeatId
                else -> null
            }
        }
    }


    /**
     * A named callback so the log can include classId. It clears loading and sets the error flag,
     * leaving data and selection unchanged.
     */
    private class ClassLoadErrorHandler(private val classId: String, private val model: SpotSelectionViewModel) : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            errorWithCause(TAG, error, "Error loading class data for class $classId")

            model.setState(model.state.copy(isLoading = false, isError = true))
        }
    }

    @SuppressLint("CheckResult")
    private fun bookSelectedSpot() {
        // The banner flag is cleared only in BookingErrorHandler, because success closes the
        // screen.
        setState(state.copy(isLoadingBanner = true))
        // Mandatory items
        val selectedDto = requireNotNull(state.data)
        val selectedSeatId = requireNotNull(state.selectedSeatId)
        // Resolved once so the same name goes into both the success result and the parsed error
        // message.
        val spotName = selectedDto.spotNameOrDefault(selectedSeatId)
        // Book the class or booking.

        val single =
            if (selectedDto.isUpdatingBooking){
                // Update mode changes the seat of the existing booking. Unlike the waitlist and
                // new-booking paths, it tracks no ConfirmBookingEvent.
                bookClass(requireNotNull(selectedDto.bookingId), selectedSeatId, selectedDto.classDetails.studio.id)
            } else {
                if (selectedDto.isBookingFromWaitlist){
                    trackBookingEvent(selectedDto, selectedSeatId)
                    bookFromWaitlist(selectedDto, selectedSeatId)
                } else {
                    trackBookingEvent(selectedDto, selectedSeatId)
                    bookSession(selectedDto.classDetails.classId, selectedSeatId, selectedDto.classDetails.studio.id)
                }
            }

        // On success, records BookingSuccessEvent and closes the screen with result code 0 and a
        // pair of spot name and booking.
        single.applySchedulers(schedulersProvider).subscribe({ booking ->
            eventTracker.track(BookingSuccessEvent(bookParamsFromClass(selectedDto.classDetails)))
            navigate(NavigationAction.CloseScreenWithResults(0, spotName to booking))
        }, BookingErrorHandler(selectedDto, this, spotName))
    }

    /**
     * Logs and tracks the failure, then shows the parsed message. If the parsed payload carries a
     * booking with a room, that room replaces the one in state so the seat map follows the
     * returned data.
     */
    private class BookingErrorHandler(private val dto: SpotSelectionDto, private val model: SpotSelectionViewModel, private val spotName: String) : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            errorWithCause(TAG, error, "Error while booking class or session with id ${dto.bookingId}")
            model.eventTracker.track(BookingFailureEvent(bookParamsFromClass(dto.classDetails)))
            val errorData = model.errorHandler.parseBookingError(error, spotName)
            model.navigate(NavigationAction.DisplayError(errorData.altMessage))
            val updatedInfo = errorData.payload
            // Some booking errors come with an updated booking; if so, update the room.
            val newRoom = if (updatedInfo != null) {
                updatedInfo.booking?.room
            } else null

            // Selection falls back to dto.bookedSeatId, which is null when the screen was not
            // updating an existing booking.
            if (newRoom != null) {
                val current = model.state
                model.setState(
                    current.copy(
                        isLoadingBanner = false,
                        data = current.data?.copy(room = newRoom),
                        selectedSeatId = dto.bookedSeatId
                    )

                )
            } else model.setState(model.state.copy(isLoadingBanner = false))
        }
    }

    private fun bookSession(
        classId: String,
        selectedSeatId: String,
        studioId: String
    ): Single<Booking> {
        val request = BookingRequest(false, selectedSeatId)
        val room = state.data?.room
        // Passes the room currently in state along with the request; bookFromWaitlist's
        // makeBooking call passes none.
        return bookingService.makeBooking(studioId, classId, request, room)
    }
    private fun bookClass(
        bookingId: String,
        selectedSeatId: String,
        studioId: String
    ): Single<Booking> {
        val room = state.data?.room
        return bookingService.updateBooking(studioId, bookingId, selectedSeatId, room)
    }
    /**
     * flatMap attempts the new booking only after the cancel succeeds. A failure in either step
     * reaches BookingErrorHandler as a single error.
     */
    private fun bookFromWaitlist(dto: SpotSelectionDto, selectedSeatId: String): Single<Booking> = bookingService.cancelBooking(dto.classDetails.studio.id, dto.bookingId ?: "", false)
            .flatMap { bookingService.makeBooking(dto.classDetails.studio.id, dto.classDetails.classId, BookingRequest(false, selectedSeatId)) }


    @SuppressLint("CheckResult")
    private fun favoriteSeat() {
        val previous = requireNotNull(state.data)
        val selectedSeat = requireNotNull(state.selectedSeatId)

        // The prior favorite is kept so FavoriteSeatErrorHandler can restore it.
        val favoriteId = previous.room.favoriteSeatId
        // Optimistic update: the room shows the new favorite before the server responds.
        setState(state.copy(data = previous.copy(room = previous.room.copy(favoriteSeatId = selectedSeat))))

        studiosService.markFavoriteSeat(previous.classDetails.studio.id, previous.room.id, selectedSeat)
                .applySchedulers(schedulersProvider)
                .subscribe({}, FavoriteSeatErrorHandler(selectedSeat, this, previous, favoriteId))
            .also {
                addDisposable(it)
            }

        // Tracked as soon as the request is started, whatever its outcome.
        eventTracker.track(FavoriteSeatEvent(
            location = fromStudioDto(previous.classDetails.studio),
            classDetails = fromClassDetail(previous.classDetails),
            seat = selectedSeat,
            totalSeats = previous.room.countSeats()))
    }

    /**
     * The rollback rebuilds data from the previous snapshot rather than from current state, so any
     * data changes made after favoriting began are replaced as well.
     */
    private class FavoriteSeatErrorHandler(private val selectedSeat: String, private val model: SpotSelectionViewModel, private val previous: SpotSelectionDto, private val favoriteId: String?) : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            errorWithCause(TAG, error, "Error while favorite seat $selectedSeat")
            val message = model.errorHandler.getErrorMessageOrFallback(error, false)
            // Restore the previous favorite seat
            model.setState(model.state.copy(data = previous.copy(room = previous.room.copy(favoriteSeatId = favoriteId))))
            model.navigate(NavigationAction.DisplayError(message))
        }
    }

    /**
     * Records the booking confirmation. The instructor is mapped only when present and is
     * otherwise sent as null.
     */
    private fun trackBookingEvent(dto: SpotSelectionDto, selectedSeatId: String) {
        val classDetail = dto.classDetails
        val instructor = classDetail.instructor

        eventTracker.track(ConfirmBookingEvent(
            location = fromStudioDto(classDetail.studio),
            classDetails = fromClassDetail(classDetail),
            seat = selectedSeatId,
            instructor = instructor?.let(::fromInstructorDto)))
    }
}
