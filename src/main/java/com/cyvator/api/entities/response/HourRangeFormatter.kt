/*
 * Turns a range of two 24-hour time strings into "start - end" in twelve-hour form, using only the
 * first two items and parsing and printing each through TimeFormats.
 */
package com.cyvator.api.entities.response

import format.time.TimeFormats
import org.joda.time.DateTime

internal object HourRangeFormatter : (List<String>) -> CharSequence {
    override fun invoke(hourRange: List<String>): CharSequence {
        return TimeFormats.twelveHourFormat.print(DateTime.parse(hourRange[0],TimeFormats.twentyFourHourFormat)) +
                " - " +
                TimeFormats.twelveHourFormat.print(DateTime.parse(hourRange[1],TimeFormats.twentyFourHourFormat))
    }
}
