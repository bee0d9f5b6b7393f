/*
 * Exposes the twelve-hour formatter as a static Java field under a constant-style name.
 */
package format.time

import org.joda.time.format.DateTimeFormatter

/**
 * The shared clock formatters under the constant names the entity classes use.
 */
object DateFormatters {
    @JvmField
    val TWELVE_HOUR_FORMAT: DateTimeFormatter = TimeFormats.twelveHourFormat
}
