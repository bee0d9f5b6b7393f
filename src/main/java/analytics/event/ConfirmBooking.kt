/*
 * Two booking-confirmation events: ConfirmBooking forwards BookParams.toParams(), while
 * ConfirmBookingEvent builds its map from location, class, an optional instructor and the seat.
 */
package analytics.event

import extensions.filterNotNullValues
import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

data class ConfirmBooking(
    private val bookParams: BookParams
) : AnalyticsEvent("booking confirmation_tap confirm") {
    override val properties get() = bookParams.toParams()
}

data class ConfirmBookingEvent(val location: LocationParams, val classDetails: ClassParams,
                          val instructor: InstructorParams?, val seat: String)
    : AnalyticsEvent("spot booking_tap confirm") {

    /**
     * Instructor is the only nullable field, and the map passes through filterNotNullValues before
     * it is returned.
     */
    override val properties get() = mapOf(
            "Instructor" to instructor,
            "Location" to location,
            "Class" to classDetails,
            "seat" to seat
    ).filterNotNullValues()
}
