/*
 * Serializable, so the whole request, start time included, can be stored or passed between
 * screens.
 */
package com.cyvator.core.booking.wrappers

import org.joda.time.DateTime
import java.io.Serializable

/**
 * What the booking confirmation screen is asked to book or cancel: a class (scheduleEntryId) or,
 * when serviceId is set, a 1:1 service session with an instructor (staffId) at a start time.
 * Also kept in preferences (as JSON) while the user signs in.
 */
data class BookingRequestParams(
    val studioId: String,
    val scheduleEntryId: String,
    val serviceId: String? = null,
    val staffId: String? = null,
    val startsAt: StartTime? = null,
    val isCancellation: Boolean = false,
) : Serializable {

    /**
     * Wraps the session start; date is just another name for it.
     */
    data class StartTime(val startDateTime: DateTime) : Serializable {
        val date: DateTime
            get() = startDateTime
    }

    /**
     * locationId, sessionTypeId and dateTime are read-only aliases of studioId, serviceId and
     * startsAt.
     */
    val locationId: String
        get() = studioId

    val sessionTypeId: String?
        get() = serviceId

    val dateTime: StartTime?
        get() = startsAt
}
