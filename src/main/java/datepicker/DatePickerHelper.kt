package datepicker

import com.cyvator.api.entities.request.SessionBookingRequest
import com.cyvator.core.booking.wrappers.BookingRequestParams

/**
 * Builds the service booking request for a picked 1:1 session slot.
 */
object DatePickerHelper {

    /**
     * serviceId carries the session's duration id (the same id the slot check sends as
     * duration_id); the server finds the service type from it.
     */
    fun toSessionBookingRequest(params: BookingRequestParams): SessionBookingRequest =
        SessionBookingRequest(
            serviceTypeId = null,
            durationId = params.serviceId,
            instructorId = params.staffId,
            startsAt = params.startsAt?.date?.toString()
        )
}
