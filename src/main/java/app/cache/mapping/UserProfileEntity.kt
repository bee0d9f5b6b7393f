/*
 * Cached form of a user profile, holding contact details, body metrics, preferences, waiver state
 * and barcode data. lastUpdate defaults to the time the object is built.
 */
package app.cache.mapping

import com.cyvator.api.entities.Gender
import org.joda.time.LocalDate

/**
 * email, firstName, lastName, hideMetrics and isBookedOffWaitlistNotificationEnabled cannot be
 * null. When a profile is saved, the mapper turns null flags into false.
 */
data class UserProfileEntity(
    val email: String,
    val firstName: String,
    val lastName: String,
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val phoneMain: String?,
    val phoneHome: String?,
    val phoneWork: String?,
    val countryCode: String?,
    val timezone: String?,
    val weight: Int?,
    val height: Int?,
    val birthDate: LocalDate?,
    val gender: Gender?,
    val emergencyName: String?,
    val emergencyPhone: String?,
    val needShoes: Boolean?,
    val shoeSize: String?,
    val screenName: String?,
    val hideMetrics: Boolean,
    val isBookedOffWaitlistNotificationEnabled: Boolean,
    val lastUpdate: Long = System.currentTimeMillis(),
    val healthCheckWaiverAcceptDate: String?,
    val healthCheckWaiverError: Boolean?,
    val barcode: String?,
    val barcodeUrl: String?
)
