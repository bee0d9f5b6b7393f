package analytics.event

import app.model2.LocationParams
import app.model2.PackageParams
import util.AnalyticsMaps

/**
 * packageDetails may be null; the map passes through AnalyticsMaps.normalize before sending.
 */
data class AddNewCardFailure(
    val location: LocationParams,
    val packageDetails: PackageParams?,
    val referringScreen: String,
) : AnalyticsEvent(name = "add new credit card_failure") {
    /**
     * Unlike AddNewCard, this event also reports referring screen, and Package may be null.
     */
    override val properties: Map<String, Any?>
        get() = AnalyticsMaps.normalize(
            mapOf(
                "Location" to location,
                "Package" to packageDetails,
                "referring screen" to referringScreen,
            ),
        )
}
