/*
 * Tags each CalendarDay with one of three positions, and takes part in its equality.
 */
package app.calendar

enum class CalendarDayPosition {
    InDate, MonthDate, OutDate
}
