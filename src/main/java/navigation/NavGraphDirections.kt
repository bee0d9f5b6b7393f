/*
 * Lets screens build the main graph's global actions through static-style calls on
 * NavGraphDirections. The class cannot be instantiated, and its companion object is named Factory.
 * Every method ends in one NavDirectionsFactory call, either directly or through another method
 * here, so several names lead to the same destination with the same arguments.
 */
package navigation

import androidx.navigation.NavDirections
import app.attrs.NavDirections.NavDirectionsFactory
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.purchase.entities.PackagesScreenParams

/**
 * The main graph's global actions under the names the screens call them by. Each one builds the
 * same directions as app.attrs.NavDirections, so the argument keys stay defined in one place.
 */
class NavGraphDirections private constructor() {

    companion object Factory {

        fun booking(bookingRequestParams: BookingRequestParams, referringScreen: String): NavDirections =
            NavDirectionsFactory.displayBookingConfirmation(bookingRequestParams, referringScreen)

        /**
         * bookingRequest, toBookingConfirmation and actionToBookingConfirmation only rename
         * booking, passing the params and the referring screen name on unchanged.
         */
        fun bookingRequest(bookingRequestParams: BookingRequestParams, referringScreen: String): NavDirections =
            booking(bookingRequestParams, referringScreen)

        fun toBookingConfirmation(params: BookingRequestParams, referringScreen: String): NavDirections =
            booking(params, referringScreen)

        fun actionToBookingConfirmation(dto: BookingRequestParams, screenName: String): NavDirections =
            booking(dto, screenName)

        fun webView(webViewUrl: String): NavDirections = NavDirectionsFactory.displayWebView(webViewUrl)

        fun showWebView(webViewUrl: String): NavDirections = webView(webViewUrl)

        fun defaultScreen(): NavDirections = NavDirectionsFactory.displayHome()

        /**
         * mainScreen goes through defaultScreen to the home destination.
         */
        fun mainScreen(): NavDirections = defaultScreen()

        /**
         * The login screen is reached through the logout action, not through a destination of its
         * own.
         */
        fun toLoginScreen(): NavDirections = NavDirectionsFactory.logout()

        /**
         * The sign-in flow starts at the email check, carrying where to go once signed in.
         */
        fun findNewStudio(params: NavigationParams? = null): NavDirections = NavDirectionsFactory.findNewStudio(params)

        /**
         * toAuth, authScreen, auth and actionToSignUp all forward their params unchanged to
         * findNewStudio.
         */
        fun toAuth(params: NavigationParams): NavDirections = findNewStudio(params)

        fun authScreen(params: NavigationParams): NavDirections = findNewStudio(params)

        fun auth(params: NavigationParams): NavDirections = findNewStudio(params)

        fun actionToSignUp(dto: NavigationParams): NavDirections = findNewStudio(dto)

        /**
         * signUp passes no params, so the default null reaches the factory.
         */
        fun signUp(): NavDirections = findNewStudio()

        /**
         * When callers leave out the arguments, the defaults null and 0 are passed on as they are.
         */
        fun displayPackages(packagesParams: PackagesScreenParams? = null, onAfterBookingAction: Int = 0): NavDirections =
            NavDirectionsFactory.displayPackages(packagesParams, onAfterBookingAction)

        /**
         * studioScreen opens the account switch destination for the given studio name.
         */
        fun studioScreen(studioName: String): NavDirections = NavDirectionsFactory.displayAccountSwitch(studioName)

        /**
         * A message sheet; the last argument is the length the message collapses to (0: never).
         */
        fun messageScreen(title: String, message: String, trimLength: Int): NavDirections =
            NavDirectionsFactory.displayNewFeatureDialog(title, message, trimLength)

        /**
         * The same message sheet, never collapsed; the sheet shows no image, so imageResId is not
         * passed on.
         */
        fun showMessage(title: String, message: String, imageResId: Int = 0): NavDirections =
            messageScreen(title, message, 0)
    }
}
