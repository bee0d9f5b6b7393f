/*
 * Turns a free-text address into a LatLng via the platform Geocoder, asking for at most one match;
 * an IOException is logged and returns null.
 */
package app.services

import android.location.Address
import android.location.Geocoder
import logging.errorWithCause
import com.cyvator.core.entities.LatLng
import java.io.IOException

class GeocoderService(private val geocoder: Geocoder) {

    fun geocodeAddress(address: String): LatLng? {
        val result: List<Address>? = try {
            geocoder.getFromLocationName(address, 1)
        } catch (ex: IOException) {
            errorWithCause("GeocoderService", ex, "Error getting location for address $address")
            null
        }
        // getOrNull(0) makes an empty or null result return null.
        return result?.getOrNull(0)?.let { LatLng(it.latitude, it.longitude) }
    }

    companion object
}
