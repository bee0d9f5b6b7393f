/*
 * Check-in success event built from BookParams, which supplies every property.
 */
package analytics.event

data class CheckInSuccess(
    private val bookParams: BookParams
) : AnalyticsEvent("check in_success") {
    override val properties get() = bookParams.toParams()
}
