/*
 * Location helpers, static for Java callers through @JvmStatic: a check for any granted location
 * permission, and the system LocationManager.
 */
package app.ui.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat

object LocationUtils {
    /**
     * True when either the fine or the coarse location permission is granted.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            // Stops at the first granted permission, so fine alone, coarse alone or both give
            // true.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    @JvmStatic
    fun locationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
