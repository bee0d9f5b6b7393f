/*
 * Holds a date and a WeekDayPosition; the date is readable outside but set only inside the class,
 * and the position is fully private.
 */
package app.calendar

import java.io.Serializable
import java.time.LocalDate

class WeekDay : Serializable {
    lateinit var date: LocalDate
        private set
    private lateinit var position: WeekDayPosition


    /**
     * Equality and the hash below both combine date and position, so instances that are equal here
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekDay) return false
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
        return "WeekDay(date=$date, position=$position)"
    }


}
