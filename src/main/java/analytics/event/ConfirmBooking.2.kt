package analytics.event

import extensions.filterNotNullValues
import app.model2.ClassParams
import app.model2.InstructorParams
import app.model2.LocationParams

data class ConfirmBooking(val location: LocationParams, val classDetails: ClassParams,
                          val instructor: InstructorParams?, val seat: String)
    : AnalyticsEvent("spot booking_tap confirm") {

    /**
     * A null instructor is dropped by filterNotNullValues, so the key is absent rather than null.
     * Location, class and seat are non-null and always sent.
     */
    override val properties get() = mapOf(
            "Instructor" to instructor,
            "Location" to location,
            "Class" to classDetails,
            "seat" to seat
    ).filterNotNullValues()
}
