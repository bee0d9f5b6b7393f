/*
 * Booking cancel tap whose properties all come from BookParams.toParams().
 */
package analytics.event

data class CancelTap(
    private val bookParams: BookParams
) : AnalyticsEvent("booking_cancel class") {
    override val properties get() = bookParams.toParams()
}
