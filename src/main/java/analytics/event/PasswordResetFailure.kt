/*
 * Password reset failure event; its only property is the LocationParams object stored under the
 * "Location" key.
 */
package analytics.event

import app.model2.LocationParams

data class PasswordResetFailureEvent(val location: LocationParams)
    : AnalyticsEvent("forgot pw_failure") {
    override val properties get() = mapOf("Location" to location)
}
