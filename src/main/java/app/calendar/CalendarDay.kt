/*
 * Pairs a LocalDate with a CalendarDayPosition as an immutable, serializable value; equality,
 * hashing and text all use both fields together.
 */
package app.calendar

import java.io.Serializable
import java.time.LocalDate

class CalendarDay(
    val date: LocalDate,
    val position: CalendarDayPosition
) : Serializable {

    /**
     * Two days with the same date but different positions, such as InDate and MonthDate, are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDay) return false
        if (this.date != other.date) return false
        if (this.position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDay(date=$date, position=$position)"
    }


}
