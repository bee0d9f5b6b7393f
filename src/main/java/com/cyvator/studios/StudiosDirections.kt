package com.cyvator.studios

import androidx.navigation.NavDirections
import app.attrs.NavDirections.NavDirectionsFactory
import com.cyvator.booking.BookingDestinations

/**
 * The studio map's actions.
 */
class StudiosDirections private constructor() {

    companion object {
        fun studioDetail(studioId: String): NavDirections = BookingDestinations.displayStudioDetails(studioId)

        fun classSchedule(): NavDirections = NavDirectionsFactory.displayClasses(null)

        fun link(url: String): NavDirections = NavDirectionsFactory.displayWebView(url)
    }
}
