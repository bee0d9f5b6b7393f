package dates

import org.joda.time.DateTime

/**
 * The time-of-day slot of a class start, 1 to 5: before 9:00, before 12:00, before 15:00, before
 * 18:00, and later.
 */
fun DateTime.toTimeSlot(): Int = when (hourOfDay) {
    in 0..8 -> 1
    in 9..11 -> 2
    in 12..14 -> 3
    in 15..17 -> 4
    else -> 5
}
