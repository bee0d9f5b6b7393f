/*
 * Date and String helpers that parse and format with SimpleDateFormat, defaulting to an ISO-style
 * UTC pattern in Locale.US. They also set clock fields through Calendar and measure time between a
 * date and now. Each call builds a new formatter or Calendar, so nothing is shared between calls.
 */
package ui.extensions

import app.util2.DefaultTimeZones
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun String.parseDate(
    format: String? = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getTimeZone("UTC")
): Date? {
    // A string that does not match the pattern throws ParseException from parse, and nothing here
    // catches it.
    return SimpleDateFormat(format, locale).apply {
        this.timeZone = zone
    }.parse(this)
}

fun Date.withTime(
    hour: Int,
    minute: Int,
    second: Int,
): Date {
    // Calendar.getInstance uses the device's default zone, so the hour is set in local time, and
    // milliseconds are left as they were.
    val calendar = Calendar.getInstance().apply {
        time = this@withTime
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
    }
    return calendar.time
}

fun Date.withHourOnly(hour: Int): Date {
    val calendar = Calendar.getInstance().apply {
        time = this@withHourOnly
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.time
}

fun Date.daysUntil(): Int {
    val now = Date()
    val diffMillis = time - now.time

    // toDays truncates toward zero, so 36 hours ahead gives 1, and past dates give zero or a
    // negative count.
    return TimeUnit.MILLISECONDS.toDays(diffMillis).toInt()
}

fun Date.minutesSince(): Long {
    val now = Calendar.getInstance().time.time
    // The result is positive for past dates and negative for future ones.
    return TimeUnit.MILLISECONDS.toMinutes(now - time)
}

fun Date.formatDate(
    format: String = "yyyy-MM-dd'T'HH:mm:ss.SSSX",
    locale: Locale = Locale.US,
    zone: TimeZone = TimeZone.getTimeZone("UTC")
): String {
    return SimpleDateFormat(format, locale).apply {
        this.timeZone = zone
    }.format(this)
}

fun Date.formatDayOfMonth(locale: Locale = Locale.US, zone: TimeZone = DefaultTimeZones.defaultTimeZone()) = formatDate(format = "d", locale = locale, zone = zone)

fun Date.formatMonthName(locale: Locale = Locale.US, zone: TimeZone = DefaultTimeZones.defaultTimeZone()) = formatDate(format = "MMMM", locale = locale, zone = zone)


fun String.to12HourTime(): String {
    // No locale is passed, so the AM/PM marker follows the default locale. For example, "14:05"
    // becomes "02:05 PM", and unparsable input gives an empty string.
    val input = SimpleDateFormat("HH:mm")
    val output = SimpleDateFormat("hh:mm a")
    try {
        val oneParsed = input.parse(this)
        if (oneParsed != null) {
            return output.format(oneParsed)
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return ""
}

// First letter of the abbreviated weekday name
fun Date.formatWeekday(locale: Locale = Locale.US, zone: TimeZone = DefaultTimeZones.defaultTimeZone()) = formatDate(format = "E", locale = locale, zone = zone).first().toString()

fun Date.formatYearMonthDay(locale: Locale = Locale.US, zone: TimeZone = DefaultTimeZones.defaultTimeZone()) = formatDate(format = "yyyMMdd", locale = locale, zone = zone)
