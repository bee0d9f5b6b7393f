/*
 * Singleton tap event for account performance stats; it overrides no properties.
 */
package analytics.event

object PerformanceStatsTapEvent : AnalyticsEvent(eventName = "account_tap performance stats")
