/*
 * Wraps one Date with a selection flag and two labels, formatted on each read with patterns "EEE"
 * and "EEEE, MMMM d" in the device's default time zone.
 */
package app.xpass.models

import app.model.FlagHolder
import ui.extensions.formatDate
import java.util.Date
import java.util.TimeZone

class DayEntry(
    val date: Date
) {

    val selection = FlagHolder()

    val shortLabel get() = date.formatDate("EEE", zone = TimeZone.getDefault())
    val longLabel get() = date.formatDate("EEEE, MMMM d", zone = TimeZone.getDefault())
}
