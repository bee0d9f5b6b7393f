/*
 * All three objects return the same LatLng instance, so the three names always agree.
 */
package com.cyvator.core

import com.cyvator.core.entities.LatLng

/**
 * Where location-based studio lists start when the device location is not known: the middle of
 * the contiguous United States.
 */
object LocationDefaults {
    /**
     * This value is private, so callers reach it only through getDefaultLocation.
     */
    private val DEFAULT_LOCATION = LatLng(39.8283, -98.5795)

    fun getDefaultLocation(): LatLng = DEFAULT_LOCATION
}

/** The default location, under the name the studio filter uses. */
object Locations {
    fun defaultLocation(): LatLng = LocationDefaults.getDefaultLocation()
}

/**
 * The device location last known to the app. Nothing records one outside the location-aware
 * screens, so this is the default location.
 */
object LastKnownLocation {
    fun get(): LatLng = LocationDefaults.getDefaultLocation()
}
