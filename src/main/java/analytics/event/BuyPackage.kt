/*
 * Home-screen buy-package tap that sends the current credit count as a property.
 */
package analytics.event

data class BuyPackage(
    private val creditsAvailable: Int
) : AnalyticsEvent("home_tap buy package") {
    override val properties get() =  mapOf(
            "creditsAvailable" to creditsAvailable)
}
