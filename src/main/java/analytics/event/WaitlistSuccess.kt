/*
 * Waitlist success event whose properties come straight from bookParams.toParams().
 */
package analytics.event

data class WaitlistSuccessEvent(
    val bookParams: BookParams,
) : AnalyticsEvent(eventName = "waitlist_success") {
    override val properties: Map<String, Any?>?
        get() = bookParams.toParams()
}
