/*
 * Keeps the current location model and a square map region around it, and turns an address or a
 * coordinate into a place with Android's Geocoder. Each geocode method does the lookup on the IO
 * dispatcher, then stores the result through setLocation on the main dispatcher and hands it to
 * the callback. setLocation rebuilds the region each time it stores a location.
 */
package app.location

import android.content.Context
import android.location.Geocoder
import app.services.AuthService
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.core.XpassLocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.extensions.capitalize
import ui.extensions.offsetByBearing

class XpassLocationManager(private val authService: AuthService) {
    private val defaultZip = "85250"
    private var location: XpassLocationModel = XpassLocationModel.empty()
    private var currentZip = defaultZip
    private var visibleRegion: VisibleRegion = visibleRegionUpdate()

    /**
     * Places four points at the given distance from the current location, on bearings 45, 135, 225
     * and 315. The bounds take the 225 point as the southwest corner and the 45 point as the
     * northeast corner. The region is also stored in the field, so callers may ignore the return
     * value.
     */
    private fun visibleRegionUpdate(miles: Float = 10000.0f): VisibleRegion {
        val lat = location.location
        val distance = miles.toDouble()
        val nearLeft = lat.offsetByBearing(distance, 45.0)
        val nearRight = lat.offsetByBearing(distance, 135.0)
        val farLeft = lat.offsetByBearing(distance, 225.0)
        val farRight = lat.offsetByBearing(distance, 315.0)
        val latlngBounds = LatLngBounds(farLeft, nearLeft)

        visibleRegion = VisibleRegion(
            farLeft,
            nearRight,
            farRight,
            nearLeft,
            latlngBounds
        )

        return visibleRegion
    }

    val sessionLatLng: LatLng
        get() {
        // Uses the first location of the session, or the fixed coordinate below when there is no
        // session or it has no locations.
        val studioLocation = authService.getSession()?.locations?.firstOrNull()
        return if (studioLocation != null) LatLng(
            studioLocation.latitude,
            studioLocation.longitude
        ) else LatLng(33.524155, -111.905792)
    }

    suspend fun geolocate(
        context: Context,
        p: XpassLocationModel,
        callback: (latlng: LatLng?, errorMessage: String?) -> Unit
    ) {
        // Starts as the input, but the main-thread step replaces it with an empty model whenever
        // errorMessage is still set.
        var loc: XpassLocationModel = p
        // Cleared only when a usable result is found, so an exception, a null result or no match
        // all lead to the error path.
        var errorMessage: String? = context.getString(R.string.xpass_search_geolocate_error_message)
        val address = p.displayAddress

        withContext(Dispatchers.IO) {
            runCatching {
                // try to find address
                val geocoder = Geocoder(context)
                val results = geocoder.getFromLocationName(address, 5)
                // Of up to five matches, keeps only those with both a locality and an admin area;
                // for example, if only the second of two hits has both, that second hit is used.
                val firstResult = results?.filter { l ->
                    !l?.locality.isNullOrEmpty() && !l?.adminArea.isNullOrEmpty()
                }

                firstResult?.firstOrNull()?.let {
                    val zip = it.locality.capitalize()
                    val state = it.adminArea
                    val latlng = LatLng(it.latitude, it.longitude)
                    loc = XpassLocationModel(zip, state, location = latlng)
                    errorMessage = null
                }
            }
        }

        // Storing and the callback run after the lookup, so the callback sees the location already
        // set.
        withContext(Dispatchers.Main) {
            if (errorMessage != null) {
                loc = XpassLocationModel.empty()
                AppLogger.logMessage("geolocate error: address $address")
            }

            setLocation(loc)
            callback(loc.location, errorMessage)
        }
    }

    suspend fun geolocateFromLocation(
        latLng: LatLng?,
        context: Context,
        callback: (latlng: LatLng?, errorMessage: String?) -> Unit
    ) {
        var loc = location
        var errorMessage: String? = context.getString(R.string.search_geolocate_error_message)
        val address = location.displayAddress

        withContext(Dispatchers.IO) {
            runCatching {
                // try to find address
                val geocoder = Geocoder(context)
                // A null latLng throws here inside runCatching, which ends on the error path with
                // an empty location.
                val results = geocoder.getFromLocation(latLng!!.latitude, latLng.longitude, 5)

                val firstResult = results?.filter { l ->
                    !l?.locality.isNullOrEmpty() && !l?.adminArea.isNullOrEmpty()
                }

                firstResult?.firstOrNull()?.let {
                    val zip = it.locality.capitalize()
                    val state = it.adminArea
                    val latLngResult = LatLng(it.latitude, it.longitude)
                    loc = XpassLocationModel(zip, state, location = latLngResult)
                    errorMessage = null
                }
            }
        }

        withContext(Dispatchers.Main) {
            if (errorMessage != null) {
                loc = XpassLocationModel.empty()
                AppLogger.logMessage("geolocate error: address $address")
            }

            setLocation(loc)
            callback(loc.location, errorMessage)
        }
    }

    fun getVisibleRegion(): VisibleRegion {
        return visibleRegion
    }

    fun getDefaultLatLng(): LatLng {
        return sessionLatLng
    }

    fun getLocation(): XpassLocationModel {
        return location
    }

    fun setLocation(location: XpassLocationModel) {
        this.location = location
        // Clears zip on the stored model, which is the same object the caller passed in.
        this.location.zip = null
        this.visibleRegionUpdate()
        AppLogger.logMessage("coordinates: ${location.location}")
    }
}
