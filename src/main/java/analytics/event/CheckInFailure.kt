/*
 * Check-in failure event whose properties come entirely from BookParams.toParams().
 */
package analytics.event

data class CheckInFailure(
    private val bookParams: BookParams
) : AnalyticsEvent("check in_failure") {
    override val properties get() = bookParams.toParams()
}
