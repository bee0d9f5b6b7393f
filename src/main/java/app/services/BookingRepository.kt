/*
 * Wraps the booking API so that every successful create, seat change, check-in or cancel also
 * updates the local booking store through the DAO or its helper and publishes view events on the
 * result channel. Server responses carry location, and sometimes room, beside the booking, so the
 * mapping steps copy them into the returned booking. Loading upcoming bookings refreshes open
 * waitlist entries, merges them, filters by status, writes the list to the local store and then
 * signals Retry. Reminder flags live in the preference store, keyed by reminder type and booking
 * id, while sent status and pending bookings come from the DAO helper.
 */
package app.services

import app.booking2.BookingsDao
import app.booking2.BookingRepository as BookingsDaoHelper
import com.cyvator.api.BookingApi
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.request.SeatUpdateRequest
import com.cyvator.api.entities.response.Booking
import com.cyvator.api.entities.response.BookingResponse
import com.cyvator.api.entities.response.CheckSessionBookingResponse
import com.cyvator.api.entities.response.SessionBooking
import com.cyvator.core.booking.entities.BookingDto
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.booking.entities.toSessionBookingDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.logic.ViewEvent
import app.factory.main.ResultChannel
import datepicker.DatePickerHelper
import io.reactivex.Completable
import io.reactivex.Single
import app.notifications.core.ReminderType
import org.joda.time.LocalDate
import app.preferences.PreferenceStore

class BookingRepository(
    private val bookingApi: BookingApi,
    private val bookingsDao: BookingsDao,
    private val bookingsDaoHelper: BookingsDaoHelper,
    private val communicationBusProvider: ResultChannel,
    private val preferenceStore: PreferenceStore
) {

    /**
     * Set together with the preference store in setStoredNotifications; getStoredNotifications
     * reads the preference store, not this field.
     */
    private var notifications: List<NotificationEntity.BookingNotification>? = null

    fun makeBooking(
        locationId: String,
        scheduleEntryId: String,
        request: BookingRequest,
        room: Room? = null
    ): Single<Booking> {
        // The response holds booking and location separately; booking!! throws when the booking is
        // absent, which fails the Single. The room comes from the caller, not the server.
        return bookingApi.makeBooking(locationId, scheduleEntryId, request)
            .map {
                val booking = it.booking!!
                booking.copy(scheduleEntry = booking.scheduleEntry.copy(location = it.location), room = room)
            }
            .doOnSuccess {
                // Runs only on success, so an API error or a failing booking!! skips the store
                // update and both events.
                bookingsDaoHelper.onBookingChanged(it)
                communicationBusProvider.publish(ViewEvent.BookingUpdate(it))
                communicationBusProvider.publish(ViewEvent.Retry)
            }
    }

    /**
     * Same flow as makeBooking, but it only changes the seat, sent as a SeatUpdateRequest.
     */
    fun updateBooking(locationId: String, bookingId: String, seatId: String, room: Room?): Single<Booking> {
        return bookingApi.updateBooking(locationId, bookingId, SeatUpdateRequest(seatId))
            .map {
                val booking = it.booking!!
                booking.copy(scheduleEntry = booking.scheduleEntry.copy(location = it.location), room = room)
            }
            .doOnSuccess {
                bookingsDaoHelper.onBookingChanged(it)
                communicationBusProvider.publish(ViewEvent.BookingUpdate(it))
                communicationBusProvider.publish(ViewEvent.Retry)
            }
    }

    /**
     * The request body is built from params by DatePickerHelper, and the response's studio becomes
     * the session booking's location.
     */
    fun makeSessionBooking(params: BookingRequestParams): Single<SessionBooking> {
        return bookingApi
            .makeSessionBooking(params.locationId, DatePickerHelper.toSessionBookingRequest(params))
            .map { it.booking.copy(location = it.studio) }
            .doOnSuccess {
                bookingsDaoHelper.onSessionBookingChanged(it)
                communicationBusProvider.publish(ViewEvent.SessionBookingUpdate((it)))
                communicationBusProvider.publish(ViewEvent.Retry)
            }
    }

    /**
     * A false late flag is sent as null, not false.
     */
    fun cancelBooking(locationId: String, bookingId: String, late: Boolean): Single<BookingResponse> = bookingApi
        .cancelBooking(locationId, bookingId, if (late) true else null)
        .map { response ->
            response.copy(
                classBookingInfo = response.classBookingInfo?.let { info ->
                    info.copy(scheduleEntry = info.scheduleEntry?.let {
                        // If classBookingInfo exists but has no scheduleEntry, this !! throws; if
                        // classBookingInfo itself is null it stays null.
                        it.copy(location = response.location)
                    }!!)
                }
            )
        }.doOnSuccess {
            // The local row is deleted before the !! below, so a response without classBookingInfo
            // still removes the row, then fails the Single.
            bookingsDao.deleteBooking(bookingId)
            communicationBusProvider.publish(ViewEvent.RemoveBooking(it.classBookingInfo!!.scheduleEntry))
        }


    /**
     * The response is used only for the store delete and the event; ignoreElement then turns the
     * result into a Completable.
     */
    fun cancelSessionBooking(locationId: String, bookingId: String, late: Boolean): Completable = bookingApi
        .cancelSessionBooking(locationId, bookingId, if (late) true else null)
        .doOnSuccess {
            bookingsDao.deleteBooking(bookingId)
            communicationBusProvider.publish(ViewEvent.RemoveSessionBooking(it.sessionBooking))
        }.ignoreElement()

    /**
     * A null statusList turns status filtering off. CLUB_CANCELED passes the default filter but is
     * dropped by the filter that follows it.
     */
    fun getUpcomingBookings(
        statusList: List<BookingStatus>? = listOf(BookingStatus.BOOKED, BookingStatus.WAITLISTED, BookingStatus.COMPLETED, BookingStatus.CLUB_CANCELED),
        updateUi: Boolean = true
    ): Single<List<BookingDto>> {
        // Guest mode makes no API call, writes nothing to the store and publishes no Retry.
        if (preferenceStore.isGuestMode) return Single.just(emptyList())
        // Joda LocalDate().toString() gives today's date as yyyy-MM-dd, so only bookings from
        // today on are requested.
        return bookingApi.getUserBookings(startDate = LocalDate().toString(), includeWaitlist = true)
            .flatMap { response ->
                response.bookings.map { booking ->
                    // Waitlisted bookings whose waitlist is still open are refreshed from the server
                    if (booking.bookingStatus == BookingStatus.WAITLISTED && booking.scheduleEntry.waitlistUntil?.isAfterNow == true) {
                        // If the refresh returns no booking or errors, the booking from the list
                        // is kept, so one failed refresh does not fail the whole load.
                        getBookingByScheduleId(
                            locationId = booking.scheduleEntry.locationId,
                            scheduleEntryId = booking.scheduleEntry.id
                        ).map { it.booking ?: booking }.onErrorReturnItem(booking)
                    } else {
                        // Single.merge emits each result as it completes, so the collected list
                        // may not keep the server's order.
                        Single.just(booking)
                    }
                }.let { Single.merge(it).toList().map { response.copy(bookings = it) } }
            }
            .map { bookingsResponse ->
                val locations = bookingsResponse.studios.associateBy { it.id }

                // getValue throws when a booking's locationId is missing from studios, and that
                // fails the whole load.
                val bookings = (if (statusList == null) bookingsResponse.bookings else bookingsResponse.bookings.filter { statusList.contains(it.bookingStatus) })
                    .filter { it.bookingStatus != BookingStatus.CLUB_CANCELED }
                    .map { it.copy(scheduleEntry = it.scheduleEntry.copy(location = locations.getValue(it.scheduleEntry.locationId))) }

                val sessionBookings = (if (statusList == null) bookingsResponse.sessionBookings else bookingsResponse.sessionBookings.filter { statusList.contains(it.bookingStatus) })
                    .filter { it.bookingStatus != BookingStatus.CLUB_CANCELED }
                    .map { it.copy(location = locations.getValue(it.locationId)) }

                // Class booking DTOs come first, then session booking DTOs, and this combined list
                // is what gets written to the store.
                bookings.map { it.toBookingDto() } + sessionBookings.map { it.toSessionBookingDto() }
            }
            .flatMap { bookings ->
                bookingsDaoHelper.updateUserBookings(bookings).map { bookings }
            }
            .doOnSuccess {
                // With updateUi false, the store is still refreshed but no Retry is published.
                if (updateUi) {
                    communicationBusProvider.publish(ViewEvent.Retry)
                }
            }
    }

    /**
     * staffId and sessionTypeId must be set or !! throws; a null dateTime is sent as the text
     * "null", because toString on a null value gives that text.
     */
    fun getSessionBookingStatus(
        requestParams: BookingRequestParams
    ): Single<CheckSessionBookingResponse> = bookingApi.checkSessionBookingStatus(
        requestParams.locationId,
        requestParams.staffId!!,
        requestParams.sessionTypeId!!,
        requestParams.dateTime?.date.toString()
    )

    /**
     * Unlike makeBooking, the room comes from the response. No Retry is published after check-in.
     */
    fun checkInToClass(locationId: String, bookingId: String) = bookingApi
        .checkInToClass(locationId, bookingId)
        .map {
            val booking = it.booking!!
            booking.copy(scheduleEntry = booking.scheduleEntry.copy(location = it.location), room = it.room)
        }.doOnSuccess {
            bookingsDaoHelper.onBookingChanged(it)
            communicationBusProvider.publish(ViewEvent.BookingUpdate(it))
        }

    /**
     * Session check-in is stored and published like makeSessionBooking, again without a Retry
     * event.
     */
    fun checkInToSession(locationId: String, bookingId: String) = bookingApi
        .checkInToSession(locationId, bookingId)
        .map { it.booking.copy(location = it.studio) }
        .doOnSuccess {
            bookingsDaoHelper.onSessionBookingChanged(it)
            communicationBusProvider.publish(ViewEvent.SessionBookingUpdate(it))
        }

    fun getBookingByScheduleId(locationId: String, scheduleEntryId: String): Single<BookingResponse> {
        return bookingApi.getBookingByScheduleId(locationId, scheduleEntryId).map {
            // Prefers the classBookingInfo schedule entry, else the booking's. If both are missing
            // while booking or classBookingInfo is present, the !! below throws; if both are null,
            // no copy runs and nothing throws.
            val scheduleEntry = it.classBookingInfo?.scheduleEntry?.copy(location = it.location)
                ?: it.booking?.scheduleEntry?.copy(location = it.location)
            // After this mapping, only a response that holds a booking is written to the store;
            // otherwise it passes through unchanged.
            return@map it.copy(
            booking = it.booking?.copy(
                scheduleEntry = scheduleEntry!!,
                room = it.room
            ),
            classBookingInfo = it.classBookingInfo?.copy(scheduleEntry = scheduleEntry!!)
        )
        }.flatMap { response ->
            response.booking?.let { booking ->
                bookingsDaoHelper.updateUserBookings(listOf(booking.toBookingDto())).map { response }
            } ?: Single.just(response)
        }
    }

    /**
     * Unlike getUpcomingBookings, this leaves out waitlist entries, does not write to the store
     * and publishes no events. An indexOf of -1 means the status is not in the filter list.
     */
    fun getUserBookingDtos(statusFilters: List<BookingStatus>?): Single<List<BookingDto>> {
        // Queries bookings up to today (past ones too: the stats and history read them); callers
        // that want upcoming ones filter on the start time themselves.
        return bookingApi.getUserBookings(endDate = LocalDate().toString(), includeWaitlist = false)
            .map { response ->

                val locations = response.studios.associateBy { it.id }

                // getValue throws here too when a locationId has no matching studio.
                val bookings = response
                    .bookings
                    .filter { if (statusFilters == null) true else (statusFilters.indexOf(it.bookingStatus) != -1) }
                    .filter { it.bookingStatus != BookingStatus.CLUB_CANCELED }
                    .map { it.copy(scheduleEntry = it.scheduleEntry.copy(location = locations.getValue(it.scheduleEntry.locationId))) }

                val sessionBookings = response
                    .sessionBookings
                    .filter { if (statusFilters == null) true else (statusFilters.indexOf(it.bookingStatus) != -1) }
                    .filter { it.bookingStatus != BookingStatus.CLUB_CANCELED }
                    .map { it.copy(location = locations.getValue(it.locationId)) }

                return@map bookings.map { it.toBookingDto() } + sessionBookings.map { it.toSessionBookingDto() }
            }
    }

    /**
     * Passing null clears both the field and the stored list.
     */
    fun setStoredNotifications(list: List<NotificationEntity.BookingNotification>?) {
        this.notifications = list
        preferenceStore.bookingNotifications = list
    }

    fun getStoredNotifications(): List<NotificationEntity.BookingNotification> {
        // A null stored list comes back as an empty list.
        return preferenceStore.bookingNotifications.orEmpty()
    }

    fun isNotificationEnabled(bookingId: String, notificationType: ReminderType): Boolean {
        // The key is Pair(type, bookingId) in that order; a pair never set reads as false.
        return preferenceStore.bookingNotificationsInProgress[Pair(notificationType, bookingId)] ?: false
    }

    fun setNotificationEnabled(enabled: Boolean, bookingId: String, notificationType: ReminderType) {
        // Must use the same Pair order as isNotificationEnabled or the flag will not be found.
        preferenceStore.bookingNotificationsInProgress[Pair(notificationType, bookingId)] = enabled
    }

    fun getNotificationStatus(bookingId: String, notificationType: ReminderType): Single<Boolean>
            = bookingsDaoHelper.isNotificationSent(bookingId, notificationType)

    /**
     * fromCallable defers the DAO write until subscription, so nothing is written unless the
     * Completable is subscribed. The type here is an Int, not a ReminderType.
     */
    fun markNotificationShown(bookingId: String, isShown: Boolean, type: Int): Completable {
        return Completable.fromCallable {
            bookingsDao.updateBookingStatus(bookingId, isShown, type)
        }
    }

    /**
     * Delegates to the DAO helper, which picks future bookings not yet notified for the given
     * reminder types.
     */
    fun getNotificationBookings(notificationTypes: List<ReminderType>) = bookingsDaoHelper.getFutureBookingsNotNotified(notificationTypes)
}
