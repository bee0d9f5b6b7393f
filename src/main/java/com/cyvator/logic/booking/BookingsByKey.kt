/*
 * Maps bookings by schedule entry id in input order; on a duplicate id, the later booking wins.
 */
package com.cyvator.logic.booking

import com.cyvator.api.entities.response.Booking
import io.reactivex.functions.Function

object BookingsByKey : Function<List<Booking>, Map<String, Booking>> {

    override fun apply(bookings: List<Booking>): Map<String, Booking> {

        return bookings.associateByTo(LinkedHashMap(), { it.scheduleEntry.id })

    }

}
