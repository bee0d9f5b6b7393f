/*
 * Events a screen emits: check a booking along with its referring screen, go back, or toggle
 * whether metrics are hidden.
 */
package app.booking.events

import com.cyvator.core.booking.wrappers.BookingRequestParams

sealed class ScreenEvent{
    data class CheckBooking(val bookingRequestParams : BookingRequestParams, val referringScreen : String) : ScreenEvent()
    object Back : ScreenEvent()
    data class ToggleMetrics(val hideMetrics: Boolean) : ScreenEvent()
}
