/*
 * Wraps a Joda LocalDate in a ParcelableLocalDate through its constructor.
 */
package app.util3

import com.cyvator.core.entities.ParcelableLocalDate
import org.joda.time.LocalDate

fun LocalDate.toParcelableLocalDate(): ParcelableLocalDate = ParcelableLocalDate(this)
