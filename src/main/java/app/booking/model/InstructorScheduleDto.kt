package app.booking.model

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Represents the schedule information for an instructor, including the selected date
 * and the period of the schedule.
 *
 * @property selectedDate The date for which the schedule is selected.
 * @property label The label shown for the schedule.
 * @property period A pair of `LocalDate` objects representing the start and end dates of the schedule period.
 */
data class InstructorScheduleDto(
    val selectedDate: LocalDate,
    val label: String,
    val period: Pair<LocalDate, LocalDate>,
) {
    /**
     * Pattern "E MMM dd" gives abbreviated day and month, e.g. "Tue Mar 05", in the default
     * locale.
     */
    val formattedDate: String get() = selectedDate.toString(DateTimeFormat.forPattern("E MMM dd"))
}
