/*
 * Shared Joda formatters for clock times: 14:05 prints as "02:05 PM" or "14:05".
 */
package format.time

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object TimeFormats {
    val twelveHourFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("hh:mm a")
    val twentyFourHourFormat: DateTimeFormatter =
        DateTimeFormat.forPattern("HH:mm")
}
