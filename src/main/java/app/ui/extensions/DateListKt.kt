/*
 * Small generic helpers plus a date lookup: today reads the date in the system zone and falls back
 * to UTC when the zone rules fail, and todayJoda rebuilds that date in Joda-Time from its year,
 * month and day.
 */
package app.ui.extensions

import logging.logD
import java.time.Clock
import java.time.LocalDate
import java.time.zone.ZoneRulesException
import java.util.TimeZone

fun <T> T.appendTo(list: MutableList<T>) {
	list.add(this)
}

/**
 * With equalElements, order is ignored: sizes must match and every element of other must be
 * present, so [a, a, b] matches [a, b, b]; otherwise this is plain list equality.
 */
fun <T> List<T>?.equalTo(other: List<T>?, equalElements: Boolean = true) =
    if (this == null || other == null || size != other.size) this == other
    else if (equalElements) containsAll(other)
    else this == other

fun today(logTag: String) =
		try {
			LocalDate.now()
		} catch (oops: ZoneRulesException) {
			logD(logTag, "Error using system default timezone. LocalDate.now(${TimeZone.getDefault().id}) - Defaulting to UTC...\n" +
					"  Error=${oops.message}")
			LocalDate.now(Clock.systemUTC())
		}

fun todayJoda(logTag: String): org.joda.time.LocalDate = today(logTag)
		.let { org.joda.time.LocalDate(it.year, it.monthValue, it.dayOfMonth) }

fun <T> T.withValue(block: (T.() -> Unit)) = block(this)

/** Same size and the same elements in the same order; two nulls are equal. */
fun <T> List<T>?.listsEqual(other: List<T>?) = equalTo(other, equalElements = false)
