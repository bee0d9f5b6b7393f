/*
 * Studio selection tap event; "CTA" is "sign in" when isSignIn is true and "register" otherwise.
 */
package analytics.event

import app.model2.LocationParams

data class StudioSelectedEvent(
    val location: LocationParams,
    val isSignIn: Boolean,
) : AnalyticsEvent(eventName = "select studio_tap studio") {
    override val properties: Map<String, Any>?
        get() = mapOf(
            "Location" to location,
            "CTA" to if (isSignIn) "sign in" else "register",
        )
}
