/*
 * Retrofit interface for two booking flows. Appointment-style "service" bookings are checked by
 * instructor, duration and start time, then posted under a location. Class bookings are addressed
 * by location and schedule entry under v2 and can be made, read, updated, checked in to or
 * cancelled. Several methods share one URL and differ only in the response type they parse. Each
 * call runs when its Single is subscribed.
 */
package com.cyvator.api

import com.cyvator.api.entities.request.BookingRequest
import com.cyvator.api.entities.request.SeatUpdateRequest
import com.cyvator.api.entities.request.SessionBookingRequest
import com.cyvator.api.entities.response.BookingResponse
import com.cyvator.api.entities.response.CancelSessionBookingResponse
import com.cyvator.api.entities.response.CheckSessionBookingResponse
import com.cyvator.api.entities.response.SessionBookingResponse
import com.cyvator.api.entities.response.UserBookingsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {

    /**
     * Every argument becomes a path segment and Retrofit percent-encodes it, so a startsAt
     * timestamp containing ':' or '/' is sent encoded rather than splitting the path.
     */
    @GET("locations/{location_id}/service_bookings/instructors/{instructor_id}/durations/{duration_id}/start_times/{starts_at}")
    fun checkSessionBookingStatus(
        @Path("location_id") locationId: String,
        @Path("instructor_id") instructorId: String,
        @Path("duration_id") durationId: String,
        @Path("starts_at") startsAt: String):
            Single<CheckSessionBookingResponse>

    @POST("locations/{location_id}/service_bookings")
    fun makeSessionBooking(
        @Path("location_id") locationId: String,
        @Body bookingRequest: SessionBookingRequest): Single<SessionBookingResponse>

    /**
     * Same DELETE endpoint as cancelBooking; only the parsed response type differs. When
     * willLateCancel is null, Retrofit omits late_cancel from the query.
     */
    @DELETE("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun cancelSessionBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Query("late_cancel") willLateCancel: Boolean?): Single<CancelSessionBookingResponse>

    /**
     * Same URL as updateBooking, getBookingByScheduleId and the cancel calls; the HTTP verb picks
     * the action.
     */
    @POST("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun makeBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Body bookingRequest: BookingRequest): Single<BookingResponse>

    /**
     * Same endpoint as checkInToClass, parsed as a SessionBookingResponse for service bookings.
     */
    @POST("v2/locations/{location_id}/bookings/{schedule_entry_id}/checkins")
    fun checkInToSession(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String): Single<SessionBookingResponse>

    @POST("v2/locations/{location_id}/bookings/{schedule_entry_id}/checkins")
    fun checkInToClass(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String): Single<BookingResponse>

    @DELETE("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun cancelBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Query("late_cancel") willLateCancel: Boolean?): Single<BookingResponse>

    /**
     * PUT on the booking URL carries only the seat change in SeatUpdateRequest.
     */
    @PUT("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun updateBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Body seatUpdateRequest: SeatUpdateRequest): Single<BookingResponse>

    @GET("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun getBookingByScheduleId(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String): Single<BookingResponse>

    /**
     * All filters default to null, and Retrofit drops null query values, so calling with no
     * arguments requests v2/bookings with no filters at all.
     */
    @GET("v2/bookings")
    fun getUserBookings(
        @Query("start_date") startDate: String? = null,
        @Query("end_date") endDate: String? = null,
        @Query("include_waitlist") includeWaitlist: Boolean? = null): Single<UserBookingsResponse>
}
