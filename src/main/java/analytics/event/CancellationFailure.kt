/*
 * Cancellation failure event; its properties are whatever BookParams.toParams() produces.
 */
package analytics.event

data class CancellationFailure(
    private val bookParams: BookParams
) : AnalyticsEvent("cancel_failure") {
    override val properties get() = bookParams.toParams()
}
