/*
 * Singleton tap event for account rewards; it overrides no properties.
 */
package analytics.event

object RewardsTapEvent : AnalyticsEvent(eventName = "account_tap rewards")
