/*
 * Contract for analytics backends: typed or raw named events, screen names, user properties and
 * flushing.
 */
package analytics.event

interface AnalyticsTracker {
  fun track(event: AnalyticsEvent)
  fun trackEvent(eventName: String, properties: Map<String, Any?>? = null)
  fun setScreen(screenName: String)
  fun setProperties(vararg userProperty: UserProperty)
  fun flush()
}
