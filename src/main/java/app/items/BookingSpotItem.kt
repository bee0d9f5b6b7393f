/*
 * Shows a booking's seat id in a list row and hands the booking id, seat id and room to
 * displayRoomAction when the row's action button is tapped.
 */
package app.items

import adapter.AdapterItem
import android.view.View
import androidx.annotation.LayoutRes
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Room

class BookingSpotItem(
    private val bookingId: String,
    private val seatId: String,
    private val room: Room,
    private val displayRoomAction: (String, String, Room) -> Unit,
) : AdapterItem<BookingSpotViewHolder>() {
    /**
     * Any other BookingSpotItem counts as the same item; content compares only seatId and room, so
     * a change of bookingId alone is not seen as a change.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean = newItem is BookingSpotItem

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is BookingSpotItem &&
                newItem.seatId == seatId &&
                newItem.room == room

    override fun createViewHolder(view: View): BookingSpotViewHolder = BookingSpotViewHolder(view)

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_booking_spot

    override fun bindViewHolder(viewHolder: BookingSpotViewHolder) {
        viewHolder.itemBinding.apply {
            message = seatId
            actionButton.setOnClickListener { displayRoomAction(bookingId, seatId, room) }
        }
    }
}
