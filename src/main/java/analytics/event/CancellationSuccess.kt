/*
 * Cancellation success event that takes its properties straight from BookParams.toParams().
 */
package analytics.event

data class CancellationSuccess(
    private val bookParams: BookParams
) : AnalyticsEvent("cancel_success") {
    override val properties get() = bookParams.toParams()
}
