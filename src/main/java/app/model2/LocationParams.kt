/*
 * Gson payload describing one location: its id, name, coming-soon flag, optional clubready id and
 * state. Equality, hashing and toString are hand-written over all five fields. In the hash, the
 * boolean counts as 1 or 0 and a null clubready id as 0.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class LocationParams(
    @SerializedName("locationId") private val locationId: String,
    @SerializedName("locationName") private val locationName: String,
    @SerializedName("locationComingSoon") private val locationComingSoon: Boolean,
    @SerializedName("clubreadyLocationId") private val clubreadyLocationId: String?,
    @SerializedName("locationState") private val locationState: String,
) {
    /**
     * Locations with the same id but a different name or coming-soon flag compare unequal, because
     * every field takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationParams) return false
        return locationId == other.locationId &&
            locationName == other.locationName &&
            locationComingSoon == other.locationComingSoon &&
            clubreadyLocationId == other.clubreadyLocationId &&
            locationState == other.locationState
    }

    /**
     * Uses the same five fields in the same order as equals, so values that are equal always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + (if (locationComingSoon) 1 else 0)
        result = 31 * result + (clubreadyLocationId?.hashCode() ?: 0)
        result = 31 * result + locationState.hashCode()
        return result
    }

    override fun toString(): String = "LocationParams(id=$locationId, name=$locationName, comingSoon=$locationComingSoon, clubreadyId=$clubreadyLocationId, state=$locationState)"
}
