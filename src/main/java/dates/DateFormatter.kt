/*
 * Joda parses the ISO string into a DateTime and prints it with the pattern; every call parses
 * again.
 */
package dates

import org.joda.time.DateTime

/**
 * Formats an ISO-8601 date or date-time string from the backend with a display pattern; a string
 * that is not ISO-8601 throws.
 */
object DateFormatter {
    fun format(value: String, pattern: String): String = DateTime.parse(value).toString(pattern)
}
