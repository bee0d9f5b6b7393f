/*
 * Defines the seat-selection inputs. SeatInitEvent allows both the spot data and the class id to
 * be null, and a seat is picked by its id string.
 */
package app.booking.events

import com.cyvator.core.booking.entities.SpotSelectionDto

sealed class SeatSelectionEvent {
    data class SeatInitEvent(
        val data: SpotSelectionDto?,
        val classId :String?
    ) : SeatSelectionEvent()
    data class SeatSelectedEvent(val selectedSeatId: String) : SeatSelectionEvent()
    object ClearSeatEvent : SeatSelectionEvent()
    object ConfirmSeatEvent : SeatSelectionEvent()
}
