/*
 * Tap event for viewing a session from my schedule; its properties are whatever
 * bookParams.toParams() returns.
 */
package analytics.event

data class ViewSessionTapEvent(
    val bookParams: BookParams,
) : AnalyticsEvent(eventName = "my schedule_tap view service") {
    override val properties: Map<String, Any?>?
        get() = bookParams.toParams()
}
