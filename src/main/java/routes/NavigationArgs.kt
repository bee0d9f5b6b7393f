/*
 * Two shortcuts that forward unchanged to NavGraphDirections: sign-in through auth, which leads to
 * findNewStudio, and booking confirmation through bookingRequest.
 */
package routes

import androidx.navigation.NavDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.wrappers.BookingRequestParams
import navigation.NavGraphDirections

/** The main graph's sign-in and booking confirmation actions. */
object NavigationArgs {
    fun navigationParams(params: NavigationParams): NavDirections = NavGraphDirections.auth(params)

    fun bookingConfirmation(params: BookingRequestParams, referringScreen: String): NavDirections =
        NavGraphDirections.bookingRequest(params, referringScreen)
}
