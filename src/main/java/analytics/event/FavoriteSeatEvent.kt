/*
 * Reports that a seat was saved as a favorite during spot booking, as "spot booking_save favorite
 * seat", with the seat, location, class details and total seat count. Equality, hashing and
 * toString cover all four constructor values.
 */
package analytics.event

import app.model2.ClassParams
import app.model2.LocationParams

class FavoriteSeatEvent(
    private val location: LocationParams,
    private val classDetails: ClassParams,
    private val seat: String,
    private val totalSeats: Int
) :
    AnalyticsEvent("spot booking_save favorite seat") {
    override val properties: Map<String, Any?>
        get() = mapOf(
            "seat" to seat,
            "Location" to location,
            "Class" to classDetails,
            "total seats" to totalSeats
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteSeatEvent) return false

        if (location != other.location) return false
        if (classDetails != other.classDetails) return false
        if (seat != other.seat) return false
        if (totalSeats != other.totalSeats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + classDetails.hashCode()
        result = 31 * result + seat.hashCode()
        // totalSeats is already an Int, so it is added to the hash as is; for example, a running
        // result of 10 with 20 seats gives 31 * 10 + 20 = 330.
        result = 31 * result + totalSeats
        return result
    }

    override fun toString(): String {
        return "FavoriteSeat(location=$location, classDetails=$classDetails, seat=$seat, totalSeats=$totalSeats)"
    }

}
