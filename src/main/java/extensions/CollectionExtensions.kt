/*
 * Small helpers that return new collections by mapping or filtering instead of editing in place, a
 * map filter that drops null values, and checks of an instant against the current clock.
 */
package extensions

import java.util.Date
import java.util.concurrent.TimeUnit
import org.joda.time.DateTimeUtils
import org.joda.time.ReadableInstant

/** The list with every element [predicate] matches replaced by [newValue]. */
fun <T> List<T>.replaceWhere(newValue: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) newValue else it }

/**
 * Same as replaceWhere: every match is replaced, so [a, b, a] with a matched and c given becomes
 * [c, b, c].
 */
fun <T> List<T>.replaceMatching(newValue: T, predicate: (T) -> Boolean): List<T> = replaceWhere(newValue, predicate)

/** The list with every element [predicate] matches replaced by [transform] of it. */
fun <T> List<T>.updateMatching(predicate: (T) -> Boolean, transform: (T) -> T): List<T> =
    map { if (predicate(it)) transform(it) else it }

/** The list without [item] and without the elements [predicate] matches. */
fun <T> List<T>.removeItem(item: T, predicate: (T) -> Boolean): List<T> =
    filterNot { it == item || predicate(it) }

/** The entries whose value is not null. */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/** Whether this instant is at or after [start] and before [end]. */
fun ReadableInstant.isBetween(start: ReadableInstant, end: ReadableInstant): Boolean =
    !isBefore(start) && isBefore(end)

/** Whether this instant lies within the last [hours] hours. */
fun ReadableInstant.isWithinHours(hours: Int): Boolean =
    DateTimeUtils.currentTimeMillis() - millis <= TimeUnit.HOURS.toMillis(hours.toLong())

/**
 * Same rule for java.util.Date, but it reads System.currentTimeMillis, so a clock fixed through
 * DateTimeUtils does not apply here. A time in the future gives a negative difference and so
 * counts as within.
 */
fun Date.isWithinHours(hours: Int): Boolean =
    System.currentTimeMillis() - time <= TimeUnit.HOURS.toMillis(hours.toLong())
