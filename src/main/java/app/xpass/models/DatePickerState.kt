/*
 * Mutable state for a day picker: mode, date, days and selection.
 */
package app.xpass.models

import app.model.ViewMode
import ui.extensions.formatDate
import java.util.Date

class DatePickerState(
    var state: ViewMode = ViewMode.DISPLAY
) {
    var date: Date = Date()
    var days: List<DayEntry> = emptyList()
    var selectedDays: List<DayEntry> = emptyList()
    /**
     * These initializers run once, while days is still empty, so lastSelectedDate starts null and
     * selectedIndex starts -1; assigning days later updates neither.
     */
    var lastSelectedDate: Date? = days.firstOrNull()?.date
    var selectedIndex: Int? = days.indexOfFirst { it.date.formatDate() == lastSelectedDate?.formatDate() }
}
