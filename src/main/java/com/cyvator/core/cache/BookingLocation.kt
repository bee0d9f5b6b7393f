package com.cyvator.core.cache

import org.joda.time.DateTimeZone

/**
 * The studio of a cached booking, stored in the booking's own row.
 */
data class BookingLocation(
    val id: String,
    val name: String,
    val city: String?,
    val address: String?,
    val lat: Double,
    val lng: Double,
    val timezone: DateTimeZone,
)
