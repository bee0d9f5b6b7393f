/*
 * Joda-Time helpers that format class time ranges, periods and dates with ordinals, and find the
 * start of a weekday. formatTimeRange relies on formatTimePair to drop a repeated AM/PM marker.
 */
package com.cyvator.core

import app.util2.defaultJodaZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import org.joda.time.DateTimeUtils

fun formatTimeRange(studioTimeZone: DateTimeZone, startsAt: DateTime, endsAt: DateTime): String {
  // Zones are compared by id; when they differ, both times are shown in the studio zone with its
  // short name appended.
  return if (defaultJodaZone().id != studioTimeZone.id) {
    val timeZoneNickName = studioTimeZone.getShortName(DateTimeUtils.currentTimeMillis())
    val startDateTime = startsAt.withZone(studioTimeZone)
    val endDateTime = endsAt.withZone(studioTimeZone)
    formatTimePair(startDateTime, endDateTime).let { "${it.first} - ${it.second} $timeZoneNickName" }
  } else {
    formatTimePair(startsAt, endsAt).let { "${it.first} - ${it.second}" }
  }
}

private fun formatTimePair(startTime: DateTime, endTime: DateTime): Pair<String, String> {
  // The marker is printed once when both times share it: 9:00 AM and 10:00 AM give "9:00" and
  // "10:00 AM".
  val firstHalfPattern = if (startTime.toString("a") == endTime.toString("a")) {
    "h:mm"
  } else {
    "h:mm a"
  }
  val startTimeFormatter = startTime.toString(firstHalfPattern)
  val endTimeFormatter = endTime.toString("h:mm a")
  return startTimeFormatter to endTimeFormatter
}

fun Period.formatPeriod(separator: String = ":"): String {
  // Prints hours, minutes and seconds with at least two digits each, so 1h 5m 3s prints as
  // "01:05:03".
  return PeriodFormatterBuilder().minimumPrintedDigits(2).appendHours().appendSeparator(separator).printZeroAlways().minimumPrintedDigits(2).appendMinutes().appendSeparator(separator).printZeroAlways().minimumPrintedDigits(2).appendSeconds().toFormatter().print(this)
}

fun LocalDate.formatDateWithOrdinal(): String {
  return "${this.toString("MMMM")} ${ordinalSuffix(this.dayOfMonth)}"
}

/**
 * The day argument uses Joda's numbering, Monday = 1 through Sunday = 7.
 */
fun getNextDayStart(day: Int, isClassDay: Boolean): DateTime {
  val dateTime = DateTime.now()
  return if (dateTime.dayOfWeek().get() == day && isClassDay) {
    dateTime.withTimeAtStartOfDay()
  } else {
    val daysToNextDay = day - dateTime.dayOfWeek().get()
    if (daysToNextDay > 0) {
      dateTime.plusDays(daysToNextDay).withTimeAtStartOfDay()
    } else {
      // If the target weekday has already passed this week, it wraps forward: Wednesday (3) to
      // Monday (1) adds 7 - 2 = 5 days. A matching day that is not a class day adds 7.
      dateTime.plusDays(7 - (dateTime.dayOfWeek().get() - day)).withTimeAtStartOfDay()
    }
  }
}

fun ordinalSuffix(dayOfMonth: Int): String {
  // Days below 20 keep their whole value, so 11–13 get "th"; later days use the last digit: 21
  // gives "21st", 30 gives "30th".
  val date: Int = if (dayOfMonth < 20) dayOfMonth else dayOfMonth % 10

  val appendedOrdinal: String = when (date) {
    1 -> "st"
    2 -> "nd"
    3 -> "rd"
    else -> "th"
  }
  return "$dayOfMonth$appendedOrdinal"
}
