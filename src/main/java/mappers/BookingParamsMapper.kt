/*
 * Builds the confirmation request from the picked booking's studio, booking id and service id.
 * bookingId always goes into scheduleEntryId, and isCancellation is passed through unchanged.
 */
package mappers

import com.cyvator.core.booking.wrappers.BookingEditOptionsDto
import com.cyvator.core.booking.wrappers.BookingRequestParams

/**
 * The booking confirmation request for a booking picked in the options sheet. A class booking is
 * keyed by its schedule entry id; a 1:1 session by its booking id together with its service.
 */
object BookingParamsMapper {
    fun toRequestParams(dto: BookingEditOptionsDto, isCancellation: Boolean): BookingRequestParams = BookingRequestParams(
        studioId = dto.studioId,
        scheduleEntryId = dto.bookingId,
        serviceId = dto.serviceId,
        isCancellation = isCancellation
    )
}
