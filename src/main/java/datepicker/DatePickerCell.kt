package datepicker

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * A data model for each cell of the date picker.
 */
data class DatePickerCell(val cellDate: LocalDate) {

	/**
	 * Built once per cell and reused by every weekday lookup; the pattern "E" prints the locale's
	 * short weekday name.
	 */
	private val weekdayFormatter: DateTimeFormatter = DateTimeFormat.forPattern("E")

	/**
	 * Gets the day part of a date as a string.
	 */
	fun formatDate(): String {
		return DateTimeFormat.forPattern("d").print(cellDate)
	}

	/**
	 * Gets the first character of the short weekday name.
	 */
	fun getWeekdayInitial(): String {
		// Keeps only the first character, so two weekdays whose short names share an initial print
		// the same letter.
		val weekDayName = weekdayFormatter.print(cellDate)[0].toString()
		return weekDayName
	}
}
