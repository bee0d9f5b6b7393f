/*
 * Tags each WeekDay with one of three positions, and takes part in its equality.
 */
package app.calendar

enum class WeekDayPosition {
    InDate, RangeDate, OutDate
}
