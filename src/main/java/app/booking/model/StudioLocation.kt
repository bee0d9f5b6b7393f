package app.booking.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing studio location information.
 *
 * @property id The unique identifier of the studio.
 * @property location The location of the studio.
 */
data class StudioLocation(
    @SerializedName("id") val id: String,
    @SerializedName("location") val location: String,
)
