package com.cyvator.core.cache

import org.joda.time.DateTimeZone

/**
 * Studio of a cached booking, stored inside the userbooking row.
 */
data class BookingLocation(
    val id: String,
    val name: String,
    val city: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val timezone: DateTimeZone
)
