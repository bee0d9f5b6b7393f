/*
 * Defines a closed set of user attributes: each subclass wraps exactly one value and fixes its
 * label through the base constructor. Callers can therefore read label on any UserProperty, and a
 * when expression over the sealed subclasses needs no else branch. Date-valued properties hold
 * Joda LocalDate, which carries no time of day or zone.
 */
package analytics.event

import com.cyvator.api.entities.Gender
import org.joda.time.LocalDate

sealed class UserProperty(val label: String) {
    data class ClubReadyIdProperty(val clubreadyId: String) : UserProperty("ClubReady ID")

    data class AppBrandProperty(val brand: String) : UserProperty("brand")

    data class DobProperty(val dob: LocalDate) : UserProperty("DOB")

    data class EmailProperty(val email: String) : UserProperty("email")

    data class AppInstallDateProperty(val installDate: LocalDate) : UserProperty("app install date")

    /**
     * Gender may be null here; toLabel in GenderLabels accepts Gender? and renders null as "not
     * specified".
     */
    data class GenderProperty(val gender: Gender?) : UserProperty("gender")

    data class HasActivePurchasesProperty(val hasActivePurchases: Boolean) : UserProperty("has active package")

    data class HomeStudioProperty(val studioId: String) : UserProperty("location")

    data class DateLastUsedAppProperty(val lastUsed: LocalDate) : UserProperty("date last used app")

    data class LeaderboardOptInProperty(val showInLeaderboard: Boolean) : UserProperty("leaderboard opt-in")

    data class ZipCodeProperty(val zipCode: String) : UserProperty("zipcode")

    data class PushNotificationsStateProperty(val enabled: Boolean) : UserProperty("push notifications enabled")

    data class LocationPermissionStateProperty(val enabled: Boolean) : UserProperty("location permissions enabled")
}
