/*
 * Check-in tap event; BookParams.toParams() supplies its whole property map.
 */
package analytics.event

data class CheckInTap(
    private val bookParams: BookParams
) : AnalyticsEvent("booking_tap check in") {
    override val properties get() = bookParams.toParams()
}
