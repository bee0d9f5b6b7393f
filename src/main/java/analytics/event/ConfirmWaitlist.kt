/*
 * Event for the waitlist confirm tap; its properties are recomputed from bookParams.toParams() on
 * each access.
 */
package analytics.event

data class ConfirmWaitlistEvent(val bookParams: BookParams)
    : AnalyticsEvent("waitlist_tap confirm") {

    override val properties: Map<String, Any?> get() = bookParams.toParams()
}
