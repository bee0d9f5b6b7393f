/*
 * Closed set of one-off screen commands: object cases carry nothing, while data-class cases carry
 * what the handler needs.
 */
package app.classscreen

import com.cyvator.api.entities.Room
import com.cyvator.core.classes.entities.ClassDetailDto

sealed class ScreenEffect {
    object CloseScreen : ScreenEffect()

    object ShowLoading : ScreenEffect()
    object HideLoading : ScreenEffect()

    data class Retry(val scheduleId: String) : ScreenEffect()

    /**
     * Both data and scheduleId are nullable, so handlers must cope with either one missing.
     */
    data class ShowClassDetails(val data: ClassDetailDto?, val scheduleId: String?, val shouldOpenSpotSelection: Boolean) : ScreenEffect()

    data class ShowClassLayout(
        val bookingId: String,
        val seatId: String,
        val room: Room
    ) : ScreenEffect()

    object ShowError : ScreenEffect()
    object FinishScreen : ScreenEffect()
}
