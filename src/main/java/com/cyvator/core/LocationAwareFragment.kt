/*
 * Fragment base that streams device locations and republishes each fix as a view event on the
 * shared ResultChannel. It prepares RxPermissions before the parent's onCreate and asks for the
 * location permission on every onStart. Each location subscription is tied to ON_PAUSE, so updates
 * end when the fragment pauses.
 */
package com.cyvator.core

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.factory.main.ResultChannel
import com.cyvator.logic.ViewEvent
import logging.errorWithCause
import io.reactivex.android.schedulers.AndroidSchedulers
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class LocationAwareFragment<VS, VE> : LocationFragment<VS, VE>() {

    lateinit var communicationBusProvider: ResultChannel

    private var locationEnabled = false

    companion object {

        /**
         * Updates come no faster than every 5000 ms, normally every 20000 ms, and only after a
         * move of at least 2 metres.
         */
        private const val SMALLEST_DISPLACEMENT_METERS = 2.0f

        private const val UPDATES_INTERVAL = 5000L

        private const val UPDATES_INTERVAL_DIST = 20000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // LocationFragment asks these for the location permission in its onCreate
        rxPermissions = RxPermissions(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        requestLocationPermission()
    }

    override fun createLocationRequest(): com.google.android.gms.location.LocationRequest {
        // Priority 100 is passed to setPriority before the intervals and displacement are set.
        return com.google.android.gms.location.LocationRequest
                .create()
                .setPriority(100)
                .setFastestInterval(UPDATES_INTERVAL)
                .setSmallestDisplacement(SMALLEST_DISPLACEMENT_METERS)
                .setInterval(UPDATES_INTERVAL_DIST)
    }

    override fun shouldRequestLocation(): Boolean = locationEnabled

    /**
     * Emits the last known location first, then live updates. If live updates fail, the stream
     * falls back to the last known location; an error that still escapes is handled by the lambda
     * below.
     */
    @SuppressLint("MissingPermission")
    override fun fetchLastLocation() {
        // Subscribes and observes on the provider's scheduler, then delivers on AndroidSchedulers.mainThread().
        val disposable = locationProvider.getUpdatedLocation(createLocationRequest())
                .onErrorResumeNext(locationProvider.lastKnownLocation)
                .startWith(locationProvider.lastKnownLocation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationReceived) {
                    // Logs the error under the fragment's screenName, then calls
                    // onLocationUnavailable; no further fixes arrive on this subscription.
                    errorWithCause(screenName, it, "error getting location on geo fences")
                    onLocationUnavailable() }
        // Disposed on ON_PAUSE, so live updates stop while the fragment is paused.
        disposable.bindToLifecycle(Lifecycle.Event.ON_PAUSE)
    }

    override fun onLocationReceived(location: Location) {
        // Every fix is published, including the initial last-known one.
        communicationBusProvider.publish(ViewEvent.UserLocationChange(location))
    }
}
