/*
 * Wraps NavDirectionsFactory so the booking options sheet names its two actions in one place; both
 * factories only forward their arguments.
 */
package com.cyvator.booking

import androidx.navigation.NavDirections
import app.attrs.NavDirections.NavDirectionsFactory
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.wrappers.BookingRequestParams

/**
 * The booking options sheet's actions: cancel (through the booking confirmation) or change spot.
 */
class BookingOptionsDirections private constructor() {

    companion object {
        fun displayBookingConfirmation(params: BookingRequestParams, referringScreen: String): NavDirections =
            NavDirectionsFactory.displayBookingConfirmation(params, referringScreen)

        /**
         * Both values may be null, and classId defaults to null when only the spot selection data
         * is known.
         */
        fun displaySpotSelection(booking: SpotSelectionDto?, classId: String? = null): NavDirections =
            NavDirectionsFactory.displaySpotSelection(spotSelectionData = booking, classId = classId)
    }
}
