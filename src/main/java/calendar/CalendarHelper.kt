/*
 * Gives callers an object entry point that hands the fragment and details straight to the
 * addToCalendar extension.
 */
package calendar

import androidx.fragment.app.Fragment
import app.booking.ui.addToCalendar
import com.cyvator.core.booking.wrappers.CalendarEventDetails

/** Opens the device calendar with a booked class filled in. */
object CalendarHelper {
    fun addEvent(fragment: Fragment, details: CalendarEventDetails) = fragment.addToCalendar(details)
}
