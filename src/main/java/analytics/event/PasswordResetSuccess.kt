/*
 * Password reset success event; its only property is the LocationParams object stored under the
 * "Location" key.
 */
package analytics.event

import app.model2.LocationParams

data class PasswordResetSuccessEvent(val location: LocationParams)
    : AnalyticsEvent("forgot pw_success") {
    override val properties get() = mapOf("Location" to location)
}
