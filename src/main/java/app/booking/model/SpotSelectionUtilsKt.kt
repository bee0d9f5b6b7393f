package app.booking.model

import com.cyvator.core.booking.entities.SpotSelectionDto

/**
 * Returns the spot name from the room.
 *
 * @param default The value used by the room lookup and returned when no name is found
 * @return The spot name or [default] if not found
 */
fun SpotSelectionDto.spotNameOrDefault(default: String): String = room.getSeatLabel(default) ?: default
