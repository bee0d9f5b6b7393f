/*
 * Event for confirming removal from a waitlist; every read of properties rebuilds the map from
 * bookParams.
 */
package analytics.event

data class ConfirmRemoveWaitlistEvent(val bookParams: BookParams)
    : AnalyticsEvent("waitlist_confirm remove from waitlist") {

    override val properties: Map<String, Any?> get() = bookParams.toParams()
}
