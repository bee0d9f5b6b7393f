/*
 * Tracks whether precise location is usable and reports changes on the shared bus. Fine-location
 * PermissionChange events call updateLocationState. It requires both the permission and an enabled
 * GPS provider, publishes LocationSettingChange only when the result differs from the last one,
 * and sets the analytics property on every call.
 */
package app.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import analytics.event.AnalyticsTracker
import analytics.event.UserProperty
import app.factory.main.ResultChannel
import app.ui.extensions.LocationUtils
import logging.errorWithCause
import com.cyvator.logic.ViewEvent

class LocationSettingListener(
    private val context: Context,
    private val communicationBusProvider: ResultChannel,
    private val eventTracker: AnalyticsTracker,
) {
    /**
     * Starts false, so a first check that finds location unavailable publishes nothing, while a
     * first available result publishes true.
     */
    private var locationEnabled = false

    private fun updateLocationState() {
        val isEnabled =
            LocationUtils.hasLocationPermission(context)
                    && LocationUtils.locationManager(context)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (locationEnabled != isEnabled) {
            locationEnabled = isEnabled
            communicationBusProvider.publish(ViewEvent.LocationSettingChange(isEnabled))
        }
        //update location property
        eventTracker.setProperties(UserProperty.LocationPermissionStateProperty(isEnabled))
    }

    @SuppressLint("CheckResult")
    fun listenForPermissionChanges() {
        communicationBusProvider.results
            .filter {
                it is ViewEvent.PermissionChange &&
                        it.permission == Manifest.permission.ACCESS_FINE_LOCATION
            }
            .subscribe({
                updateLocationState()
            }, {
                // An error ends this subscription, so later permission changes go unhandled unless
                // this method is called again.
                errorWithCause(TAG, it, "Error processing location permission update")
            })
    }

    companion object {
        private const val TAG = "LocationSettingListener"
    }
}
