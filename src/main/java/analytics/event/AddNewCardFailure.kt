/*
 * Failure counterpart of adding a credit card: it records the location, an optional package and
 * the referring screen under three keys, then converts the map before it is sent.
 */
package analytics.event

import app.model2.LocationParams
import app.model2.PackageParams
import analytics.util.toAnalyticsProperty

/**
 * packageDetails may be null; the map passes through toAnalyticsProperty before sending.
 */
data class AddNewCardFailureEvent(
    val location: LocationParams,
    val packageDetails: PackageParams?,
    val referringScreen: String,
) : AnalyticsEvent(eventName = "add new credit card_failure") {
    /**
     * Keys are sent exactly as written, including the space in "referring screen", so renaming a
     * key changes the reported property name.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
                "Location" to location,
                "Package" to packageDetails,
                "referring screen" to referringScreen,
            ).toAnalyticsProperty()
}
