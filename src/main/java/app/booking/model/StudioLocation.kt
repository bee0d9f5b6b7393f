package app.booking.model

import serialization.ApiField

/**
 * Data class representing studio location information.
 *
 * @property id The unique identifier of the studio.
 * @property location The location of the studio.
 */
data class StudioLocation(
    @ApiField("id") val id: String,
    @ApiField("location") val location: String,
)
