package analytics.event

import com.cyvator.api.entities.Gender
import org.joda.time.LocalDate

/**
 * Each subtype fixes its own label, so the label set is closed to this file. A new user property
 * needs a new subtype here.
 */
sealed class UserProperty(val label: String) {
    data class UserClubreadyId(val clubreadyId: String) : UserProperty("ClubReady ID")

    data class AppBrand(val brand: String) : UserProperty("brand")

    data class UserDob(val dob: LocalDate) : UserProperty("DOB")

    data class UserEmail(val email: String) : UserProperty("email")

    data class AppInstallDate(val installDate: LocalDate) : UserProperty("app install date")

    /**
     * A null gender is allowed here. toLabel maps null to "not specified".
     */
    data class UserGender(val gender: Gender?) : UserProperty("gender")

    data class UserHasActivePurchases(val hasActivePurchases: Boolean) : UserProperty("has active package")

    /**
     * The label "location" holds a studio id, not a place.
     */
    data class UserHomeStudio(val studioId: String) : UserProperty("location")

    data class DateLastUsedApp(val lastUsed: LocalDate) : UserProperty("date last used app")

    data class UserLeaderboardOptIn(val showInLeaderboard: Boolean) : UserProperty("leaderboard opt-in")

    data class UserZipCode(val zipCode: String) : UserProperty("zipcode")

    data class PushNotificationsState(val enabled: Boolean) : UserProperty("push notifications enabled")

    data class LocationPermissionState(val enabled: Boolean) : UserProperty("location permissions enabled")
}
