/*
 * Returns the device default zone in the three time APIs the app uses: java.util, java.time and
 * Joda-Time. Only the java.time form catches a failure and substitutes UTC.
 */
package app.util2

import java.time.ZoneId
import java.time.ZoneOffset
import java.time.zone.ZoneRulesException
import java.util.TimeZone
import org.joda.time.DateTimeZone

/**
 * The device's time zone, for formatting dates shown to the member. A default zone without rules
 * falls back to UTC.
 */
object DefaultTimeZones {
    fun defaultTimeZone(): TimeZone = TimeZone.getDefault()

    fun defaultZoneId(): ZoneId =
        try {
            ZoneId.systemDefault()
        } catch (e: ZoneRulesException) {
            ZoneOffset.UTC
        }
}

/** The device's time zone as a Joda zone. */
fun defaultJodaZone(): DateTimeZone = DateTimeZone.getDefault()
