/*
 * Converts Maps LatLng values to an Android Location or the core LatLng entity, and projects a
 * point a given distance along a bearing on a spherical Earth.
 */
package ui.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

fun LatLng.toLocation(name: String = "user") =
    Location(name).apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }

fun LatLng.toCoreLatLng() =
    com.cyvator.core.entities.LatLng(this@toCoreLatLng.latitude, this@toCoreLatLng.longitude)

// Point reached from this one after the given distance in meters along a great circle with the given heading in degrees
internal fun LatLng.offsetByBearing(
    distance: Double,
    heading: Double
): LatLng {
    // Dividing by the Earth's mean radius in meters gives the angular distance in radians, so
    // 111195 m is about one degree.
    val rdistance = distance / 6371009.0
    val rheading = Math.toRadians(heading.toDouble())
    val rlatitude1 = Math.toRadians(latitude)
    val rlongitude1 = Math.toRadians(longitude)

    // With heading 0 the cosine is 1 and the sine is 0, so latitude grows by exactly the angular
    // distance and longitude stays the same.
    val rlatitude2 = asin(sin(rlatitude1) * cos(rdistance) + cos(rlatitude1) * sin(rdistance) * cos(rheading))
    val rlongitude2 = rlongitude1 + atan2(
        sin(rheading) * sin(rdistance) * cos(rlatitude1),
        cos(rdistance) - sin(rlatitude1) * sin(rlatitude2)
    )

    return LatLng(Math.toDegrees(rlatitude2), Math.toDegrees(rlongitude2))
}
