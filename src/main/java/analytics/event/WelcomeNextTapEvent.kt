/*
 * Welcome next-tap event that sends the given email string under the key "email".
 */
package analytics.event

data class WelcomeNextTapEvent(
    val email: String,
) : AnalyticsEvent(eventName = "welcome_tap next") {
    override val properties: Map<String, String>
        get() = mapOf("email" to email)
}
