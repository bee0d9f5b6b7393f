/*
 * Singleton analytics event named "account_tap connect"; it adds no properties beyond the base
 * event.
 */
package analytics.event

object AccountConnectEvent : AnalyticsEvent(eventName = "account_tap connect")
