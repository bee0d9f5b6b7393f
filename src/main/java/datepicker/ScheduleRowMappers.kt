/*
 * Thin entry points that take a ClassData row to the favourite check and to the booking mappers,
 * so row code calls one object per action.
 */
package datepicker

import bookingmappers.BookingEditMapper
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import wrappers.BookingRequestMapper

/** Whether a row is one of the member's favourite class categories. */
object ClassDataFlags {
    /**
     * A null id, which a schedule row may have, is never in a list of strings, so such a row is
     * never a favourite.
     */
    fun resolveFavorite(classData: ClassData, favoriteIds: List<String>): Boolean = classData.id in favoriteIds
}

/** The booking confirmation request for a row's Book button. */
object BookingRequests {
    fun fromClassData(classData: ClassData): BookingRequestParams = BookingRequestMapper.toBookingRequest(classData)
}

/** What the booking options sheet acts on for a booked row. */
object EditOptions {
    fun toDto(classData: ClassData): BookingEditOptionsDto = BookingEditMapper.fromClassItem(classData)
}
