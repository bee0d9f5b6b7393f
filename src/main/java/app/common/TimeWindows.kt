package app.common

import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * True while now is no more than [minutes] before or after [time].
 */
fun isWithinMinutes(time: DateTime, minutes: Int): Boolean =
    Math.abs(Minutes.minutesBetween(DateTime.now(), time).minutes) <= minutes
