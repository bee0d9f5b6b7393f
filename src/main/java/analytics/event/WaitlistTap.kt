/*
 * Event that the booking resolvers return for an available waitlist; its properties come from
 * bookParams.toParams().
 */
package analytics.event

data class WaitlistTap(
    val bookParams: BookParams,
) : AnalyticsEvent(eventName = "waitlist_add to waitlist") {
    override val properties: Map<String, Any?>?
        get() = bookParams.toParams()
}
