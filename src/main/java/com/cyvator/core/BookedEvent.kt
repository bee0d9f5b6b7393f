/*
 * Base fragment that obtains one device location fix for its subclass and reports the result
 * through onLocationReceived or onLocationUnavailable. On creation, if shouldRequestLocation
 * allows it, requestLocationPermission builds the location provider. Only when fine location is
 * already granted does checkLocationSettings then ask whether the current settings satisfy
 * createLocationRequest. If they need a change the user can make, the system dialog is launched
 * once and its answer arrives in onActivityResult under request code 0. Otherwise, or after the
 * user accepts, fetchLastLocation runs, and each subscription is bound to the fragment lifecycle
 * through bindToLifecycle.
 */
package com.cyvator.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.cyvator.core.mvp.MvpFragment
import logging.errorWithCause
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import com.tbruyelle.rxpermissions2.RxPermissions
import pl.charmas.android.reactivelocation2.ReactiveLocationProvider
import pl.charmas.android.reactivelocation2.ReactiveLocationProviderConfiguration

abstract class LocationFragment<VS, VE> : MvpFragment<VS, VE>() {

    private companion object

    // Set once the location settings resolution has been requested, so it is only asked once
    private var permissionRequested: Boolean = false

    protected lateinit var rxPermissions: RxPermissions
    protected lateinit var locationProvider: ReactiveLocationProvider

    private val autoRequestLocation: Boolean = true
    private val useCachedLocation: Boolean = true

    open fun shouldRequestLocation(): Boolean {
        return autoRequestLocation
    }

    /**
     * Asks for one high-accuracy fix with a 100 ms interval. The same request feeds both the
     * settings check and the fetch, so the settings are checked against exactly what is then
     * requested.
     */
    open fun createLocationRequest(): LocationRequest =
        LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1)
            .setInterval(100)

    @SuppressLint("MissingPermission")
    protected open fun fetchLastLocation() {
        // A fresh update is awaited for at most 2 seconds, and a timeout or any other error
        // switches to the last known location. firstOrError takes the first value, so when there
        // is no last known location the error branch reports the location unavailable.
        locationProvider.getUpdatedLocation(createLocationRequest())
            .timeout(2, TimeUnit.SECONDS)
            .onErrorResumeNext(locationProvider.lastKnownLocation)
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .subscribe({
                onLocationReceived(it)
            }, {
                errorWithCause(screenName, it, "Error getting location")
                onLocationUnavailable()
            })
            .bindToLifecycle()
    }

    protected fun requestLocationPermission() {
        // The provider is created here, so checkLocationSettings and fetchLastLocation only work
        // after this method has run. rxPermissions must already be assigned, and anything thrown
        // by the check is only logged, with no callback to the subclass.
        locationProvider = ReactiveLocationProvider(
            requireActivity().applicationContext,
            ReactiveLocationProviderConfiguration
                .builder()
                .setRetryOnConnectionSuspended(true)
                .build()
        )

        try {
            if (this.rxPermissions.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                checkLocationSettings()
            } else {
                onLocationUnavailable()
            }
        } catch (t: Throwable) {
            errorWithCause(screenName, t, "Error checking location permissions")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldRequestLocation()) {
            requestLocationPermission()
        }
    }

    private fun checkLocationSettings() {
        locationProvider.checkLocationSettings(
            LocationSettingsRequest.Builder()
                .setAlwaysShow(false)
                .addLocationRequest(createLocationRequest())
                .build()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val status = response.status

                // Only the first resolution-required result launches the system dialog; later
                // ones, and every other status code, go straight to fetching the location.
                if (status.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && !permissionRequested) {

                    permissionRequested = true
                    try {
                        startIntentSenderForResult(
                            status.resolution?.intentSender,
                            0,
                            null,
                            0,
                            0,
                            0,
                            null
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        errorWithCause(screenName, e, "Error requesting location")
                        onLocationUnavailable()
                    }
                } else {
                    fetchLastLocation()
                }
            }, {
                errorWithCause(screenName, it, "Error checking location settings")
                onLocationUnavailable()
            }).bindToLifecycle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 0 is the one passed when launching the settings resolution; results for any
        // other code are ignored here.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                fetchLastLocation()
            } else {
                onLocationUnavailable()
            }
        }
    }

    open fun onLocationUnavailable() {}

    open fun onLocationReceived(location: Location) {}

    /**
     * Hooks for a screen that asks for the location permission itself, and for a dismissed prompt.
     */
    open fun onLocationPermissionRequested() {}

    open fun onPermissionPromptDismissed() {}
}
