/*
 * Delegates both mappings unchanged to BookingEditMapper. Both behave the same as there, including
 * the throw for a group class row with no booking id.
 */
package classitems

import app.booking.model.SessionClassDto
import bookingmappers.BookingEditMapper
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto
import datepicker.ClassData

/** What the booking options sheet acts on, for a booked class row or a booked 1:1 session. */
object BookingEditOptionsMapper {
    fun fromClassData(item: ClassData): BookingEditOptionsDto = BookingEditMapper.fromClassItem(item)

    fun fromSessionClass(session: SessionClassDto): BookingEditOptionsDto = BookingEditMapper.fromSession(session)
}
