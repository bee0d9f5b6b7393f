package wrappers

import app.booking.model.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import datepicker.ClassData

/** The booking confirmation request for this class row. */
fun ClassData.GroupClass.toClassBookingParams(): BookingRequestParams = BookingRequestMapper.toBookingRequest(this)

/** The booking confirmation request for this 1:1 session. */
fun SessionClassDto.toSessionBookingParams(): BookingRequestParams = BookingRequestMapper.toBookingRequestFromClassDto(this)
