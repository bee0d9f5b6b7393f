package app.booking.events

import com.cyvator.core.booking.entities.SpotSelectionDto

/**
 * Every field has a default, so SeatSelectionViewState() is a valid non-loading, error-free start with no seat
 * selected.
 */
data class SeatSelectionViewState(
    val isLoading: Boolean = false,
    val isLoadingBanner: Boolean = false,
    val data: SpotSelectionDto? = null,
    val selectedSeatId: String? = null,
    val selectedSeatLabel: String? = null,
    val studioName: String = "",
    val isError: Boolean = false
)
