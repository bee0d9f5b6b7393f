package app.xpass.models

import app.datepicker.DaySelection
import ui.extensions.formatLongDay
import ui.extensions.formatShortDay
import java.util.Date

/**
 * Labels are derived on each read, so they always follow date.
 */
class DayEntry(
    val date: Date
) {

    val selection = DaySelection()

    val shortLabel get() = date.formatShortDay()
    val longLabel get() = date.formatLongDay()
}
