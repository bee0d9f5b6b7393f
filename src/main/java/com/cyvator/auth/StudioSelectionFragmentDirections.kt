/*
 * Maps each studio selection action onto a shared destination builder: registration and studio
 * selection go to AuthScreens, studio details to BookingDestinations, and home to
 * NavDirectionsFactory. Parameters are renamed on the way, so callers keep this screen's names
 * while the builders use their own. Every factory only forwards values and builds nothing itself.
 */
package com.cyvator.auth

import androidx.navigation.NavDirections
import app.attrs.NavDirections.NavDirectionsFactory
import com.cyvator.booking.BookingDestinations
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.logic.referral.MobileReferralDTO

/**
 * The studio selection screen's actions. isFormEnabled is not passed on: the registration and
 * studio screens read it from the registration form.
 */
class StudioSelectionFragmentDirections private constructor() {

    companion object {
        /**
         * email becomes userEmail and restoredFormData becomes registrationForm; the chosen studio
         * is always non-null here.
         */
        fun toRegister(
            email: String?,
            studio: StudioDto,
            userPhone: String?,
            isFormEnabled: Boolean,
            navParams: NavigationParams?,
            restoredFormData: RegistrationFormDto?,
            mobileReferrals: Array<MobileReferralDTO>?,
            referralModeEnabled: Boolean
        ): NavDirections = AuthScreens.registerScreen(
            userEmail = email,
            studio = studio,
            userPhone = userPhone,
            navParams = navParams,
            registrationForm = restoredFormData,
            mobileReferrals = mobileReferrals,
            referralModeEnabled = referralModeEnabled
        )

        /**
         * activeMode is passed on as isLoginFlow, the other values keep their names, and
         * referralId may be null.
         */
        fun navigateToStudioDetail(
            studioId: String,
            activeMode: Boolean,
            userEmail: String?,
            userPhone: String?,
            isRegistered: Boolean,
            mobileReferrals: Array<MobileReferralDTO>?,
            isFormEnabled: Boolean,
            referralModeEnabled: Boolean,
            referralId: String?
        ): NavDirections = BookingDestinations.displayStudioDetails(
            studioId = studioId,
            isLoginFlow = activeMode,
            userEmail = userEmail,
            userPhone = userPhone,
            isRegistered = isRegistered,
            mobileReferrals = mobileReferrals,
            referralModeEnabled = referralModeEnabled,
            referralId = referralId
        )

        /**
         * Home comes from the app-wide NavDirectionsFactory rather than from an auth screen
         * builder.
         */
        fun toWelcomeHome(): NavDirections = NavDirectionsFactory.displayHome()

        /**
         * From sign-in to studio selection; a user with an email is already registered, which the
         * selection screen learns from the email itself.
         */
        fun toStudioSelection(navParams: NavigationParams?, userEmail: String?, isRegistered: Boolean): NavDirections =
            AuthScreens.displayStudioSelection(navParams = navParams, userEmail = userEmail)
    }
}
