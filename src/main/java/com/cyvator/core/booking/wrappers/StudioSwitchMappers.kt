package com.cyvator.core.booking.wrappers

import com.cyvator.core.booking.entities.StudioSwitchDto

/**
 * After switching studio, the booking the switch was asked for: the class at the target studio.
 */
fun StudioSwitchDto.toBookingConfirmation(): BookingRequestParams = BookingRequestParams(
    studioId = targetStudio.id,
    scheduleEntryId = requireNotNull(scheduleEntryId) { "A studio switch for a booking carries the class" }
)
