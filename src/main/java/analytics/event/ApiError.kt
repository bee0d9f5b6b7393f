/*
 * Error event sending the referring screen and numeric error code as properties.
 */
package analytics.event

data class ApiError(
    private val referringScreen: String,
    private val errorCode: Int
) : AnalyticsEvent("error") {
    override val properties get() = mapOf(
            "referring screen" to referringScreen,
            "error code" to errorCode)
}
